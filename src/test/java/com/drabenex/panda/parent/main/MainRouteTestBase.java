package com.drabenex.panda.parent.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.parent.Screen;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.lib.service.listener.OnRefreshGroupListener;
import com.standin.AppTestBase;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Opens the main screen by its route, as log-in does, and finds what it shows. A tall screen lays every list row out. */
@Config(qualifiers = "w360dp-h2400dp")
abstract class MainRouteTestBase extends AppTestBase {

    protected static MainActivity openMain() {
        KRouter.getInstance().build("main/mainActivity").go();
        MainActivity main = AppTestBase.<MainActivity>nextScreen().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The bottom bar's tab at index (0 home, 1 guard, 2 supervise, 3 me), tapped. */
    protected static void tab(MainActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a shown text of any window contains part. */
    protected static boolean shows(String part) {
        return Screen.texts().stream().anyMatch(t -> t.contains(part));
    }

    /** The first shown text view of any window, topmost window first, whose text is text; tapped where it listens. */
    protected static void tap(String text) {
        java.util.List<View> windows = Screen.windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = withText(windows.get(i), text);
            while (found != null && !found.hasOnClickListeners() && found.getParent() instanceof View) {
                found = (View) found.getParent();
            }
            if (found != null) {
                found.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no shown text " + text + " in " + Screen.texts());
    }

    private static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of that class under root. */
    protected static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks the stand-in for the account's group again, as the app does, and waits for the answer. */
    protected static void refreshGroup() {
        boolean[] done = new boolean[1];
        Servicer.getInstance().getService(IAccountInfoApi.class).refreshGroup(new OnRefreshGroupListener() {
            @Override
            public void onRefreshSuccess() {
                done[0] = true;
            }

            @Override
            public void onRefreshFail(String code, String msg) {
                done[0] = true;
            }
        });
        idleUntil(() -> done[0]);
    }

    /** The activity the app started last (by route), or null. */
    protected static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
