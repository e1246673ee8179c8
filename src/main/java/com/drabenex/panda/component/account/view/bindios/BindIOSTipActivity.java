/*
 * Shows a screen with a customer-service WeChat ID and a button that copies it to the clipboard.
 * On start it asks the view model to fetch the IDs. The view model posts one chosen ID through the
 * behavior's LiveData, and this activity observes that and writes it into the text view. The copy
 * button copies whatever the text view shows at tap time, so a tap before the fetch finishes
 * copies the layout's initial text.
 */
package com.drabenex.panda.component.account.view.bindios;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.databinding.CaActivityBindIosTipsBinding;

/**
 * 绑定页面
 */
public class BindIOSTipActivity extends BaseActivity<CaActivityBindIosTipsBinding, ContactServiceViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.ca_activity_bind_ios_tips;
    }

    @Override
    protected ContactServiceViewModel createViewModel() {
        return super.createViewModel(ContactServiceViewModel.class);
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();
        ((ContactServiceBehavior) getViewModel().getViewBehaviorEvent()).onShowWechat().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                mBinding.tvWechat.setText(s);
            }
        });
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mBinding.titleBar.setTitle("绑定设备");
        // The listener is on the whole title bar, so a tap anywhere on it closes the screen.
        mBinding.titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(mBinding.tvWechat.getText().toString(), mContext);
                ToastUtils.showToast(mContext, "复制成功");
            }
        });
        getViewModel().getWechat();
    }

    /**
     * 复制内容到剪贴板
     *
     * @param copyContent 复制的内容
     * @param context     上下文
     */
    public void copyContentToClipboard(String copyContent, Context context) {
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", copyContent);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
