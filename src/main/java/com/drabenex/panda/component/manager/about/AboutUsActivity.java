/*
 * Shows the about screen: a title bar whose back button closes the activity, the running app's
 * version prefixed with "V", and two rows that each open the shared web view route with a fixed
 * page address and a title for the user agreement or the privacy agreement.
 */
package com.drabenex.panda.component.manager.about;

import android.os.Bundle;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.DeviceUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.databinding.CmActivityAboutUsBinding;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<CmActivityAboutUsBinding, BaseViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_about_us;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {

        mBinding.titleBar.setTitle("关于我们");
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The version name is read from the installed package through DeviceUtils, so it reflects
        // the build that is running; for example, a version name of 1.2.0 shows as V1.2.0.
        mBinding.tvVersionName.setText("V" + DeviceUtils.getVersionName(mContext));

        mBinding.viewSpecial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route takes a url and a title extra; the privacy row below uses the same
                // route with a different page and title.
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.example-app.example/sd/about/agreement_a.html")
                        .withString("title", "用户协议").go();
            }
        });

        mBinding.viewPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KRouter.getInstance().build("common/webView")
                        .withString("url", "https://www.example-app.example/sd/about/privacy_a.html")
                        .withString("title", "用户隐私协议").go();
            }
        });
    }
}
