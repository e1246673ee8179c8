package com.drabenex.panda.component.account.device;

import com.lib.service.listener.DeviceInfoListener;
import com.lib.service.listener.OnRefreshGroupListener;

/**
 * @describe: 设备信息Action（修改备注，解绑设备，刷新分组）
 */
public interface IDeviceInfoAction {

    /**
     * 修改设备备注
     */
    void setDeviceRemark(String duid, String remark, DeviceInfoListener listener);

    /**
     * 删除设备
     */
    void deleteDevice(String duid, DeviceInfoListener listener);

    /***
     * 刷新账号
     */
    void accountRefresh();

    /**
     * 刷新分组和设备
     */
    void refreshGroup(OnRefreshGroupListener listener);
}
