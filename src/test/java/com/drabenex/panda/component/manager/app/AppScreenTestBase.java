package com.drabenex.panda.component.manager.app;


import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvelor.api.KRouter;
import com.cyvelor.api.navigator.RouteBuilder;
import com.lib.data.DataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.standin.AppTestBase;


import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A logged-in account with one child device; screens opened through their routes. */
public abstract class AppScreenTestBase extends AppTestBase {

    protected String duid;

    protected Bundle extras(Object... pairs) {
        Bundle b = new Bundle();
        b.putString("duid", duid);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof String) {
                b.putString((String) pairs[i], (String) pairs[i + 1]);
            } else {
                b.putSerializable((String) pairs[i], (Serializable) pairs[i + 1]);
            }
        }
        return b;
    }

    /** Goes to a route as the app does and starts the activity the router asked for. */
    protected static <T extends Activity> T open(String path, Bundle extras) {
        RouteBuilder route = KRouter.getInstance().build(path);
        route.getBundle().putAll(extras);
        route.go();
        return started();
    }

    /** Creates and resumes the activity the app asked for last. */
    protected static <T extends Activity> T started() {
        return AppTestBase.<T>nextScreen().get();
    }

    /** The normal app rules as the stand-in answers rule/get2 now. */
    protected List<RuleItem> rules() {
        Object[] box = new Object[1];
        DataManager.getInstance().getRuleList(duid, new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData data) {
                box[0] = data.getApp().getNormalRuleList() == null ? new ArrayList<>() : data.getApp().getNormalRuleList().getList();
            }

            @Override
            public void onUpdateFail(String code, String detail) {
                box[0] = code;
            }
        });
        idleUntil(() -> box[0] != null);
        return (List<RuleItem>) box[0];
    }

    /** Writes rules through the app's data layer (rule/update). */
    protected void save(RuleItem... items) {
        rules();
        boolean[] done = new boolean[1];
        DataManager.getInstance().updateAppNormalRule(duid, new ArrayList<>(Arrays.asList(items)), new OnRuleCallback() {
            @Override
            public void onRuleSuccess(RuleData data) {
                done[0] = true;
            }

            @Override
            public void onUpdateFail(String code, String detail) {
                throw new AssertionError(code + " " + detail);
            }
        });
        idleUntil(() -> done[0]);
    }

    protected static RuleItem rule(String groupId, int timeLength, String... packages) {
        RuleItem item = new RuleItem();
        item.setGroupId(groupId);
        item.setGroupName(groupId);
        item.setTimeLength(timeLength);
        item.setPackageIds(new ArrayList<>(Arrays.asList(packages)));
        return item;
    }

    /** The list with that id (a page status view wraps it in a frame that takes over its id). */
    protected static RecyclerView list(View root, int id) {
        View view = root.findViewById(id);
        while (!(view instanceof RecyclerView)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return (RecyclerView) view;
    }

    /** Lays the list out and returns the row view at an adapter position (null when none). */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The texts of the shown text views under root, in order. */
    protected static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
