/*
 * Custom `ConstraintLayout` that inflates `cm_layout_unlock_view` into itself and keeps three of
 * its text views. `setText` fills the lock-length tip and the unlock-time line from format string
 * resources. `setUnLockClickListener` attaches the caller's handler to the unlock text.
 */
package com.drabenex.panda.component.manager.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.manager.R;

public class UnLockScreenView extends ConstraintLayout {
    private View mRootView;
    private TextView mTvTip, mTvUnlockTime, mTvUnlock;

    public UnLockScreenView(Context context) {
        super(context);
        initView(context);
    }

    public UnLockScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UnLockScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the text view fields are set before `setText` or
     * `setUnLockClickListener` can use them; passing `this` as root attaches the layout's children
     * to this view.
     */
    private void initView(Context context){
        mRootView = inflate(context, R.layout.cm_layout_unlock_view, this);
        mTvTip = mRootView.findViewById(R.id.tv_tip);
        mTvUnlockTime = mRootView.findViewById(R.id.tv_unlock_time);
        mTvUnlock = mRootView.findViewById(R.id.tv_unlock);
    }

    /**
     * Both arguments are inserted as format arguments into their string resources; the caller
     * supplies already formatted duration and clock text.
     */
    public void setText(String lockStep, String timeUnLock){
        mTvTip.setText(getResources().getString(R.string.cm_screen_lock_tip, lockStep));
        mTvUnlockTime.setText(getResources().getString(R.string.cm_screen_unlock_time, timeUnLock));
    }

    public void setUnLockClickListener(OnClickListener clickListener){
        mTvUnlock.setOnClickListener(clickListener);
    }
}
