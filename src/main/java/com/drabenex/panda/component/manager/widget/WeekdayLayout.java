/*
 * A row of toggleable day views taken from the inflated layout, where each child of view_parent
 * carries a string tag holding an integer. A tap flips the selection of every child whose tag
 * matches the tapped one. getSelectWeekday collects the tags of selected children in layout order,
 * and resetView clears them all.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.List;

public class WeekdayLayout extends ConstraintLayout implements View.OnClickListener{
    private View mRootView;
    private LinearLayout mViewParent;
    private List<Integer> mTagList;
    private static final String PREFIX_ID = "weed_day_";
    public WeekdayLayout(Context context) {
        super(context);
        initView(context);
    }

    public WeekdayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WeekdayLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = inflate(context, R.layout.cm_layout_weekday, this);
        mViewParent = mRootView.findViewById(R.id.view_parent);
        mTagList = new ArrayList<>();
        // Listeners are attached to direct children only, and every child must have a numeric
        // string tag, or onClick and getSelectWeekday throw while parsing.
        for (int index = 0; index < mViewParent.getChildCount(); index++) {
            mViewParent.getChildAt(index).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int tag = Integer.parseInt((String) v.getTag());
        // All children sharing the clicked tag toggle together, so duplicate tags act as a single
        // day.
        for (int index =0; index < mViewParent.getChildCount(); index++) {
            View child = mViewParent.getChildAt(index);
            int childTag = Integer.parseInt((String) child.getTag());
            if (tag == childTag) {
                child.setSelected(!child.isSelected());
            }
        }
    }

    /**
     * For example, if the children tagged 1 and 3 are selected, this returns [1, 3]. It returns an
     * empty list when nothing is selected.
     */
    public List<Integer> getSelectWeekday() {
        List<Integer> data = new ArrayList<>();
        for (int index = 0; index < mViewParent.getChildCount(); index++) {
            View child = mViewParent.getChildAt(index);
            if (child.isSelected()) {
                int tag = Integer.parseInt((String) child.getTag());
                data.add(tag);
            }
        }
        return data;
    }

    public void resetView() {
        for (int index = 0; index < mViewParent.getChildCount(); index++) {
            mViewParent.getChildAt(index).setSelected(false);
        }
    }
}
