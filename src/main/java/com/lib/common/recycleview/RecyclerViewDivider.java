/*
 * getItemOffsets and onDraw both ask hasDivider, so the space reserved after an item and the strip
 * painted into it always agree. getItemOffsets widens the item's bottom or right edge by the
 * divider size. onDraw fills that strip across the list's padded width or height for each child on
 * screen.
 */
package com.lib.common.recycleview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Solid gap of one colour after each item of a linear list: below it for a vertical list, to its
 * right for a horizontal one. Items before the start index get none, and the last item gets one
 * only when drawing the last is on.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint;
    /**
     * Adapter positions below this get no divider; the default of 0 makes every position eligible.
     */
    private int mStartIndex = 0;
    /**
     * When false, the last adapter position gets no divider.
     */
    private boolean mDrawLast = false;

    /**
     * @param orientation LinearLayoutManager.VERTICAL or HORIZONTAL
     * @param color       divider colour
     * @param dividerSize divider thickness in pixels
     */
    public RecyclerViewDivider(int orientation, int color, int dividerSize) {
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setStartIndex(int startIndex) {
        mStartIndex = startIndex;
    }

    public void isDrawLast(boolean drawLast) {
        mDrawLast = drawLast;
    }

    private boolean hasDivider(int position, int count) {
        // A child whose adapter position is unknown reports NO_POSITION and gets no gap.
        if (position == RecyclerView.NO_POSITION || position < mStartIndex) {
            return false;
        }
        // Example: with 5 items, a start index of 1 and drawLast off, positions 1, 2 and 3 get a
        // divider; 0 is before the start and 4 is the last item.
        return mDrawLast || position < count - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With no adapter the count is 0, so unless drawLast is on, every position p fails p < -1
        // and gets no gap.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (!hasDivider(position, count)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent.getChildAdapterPosition(child), count)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The strip begins just past the child's bottom margin, where getItemOffsets left
                // room, and spans between the left and right padding.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerSize, mPaint);
            } else {
                // The horizontal case mirrors this: the strip starts past the right margin and
                // runs between the top and bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
