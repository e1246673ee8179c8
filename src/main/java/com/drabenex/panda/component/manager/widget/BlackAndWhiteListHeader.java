/*
 * Provides an input field and a confirm control, with the confirm control's look following what
 * has been typed. A text watcher marks the confirm control selected whenever the trimmed input is
 * non-empty. The host registers a click handler with setOnSureClickListener and reads the trimmed
 * text with getContent. It may then call clearContent, which empties the field and, through the
 * watcher, unselects the control again.
 */
package com.drabenex.panda.component.manager.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.drabenex.panda.component.manager.R;

public class BlackAndWhiteListHeader extends ConstraintLayout {
    private View mRootView;
    private EditText mEtName;
    private TextView mTvSure;
    public BlackAndWhiteListHeader(Context context) {
        super(context);
        initView(context);
    }

    public BlackAndWhiteListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlackAndWhiteListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = inflate(context, R.layout.cm_header_black_and_white_list_layout, this);
        mEtName = mRootView.findViewById(R.id.et_name);
        mTvSure = mRootView.findViewById(R.id.tv_sure);

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so typing only spaces leaves the control
                // unselected.
                if (TextUtils.isEmpty(mEtName.getText().toString().trim())) {
                    mTvSure.setSelected(false);
                } else {
                    // The selected state only changes appearance, and the click listener still
                    // fires when the control is unselected, so a caller should check getContent
                    // for an empty result itself.
                    mTvSure.setSelected(true);
                }
            }
        });
    }

    public void setOnSureClickListener(OnClickListener listener) {
        mTvSure.setOnClickListener(listener);
    }

    /**
     * Trimmed, so blank input comes back as an empty string.
     */
    public String getContent() {
        return mEtName.getText().toString().trim();
    }

    public void clearContent() {
        mEtName.setText("");
    }
}
