/*
 * Shows an activation reminder as a full-width dialog centred on screen, and decides for itself
 * whether to appear. showActiveDialog stays silent when the status is positive. Otherwise it
 * parses the given time into milliseconds and shows an expired message if that moment has passed.
 * Failing that, it shows the whole days left, but only when 30 or fewer remain. The three buttons
 * only forward taps to the registered listener and never close the dialog, so the listener must
 * dismiss it.
 */
package com.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lib.common.utils.TimeUtils;
import com.lib.utils.R;

/*
 *   激活提示框
 * */
public class CommonActivateDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mRootView;
    private TextView mTvContent, mTvActivateNow,mTvActivateLater,mTvActivateAddWechat;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Uses the library's common dialog theme; the other constructors let a caller pick the theme
     * or the cancel behaviour instead.
     */
    public CommonActivateDialog(Context context) {
        super(context, R.style.common_dialog_theme);
        initView(context);
    }

    public CommonActivateDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonActivateDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Builds the content before any show: setContentView must run before the window attributes are
     * changed, or the layout would apply its own width and replace the MATCH_PARENT width set
     * here.
     */
    private void initView(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_activate_dialog, null);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTvActivateNow = (TextView) mRootView.findViewById(R.id.tv_activate_now);
        mTvActivateLater = (TextView) mRootView.findViewById(R.id.tv_activate_later);
        mTvActivateAddWechat = (TextView) mRootView.findViewById(R.id.tv_activate_add_wechat);

        mTvActivateNow.setOnClickListener(this);
        mTvActivateLater.setOnClickListener(this);
        mTvActivateAddWechat.setOnClickListener(this);
        setContentView(mRootView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    /**
     * A positive activeStatus returns before anything is shown; zero or negative goes on to the
     * time check.
     */
    public void showActiveDialog(int activeStatus,String time ){
        if(activeStatus > 0){
            return;
        }

        String serviceTime  = time ;
        long serviceTimestamp = TimeUtils.formatTimeToMillis(serviceTime);
        long currentTimestamp = System.currentTimeMillis();
        // Once this branch hides the add-WeChat button, it stays hidden on later calls for this
        // instance, because no path here makes it visible again.
        if(serviceTimestamp < currentTimestamp){
            mTvContent.setText(mContext.getResources().getString(R.string.cm_activate_end));
            mTvActivateAddWechat.setVisibility(View.GONE);
            show();
            return;
        }
        // Whole days left, rounded down, with 86,400,000 ms per day. A gap of 2,600,000,000 ms is
        // 30.09 days, so 30, and the dialog shows. A gap of 2,700,000,000 ms is 31.25 days, so 31,
        // and nothing is shown. A gap under one day gives 0, and the dialog still shows.
        int vipTime = (int) Math.floor((serviceTimestamp - currentTimestamp) * 1.0 / (1000 * 60 * 60 * 24));
        mTvContent.setText(mContext.getResources().getString(R.string.cm_experience_vip, String.valueOf(vipTime)));
        if(vipTime <= 30 ){
            show();
        }

    }

    /**
     * Compares the id with each button in turn and notifies the listener only when one is set; no
     * branch dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_activate_now){
            if(mOnItemClickListener != null){
                mOnItemClickListener.onActivateNowClick();
            }
        }
        if(v.getId() == R.id.tv_activate_later){
            if(mOnItemClickListener != null){
                mOnItemClickListener.onActivateLaterClick();
            }
        }
        if(v.getId() == R.id.tv_activate_add_wechat){
            if(mOnItemClickListener != null){
                mOnItemClickListener.onActivateAddWechatClick();
            }
        }
    }

    public interface OnItemClickListener{
        void onActivateNowClick();

        void onActivateLaterClick();

        void onActivateAddWechatClick();
        void onActivateGiveUpClick();
    }

    /**
     * Replaces any earlier listener; passing null makes the buttons do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener clickListener){
        this.mOnItemClickListener = clickListener;
    }
}
