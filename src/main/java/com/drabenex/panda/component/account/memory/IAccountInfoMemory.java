/*
 * Account state queries and cache control, implemented by AccountInfoMemory and fronted by
 * AccountInfoApi; clearMemoryDeviceData drops only the cached copy, while logout also removes the
 * stored record.
 */
package com.drabenex.panda.component.account.memory;

import com.lib.service.common.IAdInfoBean;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;

import java.util.List;

public interface IAccountInfoMemory {

    LoginStatus loginStatus();

    List<IDevice> getDeviceList();

    String getDeviceName(String duid);

    /**
     * 清除内存中缓存
     */
    void clearMemoryDeviceData();

    void logout();

    String getPToken();

    String getPUid();

    String getPhone();

    String getServiceTime();

    String getFgid();

    int getPurchaseCount();

    IAdInfoBean getAdInfoBean();

    int getMaxGroupNumber();

    boolean isFakeDevice(String  duid);

}
