/*
 * smoothScrollToPosition builds a new LinearSmoothScroller on each call and overrides both snap
 * preferences, so the same rule holds for vertical and horizontal lists. The default scroller
 * would instead choose the edge from the scroll direction.
 */
package com.lib.common.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scroll stops with the target item at the start of the list.
 */
public class ScrollLinearLayoutManger extends LinearLayoutManager {

    public ScrollLinearLayoutManger(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // The target is set before startSmoothScroll, which begins the run; position is an adapter
        // position.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
