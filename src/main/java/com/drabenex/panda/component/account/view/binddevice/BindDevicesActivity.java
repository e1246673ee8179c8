/*
 * Hosts the bind-device screen. It binds the layout, turns each of the ViewModel's behavior events
 * into a view change, and forwards button presses to the ViewModel. initialize starts the
 * download-code generation, shows the device-type selector and reads the source extra that decides
 * where the back button goes. The download bitmap and the binding-code image land in the same
 * ImageView, so whichever arrives later replaces the earlier one.
 */
package com.drabenex.panda.component.account.view.binddevice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.utils.ImageLoader;
import com.lib.core.BaseActivity;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.component.account.R;
import com.drabenex.panda.component.account.databinding.CaActivityBindDevicesBinding;

public class BindDevicesActivity extends BaseActivity<CaActivityBindDevicesBinding, BindDeviceViewModel> {

    private static final String TAG = "BindDevicesActivity_TAG";
    /*页面来源，如果是设备列表的跳转，点击返回按钮直接返回上一级，否则返回到主界面*/
    private String mSource;

    @Override
    protected int getLayoutId() {
        return R.layout.ca_activity_bind_devices;
    }

    @Override
    protected BindDeviceViewModel createViewModel() {
        return createViewModel(BindDeviceViewModel.class);
    }

    @Override
    protected void initViewBehavior() {
        super.initViewBehavior();

        // Each observer maps one event to one view method. The ViewModel posts these from its
        // callbacks, including from an IO thread for the download code.
        getViewModel().getViewBehaviorEvent().getBtnSelected().observe(this, this::btnSelected);
        getViewModel().getViewBehaviorEvent().getShowImage().observe(this, this::showImage);
        getViewModel().getViewBehaviorEvent().getShowBtnText().observe(this, this::showBtnText);
        getViewModel().getViewBehaviorEvent().getShowBindLine().observe(this, this::showBindLine);
        getViewModel().getViewBehaviorEvent().getShowBindSuccess().observe(this, e -> showBindSuccess());
        getViewModel().getViewBehaviorEvent().getShowDownloadCode().observe(this, this::showDownloadCode);
    }

    private void showBindSuccess(){
        mBinding.ivQrCodeSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * true pairs the download tip with a visible divider and an unselected right label. false
     * switches to the bind tip, selects the right label and removes the divider from the layout
     * with GONE.
     */
    private void showBindLine(boolean isShow){
        if(isShow){
            mBinding.tvDownloadTip.setText(getResources().getString(R.string.ca_login_bind_to_download_tip));
            mBinding.tvRight.setSelected(false);
            mBinding.viewLineBind.setVisibility(View.VISIBLE);
        }else {
            mBinding.tvDownloadTip.setText(getResources().getString(R.string.ca_login_bind_to_bind_tip));
            mBinding.tvRight.setSelected(true);
            mBinding.viewLineBind.setVisibility(View.GONE);
        }
    }

    private void showBtnText(String text){
        mBinding.tvBtnGuard.setText(text);
    }

    private void showImage(String imgUrl){
        // An empty string is posted on failure to clear the picture shown here.
        ImageLoader.loadImage(mBinding.ivQrCode, imgUrl);
    }

    private void showDownloadCode(Bitmap bitmap){
        // Draws the locally generated download code directly, without going through ImageLoader.
        mBinding.ivQrCode.setImageBitmap(bitmap);
    }

    private void btnSelected(boolean isSelected){
        mBinding.tvBtnGuard.setSelected(isSelected);
    }

    @Override
    public void showLoadView(String msg) {
        // The message argument is not used; the page status view shows its own loading text.
        mPageStatusView.showLoadView();
    }

    @Override
    public void hideLoading() {
        mPageStatusView.dismissLoadView();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        getViewModel().getCaptcha();
        mBinding.viewSelect.setVisibility(View.VISIBLE);

        // This is null when the caller passed no extra; the back handler checks for that before
        // comparing.
        mSource = getIntent().getStringExtra("source");
        mBinding.titleBar.setTitle(getResources().getString(R.string.ca_login_bind_devices));
        initListener();
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view is built over viewContent with its own loading, error and empty texts
        // and an error image.
        return new PageStatusView.Builder(this, mBinding.viewContent)
                .setLoadingMessage("加载中...")
                .setErrorMessage("加载失败，请稍后重试~")
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyMessage("暂无数据~")
                .setOnNetworkErrorRetryClickListener(new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .setOnErrorRetryClickListener("点我重试", new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {
                    }
                })
                .build();
    }
    private void initListener() {
        mBinding.ivIos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KRouter.getInstance().build("main/bindIOSDevices").go();
            }
        });

        // Choosing Android only hides the selector and stays on this screen, while the iOS choice
        // opens a separate route.
        mBinding.ivAndroid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.viewSelect.setVisibility(View.GONE);
            }
        });


        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isEmpty guards the equals call against a null extra. Any other source, or none,
                // routes to the main screen before finishing.
                if(!TextUtils.isEmpty(mSource) && mSource.equals("deviceList")){
                    finish();
                }else {
                    KRouter.getInstance().build("main/mainActivity").go();
                    finish();
                }

            }
        });
        mBinding.tvBtnGuard.setOnClickListener(view -> {
            // The selected state doubles as the enabled flag. The ViewModel posts false while a
            // binding code waits for confirmation, so those presses are
            // ignored.
            if(!mBinding.tvBtnGuard.isSelected()){
                return;
            }

            getViewModel().onBindBtuClick();
        });
    }
}
