/*
 * Builds view trees in a Robolectric activity, wraps a content view with PageStatusView and
 * switches its states. It then measures and lays out the tree by hand to check that the wrapper
 * keeps the content's size and place.
 */
package com.lib.widgets.statusview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.widgets.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A list page's failure state: the error view covers the content with its retry button, the retry
 * reaches the page, and hiding the loading state brings the content back in its place, also inside
 * a pull-to-refresh layout (the guard and supervise tabs).
 * (A plain Application: the rule needs neither the app's start nor the back end.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PageStatusViewTest {

    @Test
    public void errorRetryAndBackToContent() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ConstraintLayout root = new ConstraintLayout(activity);
        View content = new View(activity);
        // The id lets the second view be constrained below the content, and the last check of this
        // test depends on that constraint.
        content.setId(View.generateViewId());
        TextView below = new TextView(activity);
        ConstraintLayout.LayoutParams contentParams = new ConstraintLayout.LayoutParams(200, 100);
        contentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        root.addView(content, contentParams);
        ConstraintLayout.LayoutParams belowParams = new ConstraintLayout.LayoutParams(200, 50);
        belowParams.topToBottom = content.getId();
        root.addView(below, belowParams);
        activity.setContentView(root);

        // A one-element array lets the lambda count clicks, since a lambda can capture only
        // effectively final locals.
        final int[] retries = {0};
        IPageStatusView status = new PageStatusView.Builder(activity, content)
                .setErrorMessage("failed")
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setOnErrorRetryClickListener("retry", () -> retries[0]++)
                .build();

        // The test relies on build() having moved the content into a FrameLayout placed directly
        // under root.
        FrameLayout frame = (FrameLayout) content.getParent();
        assertSame(root, frame.getParent());
        status.showErrorView();
        TextView retry = frame.findViewById(R.id.tv_status_button);
        assertEquals("retry", retry.getText().toString());
        assertEquals("failed", ((TextView) frame.findViewById(R.id.tv_status_message)).getText().toString());
        // The next assertion needs the retry listener to run inside performClick, with no posted
        // work.
        retry.performClick();
        assertEquals(1, retries[0]);

        status.dismissLoadView();
        assertNull(frame.findViewById(R.id.tv_status_button));
        // Exact 400 x 400 specs give fixed sizes to check, independent of the activity window.
        root.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 400, 400);
        // The frame must keep the content's 100-pixel height rather than the 400 the root was
        // given.
        assertEquals(100, frame.getHeight());
        // The content is at the top and 100 high, so the constrained view must start at y 100 or
        // further down.
        assertTrue("the view laid out below the content stays below it", below.getTop() >= 100);
    }

    @Test
    public void contentOfRefreshLayoutStaysLaidOut() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        RecyclerView list = new RecyclerView(activity);
        refresh.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        activity.setContentView(refresh);
        new PageStatusView.Builder(activity, list).build().showEmptyView();

        // The list is empty, so only its MATCH_PARENT size can make it and its wrapper 600 high
        // inside the refresh layout.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 400, 600);
        assertEquals(600, ((View) list.getParent()).getHeight());
        assertEquals(600, list.getHeight());
    }
}
