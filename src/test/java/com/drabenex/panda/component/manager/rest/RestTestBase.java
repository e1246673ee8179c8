package com.drabenex.panda.component.manager.rest;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.data.cmd.action.CmdAction;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.rule.action.RuleAction;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.data.RuleData;
import com.standin.AppTestBase;

import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Logged in with one Android child device; opens the manager screens; reads back what the stand-in keeps. */
public abstract class RestTestBase extends AppTestBase {

    protected String duid;

    protected void logIn() {
        duid = logInWithChild("android");
    }

    /** The activity the last route (or startActivity) asked for, created and resumed. */
    protected static <T extends Activity> T started(Class<T> cls) {
        return startedController(cls).get();
    }

    protected static <T extends Activity> ActivityController<T> startedController(Class<T> cls) {
        ActivityController<T> screen = nextScreen();
        org.junit.Assert.assertEquals(cls, screen.get().getClass());
        return screen;
    }

    /** The rules as the stand-in answers rule/get2 now (read past the app's caches). */
    protected RuleData rules() {
        Object[] box = new Object[1];
        new RuleAction().getRuleList(duid, new OnRuleActionCallback() {
            @Override
            public void onRuleActionSuccess(RuleData data) {
                box[0] = data;
            }

            @Override
            public void onRuleActionFail(String errCode, String errMsg) {
                box[0] = errCode;
            }
        });
        idleUntil(() -> box[0] != null);
        return (RuleData) box[0];
    }

    /** The command as the stand-in answers cmd/get2 now (null when there is none). */
    protected CmdItem cmd() {
        Object[] box = new Object[1];
        new CmdAction().getCmd(duid, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                box[0] = cmdItem == null ? "none" : cmdItem;
            }

            @Override
            public void onCmdFail(String errorCode, String msg) {
                box[0] = errorCode;
            }
        });
        idleUntil(() -> box[0] != null);
        return box[0] instanceof CmdItem ? (CmdItem) box[0] : null;
    }

    /** Idles until the page's first load is over: the status frame around the view of that id shows no loading state. */
    protected static void idleUntilLoaded(Activity screen, int id) {
        ViewGroup frame = screen.findViewById(id);
        String loading = screen.getString(com.lib.widgets.R.string.common_string_loading);
        idleUntil(() -> frame.getChildCount() == 1 || !loading.equals(((TextView) frame.getChildAt(1)
                .findViewById(com.lib.widgets.R.id.tv_status_message)).getText().toString()));
    }

    /** The text of the last toast (ToastUtils shows it in its own view). */
    protected static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(com.lib.utils.R.id.tv_content)).getText().toString();
    }

    /** Texts of the shown text views under root. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The list of that id (the status view's frame takes over the id of the view it wraps). */
    protected static RecyclerView list(Activity screen, int id) {
        return firstList(screen.findViewById(id));
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A laid-out RecyclerView child by adapter position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
