/*
 * Countdown card with a title, a subtitle and one button; RelieveLockActivity fills both texts
 * from a CmdItem and wires the button to a confirm dialog.
 */
package com.drabenex.panda.component.manager.relieve;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.manager.R;

public class RemoveLockView extends ConstraintLayout {

    private TextView mTvLockTitle;
    private TextView mTvSubTitle;
    private TextView mTvBtn;
    private View mRootView;
    private Context mContext;

    public RemoveLockView(Context context) {
        super(context);
        initView(context);
    }

    public RemoveLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RemoveLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Every constructor runs this; inflating with this view as parent attaches the layout, so
        // the three lookups below find its children.
        mRootView = inflate(context, R.layout.cm_lock_remove_lock_layout, this);
        mTvLockTitle = mRootView.findViewById(R.id.tv_lock_title);
        mTvSubTitle = mRootView.findViewById(R.id.tv_sub_title);
        mTvBtn = mRootView.findViewById(R.id.tv_btn);
    }

    public void setText(String strTime, String strUnLockTime) {
        // Both are format resources with one argument each: the formatted length for the title,
        // the formatted end time for the subtitle.
        mTvLockTitle.setText(getResources().getString(R.string.cm_app_lock_title, strTime));
        mTvSubTitle.setText(getResources().getString(R.string.cm_app_lock_sub_title, strUnLockTime));
    }

    public void setUnLockClickListener(View.OnClickListener listener) {
        // The listener replaces any earlier one on the button, so only the last caller's handler
        // runs.
        mTvBtn.setOnClickListener(listener);
    }
}
