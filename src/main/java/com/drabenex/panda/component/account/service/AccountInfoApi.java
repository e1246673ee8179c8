/*
 * Serves the account service interface by passing data reads to an AccountInfoMemory cache.
 * Account refresh, group refresh, device remarks and device deletion go to a DeviceInfoAction
 * built with this object. It also ties the push SDK's alias to the account puid; both alias
 * methods read the puid from the cache, so logout unbinds before clearing. Each instance owns its
 * own cache, so records written straight to the store show up here only after
 * clearMemoryDeviceData.
 */
package com.drabenex.panda.component.account.service;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.DeviceType;
import com.lib.service.common.IAdInfoBean;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;
import com.lib.service.listener.DeviceInfoListener;
import com.lib.service.listener.OnRefreshGroupListener;
import com.drabenex.panda.component.account.device.DeviceInfoAction;
import com.drabenex.panda.component.account.device.IDeviceInfoAction;
import com.drabenex.panda.component.account.memory.AccountInfoMemory;
import com.drabenex.panda.component.account.memory.IAccountInfoMemory;

import java.util.List;

public class AccountInfoApi implements IAccountInfoApi {

    /**
     * Context handed to the push SDK when binding or unbinding the alias.
     */
    private Context mContext;
    private IAccountInfoMemory mAccountInfoMemory;
    private IDeviceInfoAction mDeviceInfoAction;

    public AccountInfoApi(Context context) {
        mContext = context;
        mAccountInfoMemory = new AccountInfoMemory();
        mDeviceInfoAction = new DeviceInfoAction(this);
    }

    @Override
    public LoginStatus loginStatus() {
        return mAccountInfoMemory.loginStatus();
    }

    @Override
    public List<IDevice> getDeviceList() {
        return mAccountInfoMemory.getDeviceList();
    }

    @Override
    public DeviceType getDeviceTypeByDuid(String duid) {
        // Null for an empty duid or when no first-group device matches; getDeviceList never
        // returns null, so the loop needs no guard.
        if (TextUtils.isEmpty(duid)) {
            return null;
        }
        List<IDevice> deviceList = getDeviceList();
        for (IDevice item : deviceList) {
            if (item.getDuid().equals(duid)) {
                return item.getDeviceType();
            }
        }
        return null;
    }

    @Override
    public void accountRefresh() {
        mDeviceInfoAction.accountRefresh();
    }

    @Override
    public void refreshGroup() {
        // Same refresh, with no listener to notify.
        refreshGroup(null);
    }

    @Override
    public void refreshGroup(OnRefreshGroupListener listener) {
        mDeviceInfoAction.refreshGroup(listener);
    }

    @Override
    public void setDeviceRemark(String duid, String remark, DeviceInfoListener listener) {
        mDeviceInfoAction.setDeviceRemark(duid, remark, listener);
    }

    @Override
    public void deleteDevice(String duid, DeviceInfoListener listener) {
        mDeviceInfoAction.deleteDevice(duid, listener);
    }

    @Override
    public String getDeviceName(String duid) {
        return mAccountInfoMemory.getDeviceName(duid);
    }

    @Override
    public void clearMemoryDeviceData() {
        mAccountInfoMemory.clearMemoryDeviceData();
    }

    @Override
    public void logout() {
        // Unbinding must come first: it reads the puid from the cache, and once the memory logout
        // clears the record the puid is empty and the alias would stay bound.
        unbindPushAlias();
        mAccountInfoMemory.logout();
    }

    @Override
    public void bindPushAlias() {
        // The puid is the alias; without a logged-in record it is empty and nothing is bound.
        String puid = getPUid();
        if (!TextUtils.isEmpty(puid)) {
            PushManager.getInstance().bindAlias(mContext, puid);
        }
    }


    @Override
    public void unbindPushAlias() {
        // Same empty-puid skip as bindPushAlias.
        String puid = getPUid();
        if (!TextUtils.isEmpty(puid)) {
            PushManager.getInstance().unBindAlias(mContext, puid, true);
        }
    }

    @Override
    public String getPToken() {
        return mAccountInfoMemory.getPToken();
    }

    @Override
    public String getPUid() {
        return mAccountInfoMemory.getPUid();
    }

    @Override
    public String getPhone() {
        return mAccountInfoMemory.getPhone();
    }

    @Override
    public String getFgid() {
        return mAccountInfoMemory.getFgid();
    }

    @Override
    public int getPurchaseCount() {
        return mAccountInfoMemory.getPurchaseCount();
    }

    @Override
    public String getServiceTime() {
        return mAccountInfoMemory.getServiceTime();
    }

    @Override
    public IAdInfoBean getAdInfoBean() {
        return mAccountInfoMemory.getAdInfoBean();
    }

    @Override
    public int getMaxGroupNumber() {
        return mAccountInfoMemory.getMaxGroupNumber();
    }

    @Override
    public boolean isFakeDevice(String duid) {
        return mAccountInfoMemory.isFakeDevice(duid);
    }
}
