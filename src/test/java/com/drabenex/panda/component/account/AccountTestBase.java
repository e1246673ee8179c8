package com.drabenex.panda.component.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cyvelor.api.navigator.RouteBuilder;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.standin.AppTestBase;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Starts account screens the way the router does and reads what they show. */
abstract class AccountTestBase extends AppTestBase {

    static final String PHONE = "13800138000";

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void loggedOut() {
        LoginInfoStore.getInstance().clearLoginInfo();
    }

    /** Destroys the screens, which stops what their view models still run (the bind polling). */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the router was last asked to start, or null. */
    static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Runs the route and creates the screen from the intent the router built. */
    static <T extends Activity> T open(RouteBuilder route) {
        route.go();
        ActivityController<T> screen = nextScreen();
        opened.add(screen);
        return screen.get();
    }

    /** Idles until the router starts a screen and returns its intent. */
    static Intent awaitStarted() {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = nextStarted()) != null);
        return started[0];
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_content)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
