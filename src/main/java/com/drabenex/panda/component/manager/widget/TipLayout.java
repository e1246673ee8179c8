/*
 * A dismissible banner showing one line of text. The delete icon hides the whole layout, and each
 * setter replaces the text. setDeviceName fills the device name into a string resource format,
 * while setTipText and setContent both set the given text as it is.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.manager.R;

public class TipLayout extends ConstraintLayout {
    private View mRootView;
    private TextView mTvTip;
    private ImageView mIvDelete;
    private Context mContext;

    public TipLayout(Context context) {
        super(context);
        initView(context);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        mRootView = inflate(context, R.layout.cm_tip_layout, this);
        mTvTip = mRootView.findViewById(R.id.tv_tip);
        mIvDelete = mRootView.findViewById(R.id.iv_delete);
        mIvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides this whole layout, not just the icon. Nothing in this class shows it
                // again, so the host must set the visibility itself to bring it back.
                setVisibility(View.GONE);
            }
        });
    }

    public void setTipText(String content) {
        mTvTip.setText(content);
    }

    public void setDeviceName(String deviceName) {
        // The name is passed as the format argument of the string resource, so the resource needs
        // a matching placeholder.
        mTvTip.setText(getContext().getResources().getString(R.string.cs_common_record_tip, deviceName));
    }

    public void setContent(String content) {
        mTvTip.setText(content);
    }
}
