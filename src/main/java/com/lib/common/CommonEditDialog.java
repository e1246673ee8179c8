/*
 * Asks for one line of text in a centred, full-width dialog that opens the soft keyboard by
 * itself. When the dialog is shown, a task posted to the main looper focuses the edit field 300 ms
 * later, moves the cursor to the end and requests the keyboard. Either button hides the keyboard
 * and dismisses the dialog. The sure button then passes the field's current text to the listener.
 * setContent can prefill the field before showing.
 */
package com.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lib.common.utils.KeyboardUtils;
import com.lib.utils.R;

public class CommonEditDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private View mRootView;
    private EditText mEtTitle;
    private TextView mTvTitle;
    /**
     * Bound to the main looper, so the delayed keyboard task runs on the UI thread wherever the
     * dialog was built.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    public CommonEditDialog(Context context) {
        super(context, R.style.common_dialog_theme);
        initView(context);
    }

    public CommonEditDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonEditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_edit_dialog, null);
        mEtTitle = (EditText) mRootView.findViewById(R.id.ed_title);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        TextView tvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) mRootView.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        setContentView(mRootView);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // This takes the dialog's single show listener; a later setOnShowListener call from
        // outside replaces it, and the keyboard then no longer opens on show.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dlg) {
                // Delay so the keyboard opens after the dialog is laid out
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showKeyboard(mEtTitle);
                    }
                }, 300);
            }
        });
    }

    /**
     * A null view is ignored. Whatever view is passed, the cursor move in setSelection always acts
     * on mEtTitle.
     */
    public void showKeyboard(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
            setSelection();
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
        }
    }

    /**
     * Puts the cursor after the last character; for the text "abc" the position is 3.
     */
    private void setSelection() {
        mEtTitle.setSelection(mEtTitle.getText().toString().length());
    }

    @Override
    public void onClick(View v) {
        // Hidden before the dismiss for both buttons, so the keyboard does not stay open after the
        // dialog closes.
        KeyboardUtils.hideSoftInput(mEtTitle);
        if(v.getId() == R.id.tv_cancel){
            this.dismiss();
            if(mListener != null){
                mListener.onCancelClick();
            }

        }
        if(v.getId() == R.id.tv_sure){
            this.dismiss();
            if(mListener != null){
                // The text is read after dismiss, which only hides the window, so the field still
                // holds what the user typed.
                mListener.onSureClick(mEtTitle.getText().toString());
            }
        }
    }

    /**
     * This overloads Dialog.setTitle rather than replacing it: a String argument selects this
     * method and sets the in-layout TextView, not the window title.
     */
    public void setTitle(String title){
        mTvTitle.setText(title);
    }

    /**
     * Prefills the field; when the dialog is shown, the cursor is placed after this text.
     */
    public void setContent(String content){
        mEtTitle.setText(content);
    }

    public interface OnItemClickListener{
        void onCancelClick();
        void onSureClick(String title);
    }

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
}
