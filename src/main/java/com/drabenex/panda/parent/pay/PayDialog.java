/*
 * Bottom-anchored payment dialog that shows a price, a pay button and a tappable agreement link,
 * sliding its content in on show and out before dismissing. Pay taps go to an OnPayClickListener.
 * The host then calls showPayLoading, which drives a repeating CountdownTimer whose ticks cycle
 * dots after the loading label, and hidePayLoading, which stops it and restores the text saved by
 * setPrice. Close, the back key and dismissAnim all run the out animation, whose end callback
 * waits 200 ms, tears down the timer and dismisses. Loading calls and timer ticks reach the views
 * only through runnables posted to a main-thread Handler.
 */
package com.drabenex.panda.parent.pay;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.CountdownTimer;
import com.drabenex.panda.parent.main.R;

import java.util.concurrent.TimeUnit;

public class PayDialog extends Dialog implements Animation.AnimationListener {

    private Context mContext;

    private View mRootView;

    private TextView mTvPay;

    private TextView mTvPrice;

    private ImageView mIvClose;

    private View mContentView;

    private Animation mDialogInAnim;

    private Animation mDialogOutAnim;

    private CountdownTimer mCountdownTimer;

    /**
     * Button label built by setPrice and restored by hidePayLoading; if setPrice never ran, hiding
     * the loading state sets the button to null text.
     */
    private String mInitText;

    private OnPayClickListener mListener;

    /**
     * Written only inside runnables on the main Handler and read by the pay click listener, so
     * every access happens on the UI thread.
     */
    private boolean isLoading;

    /**
     * Bound to the main looper so loading calls and timer ticks made from any thread update the
     * views on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * A single listener instance is reused across loading runs, so removing it before adding keeps
     * it registered no more than once.
     */
    private CountdownTimerListener mCountdownTimerListener;

    public PayDialog(Context context) {
        // The module's pay_dialog_theme is the default; the other constructors let callers choose
        // the theme or the cancel behaviour.
        super(context, R.style.pay_dialog_theme);
        initView(context);
    }

