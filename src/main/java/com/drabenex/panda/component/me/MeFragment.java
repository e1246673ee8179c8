/*
 * Shows the account page: the user's id, membership end date and phone number, a renewal banner,
 * and rows that open other screens through KRouter paths or an in-app web view. The account
 * service is fetched once in initialize and then read by initView and the feedback link. Each time
 * the fragment becomes visible, onVisible restyles the status bar, refills the text, reinstalls
 * every click listener and recomputes the banner, so values changed elsewhere show up on return.
 * Logout goes through a confirm dialog that clears the account, opens the SMS login route and
 * finishes the host activity.
 */
package com.drabenex.panda.component.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.StatusBarUtil;
import com.lib.common.utils.TimeUtils;
import com.lib.core.LazyFragment;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.me.R;
import com.drabenex.panda.me.databinding.CeFragmentMeBinding;

public class MeFragment extends LazyFragment<CeFragmentMeBinding, MeViewModel> {

    /**
     * Account service set in initialize; initView and the feedback link read it, so it must be set
     * before the page becomes visible.
     */
    private IAccountInfoApi mAccountInfoApi;


    @Override
    protected void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ce_fragment_me;
    }

    @Override
    public void onVisible(boolean isFirstLoad) {
        StatusBarUtil.setLightMode(requireActivity());
        StatusBarUtil.setColor(requireActivity(), getResources().getColor(R.color.color_427AF2));
        initView();
        initClickListener();
        refreshPayStatus();
    }

    @Override
    public void onInVisible() {

    }

    private void initView() {
        mBinding.tvVipId.setText(getResources().getString(R.string.ce_me_setting_vip_id, mAccountInfoApi.getPUid()));
        mBinding.tvServiceTime.setText(getResources().getString(R.string.ce_me_setting_vip_service_time, TimeUtils.formatTimeToYYYYMMdd(mAccountInfoApi.getServiceTime())));
        String phone = mAccountInfoApi.getPhone();
        // A number that starts with "+" and is longer than 11 characters keeps only its last 11,
        // so a 3-character prefix plus 11 digits drops the prefix. Numbers without "+", numbers of
        // 11 characters or fewer, and empty values are shown unchanged.
        if (!TextUtils.isEmpty(phone) && phone.startsWith("+")) {
            if (phone.length() > 11) {
                phone = phone.substring(phone.length() - 11);
            }
        }
        mBinding.tvPhone.setText(phone);
    }

    /**
     * Hides the banner first so that a renewal made since the last visit clears it, then shows it
     * only when the membership ends within 30 days.
     */
    private void refreshPayStatus() {
        // 会员过期提示
        mBinding.clViewTip.setVisibility(View.GONE);
        String serviceTimeStr = Servicer.getInstance().getService(IAccountInfoApi.class).getServiceTime();
        long now = System.currentTimeMillis();
        Servicer.getInstance().getService(IAccountInfoApi.class).getPurchaseCount();
        long millis = TimeUtils.formatTimeToMillis(serviceTimeStr);
        // Whole days left, rounded down: 2.5 days gives 2, 0.5 day gives 0, and half a day past
        // the end gives -1.
        int diff = (int) Math.floor((millis - now) * 1.0 / (1000 * 3600 * 24));
        final boolean activateTipVisible = diff <= 30;
        if (activateTipVisible) {
            String content = "会员还有" + diff + "天到期，为了不影响孩子的守护请及时续费";
            // Zero or negative days switch to the expired text, so the last partial day and any
            // past date both read as expired; 31 or more days leave the banner hidden.
            if (diff <= 0) {
                content = "会员已到期，请及时续费";
            }

            mBinding.clViewTip.setVisibility(View.VISIBLE);
            mBinding.tvActivateTip.setText(content);
        }
    }

    private void initClickListener() {
        // 我的订单
        mBinding.viewMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("me/myOrder").go();
            }
        });
        // 开通VIP
        mBinding.viewMyVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // source=normal marks this entry as the VIP row, while the banner below uses
                // source=yellowTips; the current time makes each URL distinct.
                String webUrl = "https://www.parental-app.example/sd/discount/index.html?source=normal&t=" + System.currentTimeMillis();
                KRouter.getInstance().build("common/webView")
                        .withString("url", webUrl)
                        .withString("title", getResources().getString(R.string.ce_me_pay))
                        .go();
            }
        });
        // 账号管理
        mBinding.viewAccountSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("me/accountSetting").go();
            }
        });
        // 守护管理
        mBinding.viewAccountManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("me/guardManager").go();
            }
        });
        // 会员过期提示
        mBinding.clViewTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String webUrl = "https://www.parental-app.example/sd/discount/index.html?source=yellowTips&t=" + System.currentTimeMillis();
                KRouter.getInstance().build("common/webView")
                        .withString("url", webUrl)
                        .withString("title", getResources().getString(R.string.ce_me_pay))
                        .go();
            }
        });

        // 监管设备
        mBinding.viewSuperviseDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("me/superviseDevices").go();
            }
        });
        // 帮助
        mBinding.viewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.parental-app.example/sd/about/help.html")
                        .withString("title", getResources().getString(R.string.ce_me_help))
                        .go();
            }
        });

        // 关于我们
        mBinding.viewAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("page/about/us").go();
            }
        });

        // 意见反馈
        mBinding.viewFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the account id to the feedback page along with a timestamp.
                String webUrl = "https://www.parental-app.example/feedback?puid=" + mAccountInfoApi.getPUid() + "&t=" + System.currentTimeMillis();
                KRouter.getInstance().build("common/webView")
                        .withString("url", webUrl)
                        .withString("title", getResources().getString(R.string.ce_me_feedback))
                        .go();
            }
        });

        // 退出登录
        mBinding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog();
            }
        });
    }

    private void showLogoutDialog() {
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
        dialog.setContent(getResources().getString(R.string.ce_me_logout_tip));
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // Logs out, opens the SMS login route, then finishes the host activity so Back
                // does not land on this signed-out page.
                Servicer.getInstance().getService(IAccountInfoApi.class).logout();
                KRouter.getInstance().build(mContext, "login/sendSms")
                        .go();
                requireActivity().finish();
            }
        });
        dialog.show();
    }
}
