/*
 * Home-screen panel of six tool entries, each of which applies the same two checks before routing
 * to its page. isOverService compares the account's service end time with the clock, and if that
 * time has passed the renewal dialog is shown. Otherwise isBindDevice checks that the account
 * lists at least one device, and if it lists none, a dialog leading to device binding is shown.
 * KRouter opens an entry's route only when both checks pass. The expiry check comes first, so an
 * expired account with no devices sees only the renewal dialog.
 */
package com.drabenex.panda.component.home.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.utils.TimeUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeToolsBinding;

import java.util.List;

/**
 * 首页工具
 */
public class HomeToolsLayout
        extends BaseConstraintLayout<ChLayoutHomeToolsBinding, BaseViewModel> {

    public HomeToolsLayout(Context context) {
        super(context);
    }

    public HomeToolsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeToolsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_home_tools;
    }

    @Override
    protected String getViewTag() {
        return "layout/ch_layout_home_tools_0";
    }

    /**
     * Wires all six entries. Each handler returns right after showing a dialog, so no route opens
     * while a check fails.
     */
    @Override
    protected void initialize() {
        // 上网限制
        mBinding.viewBrowseLimit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                // Reached only with an unexpired service and at least one device. The other five
                // handlers follow the same steps with their own routes.
                KRouter.getInstance().build("page/browseLimit").go();
            }
        });
        // 应用管理
        mBinding.viewAppManager.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                KRouter.getInstance().build("page/appManager").go();
            }
        });
        // 定时锁机
        mBinding.viewLockTiming.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                KRouter.getInstance().build("page/appManager/lockTiming").go();
            }
        });
        // 学习模式
        mBinding.viewStudyModel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                KRouter.getInstance().build("page/studyModel").go();
            }
        });
        // 立即锁机
        mBinding.viewLockNow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                KRouter.getInstance().build("page/appManager/lockNow").go();
            }
        });
        // 解除锁机
        mBinding.viewLockRelieve.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOverService()) {
                    showOverDialog();
                    return;
                }
                if (!isBindDevice()) {
                    showBindDevice();
                    return;
                }
                KRouter.getInstance().build("page/appManager/relieveLock").go();
            }
        });
    }

    /**
     * 是否绑定设备
     */
    private boolean isBindDevice() {
        IAccountInfoApi accountApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        List<IDevice> listDevices = accountApi.getDeviceList();
        // A null list and an empty list both count as unbound, so both lead to the binding dialog.
        return null != listDevices && !listDevices.isEmpty();
    }

    //当前时间是否超过服务时间
    private boolean isOverService() {
        IAccountInfoApi screenApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        // The account's service time string is turned into epoch milliseconds and compared with
        // the current time. An end of 1000 with now at 1001 counts as expired, while equal values
        // do not.
        long endTime = TimeUtils.formatTimeToMillis(screenApi.getServiceTime());
        long nowTime = System.currentTimeMillis();
        return endTime < nowTime;
    }

    private void showBindDevice() {
        // A fresh dialog is built on every blocked tap, with the cancel control hidden. Its
        // confirm handler routes to main/bindDevices.
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(mContext);
        confirmDialog.setContent("请先绑定一个设备");
        confirmDialog.hideCancel();
        confirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                KRouter.getInstance().build("main/bindDevices").go();
            }

            @Override
            public void onCancelClick() {

            }
        });
        confirmDialog.show();
    }

    //过期显示查看
    private void showOverDialog() {
        // Two-button membership activation prompt. Only the confirm button starts any action.
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(mContext);
        confirmDialog.setContentTitle("会员激活");
        confirmDialog.setContent("您的会员已到期，\n目前所有功能需要重新激活后才能继续使用");
        confirmDialog.setCancelText("以后激活");
        confirmDialog.setSureText("现在激活");
        confirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onSureClick() {
                // The current time goes in as the t parameter, so the query differs on every tap.
                // The source parameter marks the lock alert as the entry point.
                String url = "https://www.vendor-site.example/sd/discount/index.html?" +
                        "source=lockAlert&" +
                        "t=" + System.currentTimeMillis();
                // Opens the common web view route with the built URL and a title read from the
                // ce_me_pay string resource.
                KRouter.getInstance().build("common/webView")
                        .withString("url", url)
                        .withString("title", getResources().getString(R.string.ce_me_pay))
                        .go();
            }

            @Override
            public void onCancelClick() {

            }
        });
        confirmDialog.show();
    }
}
