/*
 * Shows a toast with a custom layout and a single loading popup whose icon spins. The popup lives
 * in the static mLoadWindow, so only one is tracked at a time. showLoading first dismisses any
 * earlier one, and dismissLoading closes it and clears the field. The popup keeps its views and
 * their context until dismissLoading runs.
 */
package com.lib.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lib.utils.R;

public class ToastUtils {

    /**
     * The loading popup now showing, or null after dismissLoading. It is shared by all callers
     * because it is static.
     */
    private static PopupWindow mLoadWindow;

    public static void showToast(Context context, String content) {
        Toast toast = new Toast(context.getApplicationContext());
        // Centred, then shifted down by a quarter of the height that DisplayUtils.getScreenH
        // reports, so the toast sits below the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, DisplayUtils.getScreenH(context) / 4);
        LayoutInflater inflate = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View root = inflate.inflate(R.layout.layout_common_toast, null);
        TextView tv = (TextView) root.findViewById(R.id.tv_content);
        // A null or empty message shows blank text instead of failing.
        tv.setText(TextUtils.isEmpty(content) ? "" : content);
        toast.setView(root);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }


    public static void showLoading(Context context, String loadingText, View rootView) {

        View preViewroot = LayoutInflater.from(context).inflate(R.layout.common_loading_bg, null, false);
        ImageView loadingImageView = (ImageView) preViewroot.findViewById(R.id.toast_iv_icon);
        loadingImageView.setImageResource(R.mipmap.ce_icon_loading);
        TextView textView1 = (TextView) preViewroot.findViewById(R.id.toast_tv_text);
        if (TextUtils.isEmpty(loadingText)) {
            textView1.setText(R.string.common_string_loading);
        } else {
            textView1.setText(loadingText);
        }

        // The earlier popup is closed before the field is replaced; otherwise it would stay on
        // screen with no reference left to dismiss it.
        dismissLoading();
        try {
            // The popup is focusable but setTouchable(false) below stops it from taking touches.
            // If showAtLocation throws, for example when rootView is not attached to a window, the
            // error is logged and the field keeps the unshown popup, so dismissLoading can still
            // clear it.
            mLoadWindow = new PopupWindow(preViewroot, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mLoadWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mLoadWindow.setOutsideTouchable(false);
            mLoadWindow.setTouchable(false);
            mLoadWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Rotates about the icon's own centre (0.5 of its width and height), one full turn every
        // 1500 ms, repeating without end. The linear interpolator keeps the speed constant.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        anim.setDuration(1500);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setFillAfter(false);
        anim.setStartOffset(1);
        anim.setInterpolator(new LinearInterpolator());
        loadingImageView.setAnimation(anim);
        anim.start();
    }

    public static void dismissLoading() {
        try {
            // The null check makes extra calls do nothing, and clearing the field lets the next
            // showLoading start fresh.
            if (mLoadWindow != null) {
                mLoadWindow.dismiss();
                mLoadWindow = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
