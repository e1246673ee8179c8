/*
 * Turns a RouteBuilder into an explicit Intent for the class registered under its route and starts
 * it. The Intent carries the builder's bundle, flags and action. A missing builder, context or
 * registration is logged, and the call returns without navigating.
 */
package com.cyvelor.api.navigator;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.cyvelor.api.base.RouteCenter;

public class Navigator implements INavigator {
    private final static String TAG = "Navigation_TAG";

    @Override
    public void go(RouteBuilder builder) {
        if (builder == null || builder.getContext() == null) {
            Log.e(TAG, "builder or context is not null");
            return;
        }

        // navigation to activity
        final Class<?> clazz = RouteCenter.getClazzByRoute(builder.getRoute());
        // An unregistered route ends here, so calling go() before KRouter.init has loaded the
        // table navigates nowhere.
        if (clazz == null) {
            Log.e(TAG, "no class registered for route: " + builder.getRoute());
            return;
        }
        final Intent intent = new Intent(builder.getContext(), clazz);
        // Set Intent Data
        intent.putExtras(builder.getBundle());

        // Nor activity, need FLAG_ACTIVITY_NEW_TASK
        // Starting an activity from a non-Activity context, such as the application context from
        // KRouter.build(path), needs NEW_TASK.
        if (!(builder.getContext() instanceof Activity)) {
            // addFlags ORs bits, so this flag and any builder flags added below combine rather
            // than replace each other.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // Set flags.
        int builderFlags = builder.getFlags();
        // Zero is the builder's default and means no flags were requested.
        if (builderFlags != 0) {
            intent.addFlags(builderFlags);
        }

        // Set Action
        String action = builder.getAction();
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }

        startActivity(intent, builder);
    }

    /**
     * 启动页面
     *
     * @param intent  intent
     * @param builder builder
     */
    private void startActivity(Intent intent, RouteBuilder builder) {
        // The builder default is -1, so requestCode(0) already selects a result start. With a
        // non-Activity context, for example from KRouter.build(path), the navigation is dropped
        // after logging.
        if (builder.getRequestCode() >= 0) {
            if (builder.getContext() instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) builder.getContext(), intent, builder.getRequestCode(), null);
            } else {
                Log.e(TAG, "context must is activity to support [startActivityForResult]");
            }
        } else {
            // A negative request code gives a plain start with no options bundle.
            ActivityCompat.startActivity(builder.getContext(), intent, null);
        }
    }

}
