/*
 * Shows a two-button confirmation dialog, centred and full width. The caller fills it through
 * setters for title, content and button labels. Either button first dismisses the dialog and then
 * tells the listener which one was pressed. hideCancel reduces it to a single-button dialog. The
 * root view and content text are protected so that a subclass can change them.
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

import com.lib.utils.R;

/*
 *   通用提示框
 * */
public class CommonConfirmDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    protected View mRootView;
    private TextView mTvTitle, mTvCancel, mTvSure;
    protected TextView mTvContent;
    private View mViewLine;
    public CommonConfirmDialog(Context context) {
        super(context, R.style.common_dialog_theme);
        initView(context);
    }

    public CommonConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonConfirmDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_confirm_dialog, null);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        mTvSure = (TextView) mRootView.findViewById(R.id.tv_sure);
        mViewLine = mRootView.findViewById(R.id.view_line);
        // Finds the same view as mTvSure a second time, so the click listener and the label setter
        // act on one button.
        TextView tvSure = (TextView) mRootView.findViewById(R.id.tv_sure);

        mTvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        setContentView(mRootView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the callback runs, so the listener always sees it closed
        // and may show it again or open another dialog.
        if(v.getId() == R.id.tv_cancel){
            this.dismiss();
            if(mListener != null){
                mListener.onCancelClick();
            }

        }
        if(v.getId() == R.id.tv_sure){
            this.dismiss();
            if(mListener != null){
                mListener.onSureClick();
            }
        }
    }

    /**
     * Hides the divider together with the cancel button, so no stray separator is left beside the
     * single sure button.
     */
    public void hideCancel(){
        mTvCancel.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
    }

    public void setSureText(String text){
        mTvSure.setText(text);
    }

    public void setCancelText(String text){
        mTvCancel.setText(text);
    }

    public void setContent(String content){
        mTvContent.setText(content);
    }

    /**
     * Forces the title visible whatever visibility the layout starts it with; without this call,
     * the title keeps the layout's own setting.
     */
    public void setContentTitle(String title){
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public interface OnItemClickListener{
        void onCancelClick();
        void onSureClick();
    }

    /**
     * Stays null until setOnItemClickListener is called; button taps still dismiss the dialog
     * without it.
     */
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
}
