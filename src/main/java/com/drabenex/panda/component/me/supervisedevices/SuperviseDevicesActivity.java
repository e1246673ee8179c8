/*
 * Lists the devices bound to the account and lets the user add, rename or unbind them. Each resume
 * rereads the account service's device list into SuperviseDevicesAdapter. The title bar's add
 * button checks the device limit before routing to the bind screen. Row taps reach
 * onItemChildClick, which opens either an unbind confirmation or a name edit dialog. Both dialogs
 * call the account service asynchronously through a DeviceInfoListener. After a delete, the
 * returned list is shown directly; after a rename, refreshData rereads the list from the service.
 */
package com.drabenex.panda.component.me.supervisedevices;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyvelor.api.KRouter;
import com.lib.common.CommonConfirmDialog;
import com.lib.common.CommonEditDialog;
import com.lib.common.utils.ToastUtils;
import com.lib.core.BaseActivity;
import com.lib.core.BaseViewModel;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.lib.service.listener.DeviceInfoListener;
import com.lib.widgets.statusview.IPageStatusView;
import com.lib.widgets.statusview.PageStatusView;
import com.drabenex.panda.me.R;
import com.drabenex.panda.me.databinding.CeActivitySuperviseDevicesBinding;

import java.util.List;

public class SuperviseDevicesActivity extends BaseActivity<CeActivitySuperviseDevicesBinding,BaseViewModel> implements OnItemChildClickListener {

    /**
     * Created in initView. Its current data list is what onItemChildClick indexes by position.
     */
    private SuperviseDevicesAdapter mAdapter;
    /**
     * Fetched once in initialize and used for the delete and rename calls. refreshData and
     * addDevices instead look up the service again on every read.
     */
    private IAccountInfoApi  mAccountInfoApi;

    @Override
    protected int getLayoutId() {
        return R.layout.ce_activity_supervise_devices;
    }

