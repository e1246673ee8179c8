package com.lib.widgets.statusview;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.AbsSavedState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lib.common.utils.ToastUtils;
import com.lib.widgets.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Loading, error and empty states of one page part. Built on a content view, it puts a frame in
 * the content's place (same layout parameters and id) with the content inside, and lays the state
 * over the content while one is shown. dismissLoadView returns to the content. The toast loading is
 * ToastUtils' popup over the content.
 */
public class PageStatusView implements IPageStatusView {

    private final Context mContext;
    private final View mContentView;
    private final Builder mBuilder;
    private FrameLayout mContainer;
    private View mStatusView;

    private PageStatusView(Builder builder) {
        mBuilder = builder;
        mContext = builder.mContext;
        mContentView = builder.mContentView;
        wrapContent();
    }

    private void wrapContent() {
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        mContainer = new FrameLayout(mContext) {
            @Override
            protected void onRestoreInstanceState(Parcelable state) {
                // The state kept under the id this frame shares is the content's own.
                super.onRestoreInstanceState(AbsSavedState.EMPTY_STATE);
            }
        };
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams params = mContentView.getLayoutParams();
        parent.removeViewAt(index);
        // The frame takes the content's id too, so the parent's rules that name it still hold.
        mContainer.setId(mContentView.getId());
        mContainer.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent instanceof RefreshLayout) {
            // A refresh layout lays out only the content it knows: the frame becomes that content.
            mContainer.setLayoutParams(params);
            ((RefreshLayout) parent).setRefreshContent(mContainer);
        } else {
            parent.addView(mContainer, index, params);
        }
    }

    /**
     * Shows one state over the content: image (0 for none), message, and a button when text and
     * listener are given.
     */
    private void showStatus(int imageRes, String message, String buttonText, final OnClickListener listener) {
        removeStatus();
        mStatusView = LayoutInflater.from(mContext).inflate(R.layout.common_page_status_view, mContainer, false);
        ImageView ivImage = mStatusView.findViewById(R.id.iv_status_image);
        TextView tvMessage = mStatusView.findViewById(R.id.tv_status_message);
        TextView tvButton = mStatusView.findViewById(R.id.tv_status_button);
        if (imageRes != 0) {
            ivImage.setImageResource(imageRes);
        } else {
            ivImage.setVisibility(View.GONE);
        }
        tvMessage.setText(message == null ? "" : message);
        if (listener != null && !TextUtils.isEmpty(buttonText)) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(buttonText);
            tvButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick();
                }
            });
        }
        mContainer.addView(mStatusView);
    }

    private void removeStatus() {
        if (mStatusView != null) {
            mContainer.removeView(mStatusView);
            mStatusView = null;
        }
    }

    @Override
    public void showLoadView() {
        showLoadView(mBuilder.mLoadingMessage);
    }

    @Override
    public void showLoadView(String message) {
        showStatus(R.mipmap.ce_icon_loading, TextUtils.isEmpty(message) ? mBuilder.mLoadingMessage : message, null, null);
    }

    @Override
    public void showToastLoadView() {
        showToastLoadView(mBuilder.mLoadingMessage);
    }

    @Override
    public void showToastLoadView(String message) {
        ToastUtils.showLoading(mContext, message, mContentView);
    }

    @Override
    public void dismissLoadView() {
        removeStatus();
    }

    @Override
    public void dismissToastLoadView() {
        ToastUtils.dismissLoading();
    }

    @Override
    public void showErrorView() {
        showStatus(mBuilder.mErrorImageRes, mBuilder.mErrorMessage, mBuilder.mErrorRetryText, mBuilder.mErrorRetryListener);
    }

    @Override
    public void showEmptyView() {
        showStatus(mBuilder.mEmptyImageRes, mBuilder.mEmptyMessage, mBuilder.mEmptyTodoText, mBuilder.mEmptyTodoListener);
    }

    public static class Builder {
        private final Context mContext;
        private final View mContentView;
        private String mLoadingMessage;
        private String mErrorMessage;
        private String mEmptyMessage;
        private int mErrorImageRes;
        private int mEmptyImageRes;
        private String mErrorRetryText;
        private OnClickListener mErrorRetryListener;
        private OnClickListener mNetworkErrorRetryListener;
        private String mEmptyTodoText;
        private OnClickListener mEmptyTodoListener;

        /**
         * @param contentView the page part that the states cover
         */
        public Builder(Context context, View contentView) {
            mContext = context;
            mContentView = contentView;
        }

        public Builder setLoadingMessage(String message) {
            mLoadingMessage = message;
            return this;
        }

        public Builder setErrorMessage(String message) {
            mErrorMessage = message;
            return this;
        }

        public Builder setEmptyMessage(String message) {
            mEmptyMessage = message;
            return this;
        }

        public Builder setErrorImageResoruce(int resId) {
            mErrorImageRes = resId;
            return this;
        }

        public Builder setEmptyViewImageResource(int resId) {
            mEmptyImageRes = resId;
            return this;
        }

        /**
         * Retry button of the error state.
         */
        public Builder setOnErrorRetryClickListener(String text, OnClickListener listener) {
            mErrorRetryText = text;
            mErrorRetryListener = listener;
            return this;
        }

        /**
         * Kept for a network error state; this view shows no such state of its own.
         */
        public Builder setOnNetworkErrorRetryClickListener(OnClickListener listener) {
            mNetworkErrorRetryListener = listener;
            return this;
        }

        /**
         * Action button of the empty state.
         */
        public Builder setOnEmptyTodoClickListener(String text, OnClickListener listener) {
            mEmptyTodoText = text;
            mEmptyTodoListener = listener;
            return this;
        }

        public PageStatusView build() {
            return new PageStatusView(this);
        }
    }
}
