/*
 * Dialog that lets the user pick a start and an end time of day on a TimeSettingView and returns
 * both, in seconds, after checking their order. initView inflates the content, wires cancel and
 * confirm to onClick, and makes the window full width, wrapped in height and centered. The host
 * sets defaults with setDefaultTime, a title and an OnItemClickListener. Confirm closes the dialog
 * only when the range is valid.
 */
package com.drabenex.panda.component.manager.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.utils.ToastUtils;
import com.drabenex.panda.component.manager.R;

public class ModifyStudyTimeDialog extends Dialog implements View.OnClickListener {
    private TextView mTvTitle;
    private TimeSettingView mTimeSetting;
    private View mRootView;
    private OnItemClickListener mListener;
    private Context mContext;
    public ModifyStudyTimeDialog(@NonNull Context context) {
        super(context, R.style.common_dialog_theme);
        initView(context);
    }

    public ModifyStudyTimeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected ModifyStudyTimeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflated with a null parent because the dialog window supplies the container through
        // setContentView.
        mRootView = LayoutInflater.from(context).inflate(R.layout.cm_dialog_modify_time, null);
        mTvTitle = mRootView.findViewById(R.id.tv_title);
        mTimeSetting = mRootView.findViewById(R.id.view_time_selected);
        TextView tvCancel = mRootView.findViewById(R.id.tv_cancel);
        TextView tvSure = mRootView.findViewById(R.id.tv_sure);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        setContentView(mRootView);
        // Window attributes are changed after setContentView, so the width, height and gravity
        // apply to the window holding this content.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Cancel dismisses before notifying, so the listener runs while the dialog is already
            // closing.
            dismiss();
            if (mListener != null) {
                mListener.onCancelClick();
            }
        }

        if (v.getId() == R.id.tv_sure) {
            // With no listener registered, confirm skips all validation and simply dismisses.
            if (mListener != null) {
                // A zero-length range is rejected with a toast, and the early return keeps the
                // dialog open so the user can adjust it.
                if (mTimeSetting.getStartTime() == mTimeSetting.getEndTime()) {
                    ToastUtils.showToast(mContext, "开始时间不能与结束时间相同");
                    return;
                }
                // For example, a start of 9:00 is 32400 and an end of 8:30 is 30600. Since 32400 >
                // 30600, a toast is shown and the dialog stays open, so a range that crosses
                // midnight cannot be entered.
                if (mTimeSetting.getStartTime() > mTimeSetting.getEndTime()) {
                    ToastUtils.showToast(mContext, "开始时间不能大于结束时间");
                    return;
                }
                mListener.onSureClick(mTimeSetting.getStartTime(), mTimeSetting.getEndTime());
            }
            dismiss();
        }
    }

    public void setDefaultTime(int startTime, int endTime) {
        mTimeSetting.setDefaultTime(startTime, endTime);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        mListener = clickListener;
    }

    public interface OnItemClickListener {
        void onSureClick(int startTime, int endTime);
        void onCancelClick();
    }
}
