/*
 * Shows a confirmation dialog whose content can hold tappable phrases, centred and full width. The
 * caller sets the content first and then calls setSpannableClick, which colours each listed phrase
 * and makes it report its list index and text when tapped. The buttons only notify the listener
 * and leave the dialog open, because initView turns auto-dismiss off. A caller must call
 * isAutoDismiss(true) to have them close it. The button listener uses the interface from
 * CommonConfirmDialog, not the one nested here.
 */
package com.lib.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lib.utils.R;

import java.util.List;

/*
 *   通用提示框
 * */
public class CommonPrivacyDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    protected View mRootView;
    private TextView mTvTitle, mTvCancel, mTvSure;
    protected TextView mTvContent;
    private View mViewLine;

    public CommonPrivacyDialog(Context context) {
        super(context, R.style.common_dialog_theme);
        initView(context);
    }

    public CommonPrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected CommonPrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * The true initializer runs before the constructor body, and initView then sets the flag to
     * false. The effective default is therefore false.
     */
    private boolean isAutoDismiss = true;

    /**
     * Called from every constructor; it resets the auto-dismiss flag and inflates a new view tree,
     * so calling it again discards all text and spans set so far.
     */
    public void initView(Context context) {
        mContext = context;
        isAutoDismiss(false);
        mRootView = LayoutInflater.from(context).inflate(R.layout.common_privacy_dialog, null);
        mTvTitle = (TextView) mRootView.findViewById(R.id.tv_title);
        mTvContent = (TextView) mRootView.findViewById(R.id.tv_content);
        mTvCancel = (TextView) mRootView.findViewById(R.id.tv_cancel);
        mTvSure = (TextView) mRootView.findViewById(R.id.tv_sure);
        mViewLine = mRootView.findViewById(R.id.view_line);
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

    /**
     * Works on the content text as it is now, so setContent must come first. Only the first
     * occurrence of each phrase is marked. A phrase missing from the content makes indexOf return
     * -1, and setSpan then fails on the negative start. For the content "Read Terms and Privacy"
     * with the list ["Terms", "Privacy"], the spans cover 5–10 with index 0 and 15–22 with index
     * 1. A later setContent replaces these spans with plain text.
     */
    public void setSpannableClick(List<String> clickContent, OnSpannableClickListener listener) {
        String contentText = mTvContent.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(contentText);
        for (int i = 0; i < clickContent.size(); i++) {
            String content = clickContent.get(i);
            int pos = contentText.indexOf(content);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#427AF2")), pos, pos + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each phrase gets two spans over the same range: one to colour it and one to handle
            // taps.
            ssb.setSpan(new TextClick(i, content, listener), pos, pos + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, and
        // the phrases would not respond.
        mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
        mTvContent.setText(ssb);
    }

    /**
     * Holds the phrase's index in the caller's list, along with its text, so a single listener can
     * tell the phrases apart.
     */
    private class TextClick extends ClickableSpan {

        private int position;
        private String content;
        private OnSpannableClickListener listener;

        public TextClick(int position, String content, OnSpannableClickListener listener) {
            this.position = position;
            this.content = content;
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.onSpannableClick(position, content);
            }
        }

        // Left empty so the clickable text keeps its own color and no underline
        @Override
        public void updateDrawState(TextPaint ds) {

        }
    }

    public interface OnSpannableClickListener {
        void onSpannableClick(int position, String content);
    }

    /**
     * True makes both buttons dismiss the dialog before notifying the listener; false leaves
     * closing to the caller.
     */
    public void isAutoDismiss(boolean isAutoDismiss) {
        this.isAutoDismiss = isAutoDismiss;
    }

    /**
     * Sets the gravity of the content text only, not of the dialog window.
     */
    public void setContextGravity(int gravity) {
        mTvContent.setGravity(gravity);
    }

    /**
     * Same order as the confirm dialog: an optional dismiss first, then the callback.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (isAutoDismiss) {
                this.dismiss();
            }
            if (mListener != null) {
                mListener.onCancelClick();
            }

        }
        if (v.getId() == R.id.tv_sure) {
            if (isAutoDismiss) {
                this.dismiss();
            }
            if (mListener != null) {
                mListener.onSureClick();
            }
        }
    }

    /**
     * Hides the divider along with the cancel button, so the sure button stands alone.
     */
    public void hideCancel() {
        mTvCancel.setVisibility(View.GONE);
        mViewLine.setVisibility(View.GONE);
    }

    public void setSureText(String text) {
        mTvSure.setText(text);
    }

    public void setCancelText(String text) {
        mTvCancel.setText(text);
    }

    public void setContent(String content) {
        mTvContent.setText(content);
    }

    public void setContentTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    public interface OnItemClickListener {
        void onCancelClick();

        void onSureClick();
    }

    /**
     * Typed as CommonConfirmDialog's listener, so callers implement that interface to receive
     * button taps here.
     */
    private CommonConfirmDialog.OnItemClickListener mListener;

    public void setOnItemClickListener(CommonConfirmDialog.OnItemClickListener listener) {
        this.mListener = listener;
    }
}
