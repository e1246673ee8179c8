/*
 * A reusable title bar view: each constructor inflates the same layout into itself and caches its
 * back icon, title text and right icon, which the public setters then configure. Callers set
 * content and click listeners after construction. The setters rely on initView having run, and
 * every constructor calls it.
 */
package com.lib.common.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lib.utils.R;

public class CommonTitleBar extends ConstraintLayout {

    private Context mContext;
    private View mRootView;
    private ImageView mIvBack;
    private TextView mTvTitle;
    private ImageView mIvRight;

    public CommonTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public CommonTitleBar(Context context,AttributeSet set) {
        super(context, set);
        initView(context);
    }

    public CommonTitleBar(Context context,AttributeSet set,int defStyle) {
        super(context,set,defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated layout to this view, so the returned view
        // is this bar itself and the lookups below search its children.
        mRootView = inflate(context, R.layout.common_title_bar,this);
        mIvBack = mRootView.findViewById(R.id.iv_common_back);
        mTvTitle = mRootView.findViewById(R.id.tv_common_title);
        mIvRight = mRootView.findViewById(R.id.iv_common_right);
    }

    public void setOnBackClick(View.OnClickListener listener) {
        mIvBack.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setRightImage(int id) {
        mIvRight.setImageResource(id);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        mIvRight.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant such as View.GONE or View.VISIBLE.
     */
    public void setRightImageVisibility(int visibility) {
        mIvRight.setVisibility(visibility);
    }
}
