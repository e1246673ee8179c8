/*
 * Service contract for the signed-in account. It covers the device list and per-device lookups by
 * duid, login state, group refresh, push alias binding, logout, and phone and other account string
 * getters. It extends IBaseService so it can be registered with and looked up through Servicer.
 */
package com.lib.service.api;

import com.lib.service.common.DeviceType;
import com.lib.service.common.IAdInfoBean;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;
import com.lib.service.core.IBaseService;
import com.lib.service.listener.DeviceInfoListener;
import com.lib.service.listener.OnRefreshGroupListener;

import java.util.List;

public interface IAccountInfoApi extends IBaseService {

    String getFgid();

    List<IDevice> getDeviceList();

    DeviceType getDeviceTypeByDuid(String duid);

    LoginStatus loginStatus();

    /**
     * One refreshGroup overload reports back through a listener and the other takes none.
     */
    void refreshGroup(OnRefreshGroupListener listener);

    void refreshGroup();

    void accountRefresh();

    void bindPushAlias();

    void unbindPushAlias();

    int getPurchaseCount();

    void logout();

    /**
     * Deleting a device and renaming it both report their outcome through a DeviceInfoListener.
     */
    void deleteDevice(String duid, DeviceInfoListener listener);

    void setDeviceRemark(String duid, String devName, DeviceInfoListener listener);

    String getPhone();

    String getPUid();

    String getPToken();

    int getMaxGroupNumber();

    void clearMemoryDeviceData();

    boolean isFakeDevice(String duid);

    String getDeviceName(String duid);

    /**
     * 广告详情
     */
    IAdInfoBean getAdInfoBean();


    String getServiceTime();
}
