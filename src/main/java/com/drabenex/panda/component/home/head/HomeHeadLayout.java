/*
 * Header view that shows the user's devices, or a prompt to log in or to bind a device.
 * refreshDeviceView reads the login status and the cached device list from the account service and
 * rebuilds the adapter. refreshDevicesFromNet asks the service to reload groups and redraws on
 * success. Tapping a device opens a rename dialog whose result goes to setDeviceRemark, which
 * redraws through refreshDevicesList. Tapping the trailing add item either routes to binding or,
 * at the group limit, shows a tip.
 */
package com.drabenex.panda.component.home.head;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.CommonEditDialog;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseConstraintLayout;
import com.lib.core.BaseViewModel;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;
import com.lib.service.core.Servicer;
import com.lib.service.listener.DeviceInfoListener;
import com.lib.service.listener.OnRefreshGroupListener;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.databinding.ChLayoutHomeHeadBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeHeadLayout extends BaseConstraintLayout<ChLayoutHomeHeadBinding, BaseViewModel> {

    private HomeHeadAdapter mHomeHeadAdapter;
    private IAccountInfoApi mAccountInfoApi;

    public HomeHeadLayout(Context context) {
        super(context);
    }

    public HomeHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeHeadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initialize() {
        // The service must be fetched first because refreshDevicesFromNet dereferences
        // mAccountInfoApi. refreshDevicesList also starts a network refresh, so two refresh
        // requests leave from here.
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        refreshDevicesList();
        refreshDevicesFromNet();
    }

    private void refreshDevicesFromNet() {
        mAccountInfoApi.refreshGroup(new OnRefreshGroupListener() {
            @Override
            public void onRefreshSuccess() {
                // Only success redraws; on failure the view keeps what the cached list showed.
                refreshDeviceView();
            }

            @Override
            public void onRefreshFail(String code, String msg) {

            }
        });
    }

    /**
     * Draws from cached data at once, then requests fresh data, which redraws again if the request
     * succeeds.
     */
    public void refreshDevicesList() {
        refreshDeviceView();
        refreshDevicesFromNet();
    }

    private void refreshDeviceView() {
        LoginStatus loginStatus = Servicer.getInstance().getService(IAccountInfoApi.class).loginStatus();
        //游客模式
        if (loginStatus == LoginStatus.LOGOUT) {
            mBinding.tvEmptyDevices.setVisibility(VISIBLE);
            mBinding.tvEmptyDevices.setText(R.string.ch_home_head_login_empty_view);
            // Each of these branches replaces the click listener, so the empty text routes to the
            // page that matches the current status.
            mBinding.tvEmptyDevices.setOnClickListener(v -> KRouter.getInstance().build("login/sendSms").go());

        } else if (loginStatus == LoginStatus.LOGIN_WITHOUT_DEVICES) {
            mBinding.tvEmptyDevices.setVisibility(VISIBLE);
            mBinding.tvEmptyDevices.setText(R.string.ch_home_head_bind_empty_view);
            mBinding.tvEmptyDevices.setOnClickListener(v -> KRouter.getInstance().build("main/bindDevices").go());

        } else {
            mBinding.tvEmptyDevices.setVisibility(GONE);
            // A new adapter is created and attached on every logged-in redraw, so the item click
            // listener below is set again each time.
            mHomeHeadAdapter = new HomeHeadAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.ryDevices.setLayoutManager(layoutManager);
            mBinding.ryDevices.setAdapter(mHomeHeadAdapter);
            List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class)
                    .getDeviceList();
            if (deviceList == null || deviceList.isEmpty()) {
                // With no devices the new adapter stays empty, so neither devices nor the add item
                // appear, and the empty text stays hidden.
                return;
            }
            List<HomeHeadMultipleEntity> multipleEntities = new ArrayList<>();
            for (IDevice device : deviceList) {
                HomeHeadMultipleEntity entity = new HomeHeadMultipleEntity<>(1000);
                entity.setData(device);
                multipleEntities.add(entity);
            }
            // The add-device item is appended last, so with three devices positions 0 to 2 are
            // devices and position 3 is the add item.
            multipleEntities.add(new HomeHeadMultipleEntity(1001));
            mHomeHeadAdapter.setNewInstance(multipleEntities);
            mHomeHeadAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Position indexes the adapter's current list, whose item types are only 1000
                    // or 1001 as built above.
                    HomeHeadMultipleEntity entity = mHomeHeadAdapter.getItem(position);
                    if (entity.getItemType() == 1000) {
                        IDevice device = (IDevice) entity.getData();
                        showEditDialog(device);
                    }
                    if (entity.getItemType() == 1001) {
                        addDevices();
                    }
                }
            });
        }
    }


    private void addDevices() {
        int maxGroupNumber = Servicer.getInstance().getService(IAccountInfoApi.class)
                .getMaxGroupNumber();
        // A null list counts as zero devices. For example, with a limit of 5, five devices show
        // the tip and four route to binding; a limit of 0 shows the tip every time.
        int deviceSize = Servicer.getInstance().getService(IAccountInfoApi.class)
                .getDeviceList() == null ? 0 : Servicer.getInstance().getService(IAccountInfoApi.class)
                .getDeviceList().size();
        if (deviceSize >= maxGroupNumber) {
            showDeviceTip();
        } else {
            KRouter.getInstance().build("main/bindDevices").go();
        }
    }

    private void showDeviceTip() {
        // Shown when the group limit is reached: cancel closes the dialog, and confirm opens the
        // device-management route.
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(mContext);
        confirmDialog.setContentTitle(
                mContext.getResources().getString(R.string.cm_device_tip_title)
        );
        confirmDialog.setContent(
                mContext.getResources().getString(R.string.cm_device_tip_content)
        );
        confirmDialog.setCancelText(
                mContext.getResources().getString(R.string.cm_device_tip_cancel)
        );
        confirmDialog.setSureText(
                mContext.getResources().getString(R.string.cm_device_tip_sure)
        );
        confirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onSureClick() {
                KRouter.getInstance().build("me/superviseDevices").go();
            }
        });
        confirmDialog.show();
    }

    private void showEditDialog(IDevice device) {
        // Fake devices are not renamed, and the adapter also hides their edit icon.
        if (device.isFake()) {
            return;
        }
        CommonEditDialog editDialog = new CommonEditDialog(mContext);
        editDialog.setTitle("请输入设备名称");
        editDialog.setContent(device.getDevName());
        editDialog.setOnItemClickListener(new CommonEditDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {

            }

            @Override
            public void onSureClick(String input) {
                editDialog.dismiss();
                // The dialog is closed before the request starts, and the loading view covers the
                // wait.
                setDeviceRemark(device, input);
            }
        });
        editDialog.show();
    }

    private void setDeviceRemark(IDevice device, String remark) {
        // The loading view is shown here and hidden in both callbacks. On success the list is
        // redrawn from cache and then refetched so the new name appears.
        showToastLoadView();
        mAccountInfoApi.setDeviceRemark(
                device.getDuid(),
                remark, new DeviceInfoListener() {
                    @Override
                    public void onSuccess(List<IDevice> result) {
                        hideToastLoadView();
                        refreshDevicesList();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        hideToastLoadView();
                        ToastUtils.showToast(mContext, getResources().getString(R.string.common_action_fail));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ch_layout_home_head;
    }

    @Override
    protected String getViewTag() {
        return "layout/ch_layout_home_head_0";
    }
}