    public PayDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected PayDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mCountdownTimer = new CountdownTimer();
        mCountdownTimerListener = new CountdownTimerListener();
        // Inflated with no parent, so the root's own layout params are dropped and the window
        // layout set below decides width and height.
        mRootView = LayoutInflater.from(context).inflate(R.layout.cm_dialog_pay,null);
        mIvClose = mRootView.findViewById(R.id.iv_close);
        mTvPrice = mRootView.findViewById(R.id.tv_price);
        mTvPay = mRootView.findViewById(R.id.tv_pay);
        mContentView = mRootView.findViewById(R.id.view_content);
        TextView tvAgress =  mRootView.findViewById(R.id.tv_agress);
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAnim();
            }
        });
        mTvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while loading, so a second payment cannot start until
                // hidePayLoading runs.
                if (mListener != null && !isLoading){
                    mListener.onPayClick();
                }
            }
        });
        // The span covers characters 7 to 18 of the trimmed layout text, so that text must be at
        // least 19 characters long or setSpan throws IndexOutOfBoundsException; changing the
        // string resource means adjusting these offsets.
        String agressText = tvAgress.getText().toString().trim();
        SpannableString textSpanText = new SpannableString(agressText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Builds a route to the in-app web view with the agreement page address and its
                // title as string extras.
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.app-service.example/sd/about/valueAdd.html")
                        .withString("title", "增值服务协议")
                        .go();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the linked part in the module's blue with an underline instead of the
                // default link colour.
                ds.setColor(mContext.getResources().getColor(R.color.color_427AF2));
                ds.setUnderlineText(true);
            }
        };
        //设置文字的单击事件
        textSpanText.setSpan(clickableSpan, 7, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //setMovementMethod()必须调用，否则点击不会响应
        tvAgress.setMovementMethod(LinkMovementMethod.getInstance());
        // Without a transparent highlight, LinkMovementMethod paints a coloured background over
        // the link while it is pressed.
        tvAgress.setHighlightColor(Color.TRANSPARENT);
        tvAgress.setText(textSpanText);
        setContentView(mRootView);
        Window window = getWindow();
        // Pins the dialog to the bottom edge at full screen width and content height.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Consuming the back key stops the default cancel from closing the dialog at once,
                // so it leaves through the out animation like the close button.
                if (i == KeyEvent.KEYCODE_BACK) {
                    startWindowOutAnim();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Detaching the listener before cancelling stops any tick that is still queued from
     * overwriting the restored price label.
     */
    public void hidePayLoading() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                isLoading = false;
                mCountdownTimer.removeCountdownListener(mCountdownTimerListener);
                mCountdownTimer.cancelInterval();
                mTvPay.setText(mInitText);
            }
        });
    }

    /**
     * Cancelling and re-adding first means a repeated call restarts one animation instead of
     * stacking listeners; the run asks for Integer.MAX_VALUE ticks 300 ms apart, so it keeps going
     * until hidePayLoading, onComplete or dismissal stops it.
     */
    public void showPayLoading() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                isLoading = true;
                mCountdownTimer.cancelInterval();
                mCountdownTimer.removeCountdownListener(mCountdownTimerListener);
                mCountdownTimer.addCountdownListener(mCountdownTimerListener);
                mCountdownTimer.startInterval(Integer.MAX_VALUE,300, TimeUnit.MILLISECONDS);
            }
        });
    }

    /**
     * The five-character prefix is followed by 0 to 3 dots. For example, "支 付 中.." has i = 2 and
     * gains three dots, and three dots wrap back to none. Text without the prefix, such as the
     * price label on the first tick, yields the bare prefix.
     */
    private String getLoadingText(String text) {
        String loadingText = "支 付 中";
        if (!TextUtils.isEmpty(text) && text.startsWith(loadingText)){
            int i = text.substring(5).length();
            if (i >= 3){
                return loadingText;
            }else {
                for (int j = 0;j< i + 1;j++){
                    loadingText += ".";
                }
            }
        }
        return loadingText;
    }

    /**
     * For price "30" the button reads "立即支付￥30元" and the price view reads "￥30元"; the price is
     * inserted as given, with no formatting.
     */
    public void setPrice(String price) {
        StringBuilder builder = new StringBuilder();
        builder.append("立即支付￥");
        builder.append(price);
        builder.append("元");
        mInitText = builder.toString();
        mTvPay.setText(mInitText);
        mTvPrice.setText("￥" +price + "元");
    }

    @Override
    public void show() {
        super.show();
        // The in animation starts after super.show() so that the root view is already attached to
        // the shown window.
        startWindowInAnim();
    }

    public void dismissAnim() {
        startWindowOutAnim();
    }

    private void startWindowInAnim() {
        // Loaded once and reused; fillAfter keeps the view at its final position when the
        // animation ends.
        if (mDialogInAnim == null) {
            mDialogInAnim = AnimationUtils.loadAnimation(mContext, R.anim.dialog_window_in);
            mDialogInAnim.setFillAfter(true);
        }
        if (mRootView != null) {
            mRootView.startAnimation(mDialogInAnim);
        }
    }

    private void startWindowOutAnim() {
        // A fresh out animation is loaded on each call and stored, so onAnimationEnd can recognise
        // it by identity.
        mDialogOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.dialog_window_out);
        mDialogOutAnim.setAnimationListener(this);
        mDialogOutAnim.setFillAfter(true);
        if (mRootView != null) {
            mRootView.startAnimation(mDialogOutAnim);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Only out animations carry this listener, and the identity check accepts just the most
        // recently started one.
        if (mDialogOutAnim == animation) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mCountdownTimer.cancelInterval();
                    mCountdownTimer.removeCountdownListener(mCountdownTimerListener);
                    // After this the timer field is null, so showPayLoading and hidePayLoading
                    // must not be called on this dialog again.
                    mCountdownTimer = null;
                    dismiss();
                }
            },200);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setOnPayClickListener(OnPayClickListener listener) {
        mListener = listener;
    }

    public interface OnPayClickListener {
        void onPayClick();
    }

    /**
     * Each tick posts the text change to the main Handler instead of touching the view directly,
     * and completion ends loading through hidePayLoading.
     */
    private class CountdownTimerListener implements CountdownTimer.ICountdownListener {

        @Override
        public void onNumber(long number) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    String text = mTvPay.getText().toString();
                    String loadingText = getLoadingText(text);
                    mTvPay.setText(loadingText);
                }
            });
        }

        @Override
        public void onComplete() {
            hidePayLoading();
        }
    }
}
