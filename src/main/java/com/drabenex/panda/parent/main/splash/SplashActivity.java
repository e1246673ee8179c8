/*
 * Splash screen that goes straight on when the user has already accepted the current privacy
 * version, and shows a privacy dialog first when they have not. In the first case the view model
 * refreshes data, waits one second and routes. In the dialog case, accepting stores the version
 * and routes, and cancelling closes the screen. The two linked titles in the dialog open web pages
 * through the router.
 */
package com.drabenex.panda.parent.main.splash;

import android.os.Bundle;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.CommonPrivacyDialog;
import com.lib.common.utils.LogUtil;
import com.lib.common.utils.StatusBarUtil;
import com.lib.core.BaseActivity;
import com.drabenex.panda.parent.main.R;
import com.drabenex.panda.parent.main.databinding.CmActivitySplashBinding;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends BaseActivity<CmActivitySplashBinding, SplashViewModel> {
    CommonPrivacyDialog dialog;
    @Override
    protected int getLayoutId() {
        return R.layout.cm_activity_splash;
    }

    @Override
    protected SplashViewModel createViewModel() {
        return createViewModel(SplashViewModel.class);
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        StatusBarUtil.setTransparentForWindow(this);
        // No newer version to accept, so autoJumpDelay does the startup work and routes after a
        // one-second wait.
        if (!PrivacyUtils.isUpdatePrivacyVersion()) {
            getViewModel().autoJumpDelay();
        } else {
            showPrivacyDialog();
            // A dialog that has just been shown normally reports isShowing, so initialize stops
            // here and leaves routing to the dialog buttons.
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            // Reached only when the dialog did not end up showing. isExit is inherited from the
            // base activity.
            if (!isExit) {
                getViewModel().autoJump();
                finish();
            }
        }
    }

    private void showPrivacyDialog() {
        dialog = new CommonPrivacyDialog(mContext);
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                finishActivity();
            }

            @Override
            public void onSureClick() {
                // Copies the server version into the user version, so isUpdatePrivacyVersion
                // returns false on later launches until the server version rises.
                PrivacyUtils.saveUserPrivacyVersion(PrivacyUtils.getServicePrivacyVersion());
                getViewModel().autoJump();
            }
        });
        List<String> sList = new ArrayList<>();
        sList.add("《认证用户协议》");
        sList.add("《用户隐私协议》");
        // pos is an index into sList. 0 opens the user agreement page, 1 opens the privacy page,
        // and any other value does nothing.
        dialog.setSpannableClick(sList, new CommonPrivacyDialog.OnSpannableClickListener() {
            @Override
            public void onSpannableClick(int pos, String colorText) {
                if(pos == 0){
                    KRouter.getInstance().build("common/webView")
                            .withString("url", "https://www.parent-app.example/sd/about/agreement_a.html")
                            .withString("title", "用户协议").go();
                }
                if(pos == 1){
                    KRouter.getInstance().build("common/webView")
                            .withString("url", "https://www.parent-app.example/sd/about/privacy_a.html")
                            .withString("title", "用户隐私协议").go();
                }
            }
        });
        dialog.show();
    }

    /**
     * The dialog's cancel button ends the splash screen through this method.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showLoadView(String msg) {
        LogUtil.e("SplashActivity", "msg = " + msg);
    }

}
