/*
 * Answers account questions (login state, the bound device list, tokens, phone, service time,
 * purchase and group limits) from a DevicesData record held in a lazily filled field. The record
 * is read from the LoginInfoStore singleton on first use. It is then reused until
 * clearMemoryDeviceData or logout drops it. Every getter goes through getDevicesData, so when the
 * store is rewritten elsewhere the cache must be cleared before the new record is seen. Device
 * answers use only the first group's device list.
 */
package com.drabenex.panda.component.account.memory;

import android.text.TextUtils;

import com.lib.service.common.IAdInfoBean;
import com.lib.service.common.IDevice;
import com.lib.service.common.LoginStatus;
import com.drabenex.panda.component.account.store.ILoginInfoStore;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoMemory implements IAccountInfoMemory {

    /**
     * Cached copy of the stored record; null means either not loaded yet or nothing stored.
     */
    private DevicesData mDevicesData;
    private ILoginInfoStore mLoginInfoStore;

    public AccountInfoMemory() {
        mLoginInfoStore = LoginInfoStore.getInstance();
    }

    /**
     * Reads the store only while the field is null, so when the store holds nothing, each call
     * reads the store again until a record appears.
     */
    private DevicesData getDevicesData() {
        if (mDevicesData == null) {
            mDevicesData = mLoginInfoStore.getLoginInfo();
        }
        return mDevicesData;
    }

    @Override
    public LoginStatus loginStatus() {
        DevicesData infoBean = getDevicesData();
        // Having either a ptoken or a puid counts as logged in; only a missing record or both
        // values empty gives LOGOUT. A logged-in record whose first group has no devices gives
        // LOGIN_WITHOUT_DEVICES.
        if (infoBean == null ||
                (TextUtils.isEmpty(infoBean.getPtoken()) && TextUtils.isEmpty(infoBean.getPuid()))) {
            return LoginStatus.LOGOUT;
        } else {
            List<IDevice> deviceList = getDeviceList();
            if (deviceList == null || deviceList.size() == 0) {
                return LoginStatus.LOGIN_WITHOUT_DEVICES;
            } else {
                return LoginStatus.LOGIN_WITH_DEVICES;
            }
        }
    }

    @Override
    public List<IDevice> getDeviceList() {
        // A new list is built on each call, so it is never null and adding or removing items
        // leaves the cached record unchanged; with no record, no groups, or an empty group list it
        // stays empty.
        List<IDevice> deviceList = new ArrayList<>();
        DevicesData infoBean = getDevicesData();
        if (infoBean != null && infoBean.getGroupInfo() != null && infoBean.getGroupInfo().size() != 0) {
            // 只取一个组内的设备
            deviceList.addAll(infoBean.getGroupInfo().get(0).getDeviceList());
        }
        return deviceList;
    }

    @Override
    public String getDeviceName(String duid) {
        if (TextUtils.isEmpty(duid)) {
            // An empty or null duid yields an empty name without any lookup.
            return "";
        }
        List<IDevice> deviceList = getDeviceList();
        if (deviceList != null && !deviceList.isEmpty()) {
            for (IDevice deviceBean : deviceList) {
                if (deviceBean.getDuid().equals(duid)) {
                    return deviceBean.getDevName();
                }
            }
        }
        // When no first-group device matches, the duid itself serves as the name, e.g. "abc" with
        // no match returns "abc".
        return duid;
    }

    @Override
    public void clearMemoryDeviceData() {
        // Drops only the in-memory copy; the stored record stays and is read again on the next
        // getter call.
        mDevicesData = null;
    }

    @Override
    public void logout() {
        clearLoginInfo();
    }

    @Override
    public String getPToken() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getPtoken();
        }
        // Like the other string getters, returns an empty string when no record is loaded.
        return "";
    }

    @Override
    public String getPUid() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getPuid();
        }
        return "";
    }

    @Override
    public String getPhone() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getPhone();
        }
        return "";
    }

    @Override
    public String getServiceTime() {
        DevicesData infoBean = getDevicesData();
        // Service time comes from the first group only; it is an empty string when there is no
        // record or no group.
        if (infoBean != null && infoBean.getGroupInfo() != null && !infoBean.getGroupInfo().isEmpty()) {
            return infoBean.getGroupInfo().get(0).getServiceTime();
        }
        return "";
    }

    @Override
    public String getFgid() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getFgid();
        }
        return "";
    }

    @Override
    public int getPurchaseCount() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getPurchaseCount();
        }
        // Returns zero when no record is loaded; getMaxGroupNumber does the same.
        return 0;
    }

    @Override
    public IAdInfoBean getAdInfoBean() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getAdInfo();
        }
        // Null, not an empty object, when no record is loaded, so callers must check it.
        return null;
    }

    @Override
    public int getMaxGroupNumber() {
        DevicesData infoBean = getDevicesData();
        if (infoBean != null) {
            return infoBean.getMaxGroupNumber();
        }
        return 0;
    }

    @Override
    public boolean isFakeDevice(String duid) {
        if (TextUtils.isEmpty(duid)) {
            return false;
        }
        List<IDevice> groupInfoBeans = getDeviceList();
        if (groupInfoBeans != null) {
            for (IDevice deviceBean : groupInfoBeans) {
                // True only when a first-group device has this duid and is flagged fake; an
                // unknown or empty duid gives false.
                if (deviceBean.isFake() && deviceBean.getDuid().equals(duid)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void clearLoginInfo() {
        // Clears the cache as well as the store so the next getter cannot return the old record.
        mDevicesData = null;
        mLoginInfoStore.clearLoginInfo();
    }

}
