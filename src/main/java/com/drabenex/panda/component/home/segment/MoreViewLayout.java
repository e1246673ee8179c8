/*
 * Inflates ch_layout_more_view into itself from each constructor, giving the frame that the record
 * list adds as its clickable "more" footer.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.panda.component.home.R;

public class MoreViewLayout extends FrameLayout {

    private View mRootView;

    public MoreViewLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoreViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = inflate(context, R.layout.ch_layout_more_view, this);
    }
}