    @Override
    protected IPageStatusView createPageStatusView() {
        // The status view wraps rySuperviseDevices, so the loading, error and empty states take
        // the list's place. The empty message and button point the user towards adding a device.
        return new PageStatusView.Builder(mContext,mBinding.rySuperviseDevices)
                .setLoadingMessage(getResources().getString(R.string.common_string_loading))
                .setErrorMessage(getResources().getString(R.string.common_load_fail))
                .setErrorImageResoruce(R.mipmap.common_app_error_view)
                .setEmptyViewImageResource(R.mipmap.common_app_empty_view)
                .setEmptyMessage(getResources().getString(R.string.ce_me_device_empty))
                .setOnErrorRetryClickListener(getResources().getString(R.string.common_string_try_again), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .setOnEmptyTodoClickListener(getResources().getString(R.string.ce_me_device_empty_to_add), new IPageStatusView.OnClickListener() {
                    @Override
                    public void onClick() {

                    }
                })
                .build();
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading on every resume makes the list show whatever the account service holds when
        // the user comes back, for example from the bind screen opened by addDevices.
        refreshData();
    }

    private void initView(){
        mBinding.titleBar.setOnBackClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SuperviseDevicesActivity.this.finish();
            }
        });
        mBinding.titleBar.setTitle(getResources().getString(R.string.ce_me_supervise_devices));
        mBinding.titleBar.setRightImage(R.mipmap.icon_btn_add);
        mBinding.titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDevices();
            }
        });
        mAdapter = new SuperviseDevicesAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rySuperviseDevices.setLayoutManager(linearLayoutManager);
        mBinding.rySuperviseDevices.setAdapter(mAdapter);
        // Only these two child views report clicks, and onItemChildClick tells them apart by view
        // id.
        mAdapter.addChildClickViewIds(R.id.iv_delete, R.id.tv_device_name);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 更新设备列表
     */
    private void refreshData(){
        // This is a synchronous read of the list the account service holds. A null or empty result
        // shows the empty view instead of new rows; rows take the empty view away again.
        List<IDevice> deviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        if(deviceList==null || deviceList.isEmpty()){
            showEmptyView();
        }else{
            hideLoading();
            mAdapter.setNewInstance(deviceList);
        }
    }
    private void addDevices(){
        // The limit and the current count both come from the account service. A null device list
        // counts as zero devices.
        int deviceNumber = Servicer.getInstance().getService(IAccountInfoApi.class).getMaxGroupNumber();
        int curDeviceNumber = 0;
        if(Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList()!=null){
            curDeviceNumber = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList().size();
        }
        // At or above the limit only the tip is shown. Example: with a limit of 3, three bound
        // devices show the tip, while two devices open the bind screen.
        if(curDeviceNumber>=deviceNumber){
            showDeviceTip();
        }else{
            // The source extra tells the bind screen that it was opened from this device list.
            KRouter.getInstance().build("main/bindDevices").withString("source","deviceList").go();
        }
    }

    /**
     * 展示绑定设备提示
     */
    private void showDeviceTip() {
        CommonConfirmDialog confirmDialog = new CommonConfirmDialog(mContext);
        confirmDialog.setContentTitle(mContext.getResources().getString(R.string.cm_device_tip_title));
        confirmDialog.setContent(mContext.getResources().getString(R.string.cm_device_tip_content));
        confirmDialog.hideCancel();
        confirmDialog.setSureText("确定");
        confirmDialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                confirmDialog.dismiss();
            }

            @Override
            public void onSureClick() {

            }
        });
        confirmDialog.show();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The two ids differ, so at most one of the two branches runs for a click. The position
        // selects the device from the adapter's current data.
        if(view.getId() == R.id.iv_delete){
            showDeleteDialog(mAdapter.getData().get(position));
        }
        if(view.getId() == R.id.tv_device_name){
            showEditDialog(mAdapter.getData().get(position));
        }
    }

    private void showDeleteDialog(IDevice device){
        CommonConfirmDialog dialog = new CommonConfirmDialog(mContext);
            // The message names the device being unbound and warns that guard mode ends
            // immediately.
            dialog.setContent("是否与设备"+device.getDevName()+"解除绑定，\n解除后立即退出守护模式");
        dialog.setOnItemClickListener(new CommonConfirmDialog.OnItemClickListener() {
            @Override
            public void onCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onSureClick() {
                // The dialog closes as soon as the request starts. The outcome arrives later
                // through the listener set up in deleteDevices.
                deleteDevices(device);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 解除绑定
     */
    private void deleteDevices(IDevice device) {
        // This loading indicator covers the root view until either callback dismisses it.
        ToastUtils.showLoading(mContext,"",mBinding.getRoot());
        // On success, the callback's list of remaining devices replaces the adapter data, and the
        // empty view is shown when no device remains.
        mAccountInfoApi.deleteDevice(device.getDuid(), new DeviceInfoListener() {
            @Override
            public void onSuccess(List<IDevice> deviceList) {
                mAdapter.setNewInstance(deviceList);
                if(deviceList==null || deviceList.isEmpty()){
                    showEmptyView();
                }
                ToastUtils.dismissLoading();
            }

            @Override
            public void onFail(String code, String message) {
                // On failure the shown list is left unchanged and a generic failure toast appears.
                ToastUtils.dismissLoading();
                ToastUtils.showToast(mContext,mContext.getResources().getString(R.string.common_action_fail));
            }
        });
    }

    /**
     * 设备名称编辑
     */
    private void showEditDialog(IDevice device) {
        CommonEditDialog dialog = new CommonEditDialog(mContext);
        dialog.setTitle("请输入设备名称");
        // The edit field starts with the device's current name.
        dialog.setContent(device.getDevName());
        dialog.setOnItemClickListener(new CommonEditDialog.OnItemClickListener() {
            @Override
            public void onSureClick(String content) {
                // The dialog closes before the request. The entered text goes to setDeviceRemark
                // exactly as typed, with no check here.
                dialog.dismiss();
                setDeviceRemark(device,content);
            }

            @Override
            public void onCancelClick() {

            }
        });
        dialog.show();
    }

    /**
     * 设置设备备注名称
     */
    private void setDeviceRemark(IDevice device,String content){
        // Unlike deleteDevices, this uses the base class's toast loading view, which both
        // callbacks hide.
        showToastLoadView();
        mAccountInfoApi.setDeviceRemark(device.getDuid(), content, new DeviceInfoListener() {
            @Override
            public void onSuccess(List<IDevice> deviceList) {
                hideToastLoadView();
                // The list passed to onSuccess is ignored. refreshData rereads the account
                // service's list and replaces the adapter data or shows the empty view.
                refreshData();
            }

            @Override
            public void onFail(String code, String message) {
                hideToastLoadView();
                // On failure the list is left as it is and a generic failure toast appears.
                ToastUtils.showToast(mContext,getResources().getString(R.string.common_action_fail));
            }
        });
    }
}
