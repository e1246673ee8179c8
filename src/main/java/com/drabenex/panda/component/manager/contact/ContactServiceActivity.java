/*
 * Shows one customer service wechat id and lets the user copy it. initialize wires the back and
 * copy buttons, then asks ContactServiceViewModel for the id. initViewBehavior observes
 * onShowWechat and writes each posted id into tvWechat. The copy button reads tvWechat at click
 * time, so it copies whatever the view holds at that moment.
 */
package com.drabenex.panda.component.manager.contact;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lib.common.utils.StatusBarUtil;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityContactServeBinding;

public class ContactServiceActivity extends BaseActivity<CmActivityContactServeBinding, ContactServiceViewModel> {
    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_contact_serve;
    }

    @Override
    protected ContactServiceViewModel createViewModel() {
        return super.createViewModel(ContactServiceViewModel.class);
    }

    /**
     * Runs for each posted value. The view model picks one id at random, so the id shown can
     * differ between visits.
     */
    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        this.getViewModel().getViewBehaviorEvent().onShowWechat().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String wechat) {
                ContactServiceActivity.this.mBinding.tvWechat.setText(wechat);
            }
        });
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContactServiceActivity.this.finish();
            }
        });
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies even while the fetch is still running or after it failed, so whatever
                // tvWechat shows then is copied, and the toast appears either way.
                ContactServiceActivity.this.copyContentToClipboard(mBinding.tvWechat.getText().toString(), ContactServiceActivity.this.mContext);
                ToastUtils.showToast(ContactServiceActivity.this.mContext, "复制成功");
            }
        });
        this.getViewModel().getWechat();
    }

    /**
     * Puts content on the system clipboard as plain text under the fixed label "Label", replacing
     * the previous primary clip.
     */
    public void copyContentToClipboard(String content, Context context) {
        ((ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", content));
    }
}
