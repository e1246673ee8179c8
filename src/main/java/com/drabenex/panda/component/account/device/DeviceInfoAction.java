/*
 * Wraps the device-management calls (rename a device, remove a device, refresh the bound account,
 * reload groups) and keeps the locally stored login info in step with each server answer. Each
 * public method first calls initFetcher, sends its request on the io scheduler, and handles the
 * reply on the main thread in a matching private parse method. Every subscription goes into one
 * CompositeDisposable. On success, the parse methods edit or replace the DevicesData held by
 * LoginInfoStore, save it, and call clearMemoryDeviceData on the account API. Only then do they
 * notify any listener.
 */
package com.drabenex.panda.component.account.device;

import android.text.TextUtils;

import com.lib.network.http.FetcherStatusResponse;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.lib.service.listener.DeviceInfoListener;
import com.lib.service.listener.OnRefreshGroupListener;
import com.drabenex.panda.component.account.device.api.DeviceInfoFetcher;
import com.drabenex.panda.component.account.device.response.AccountRefreshData;
import com.drabenex.panda.component.account.service.AccountInfoApi;
import com.drabenex.panda.component.account.store.ILoginInfoStore;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.smslogin.api.SmsLoginFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.DevicesRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @describe: 设备详情
 */
public class DeviceInfoAction implements IDeviceInfoAction {

    /**
     * Created lazily by initFetcher and used for the remark, delete and account-refresh calls.
     */
    private DeviceInfoFetcher mDeviceInfoFetcher;
    /**
     * Holds every subscription started by this action.
     */
    private final CompositeDisposable mComposite;
    private final ILoginInfoStore mLoginInfoStore;
    /**
     * Created lazily by initFetcher, but only refreshGroup uses it to fetch groups.
     */
    private SmsLoginFetcher mInputCodeFetcher;
    private IAccountInfoApi mAccountInfoApi;

    /**
     * The concrete AccountInfoApi is kept through its IAccountInfoApi interface, and all token and
     * account reads go through it except in accountRefresh.
     */
    public DeviceInfoAction(AccountInfoApi accountInfoApi) {
        mAccountInfoApi = accountInfoApi;
        mComposite = new CompositeDisposable();
        mLoginInfoStore = LoginInfoStore.getInstance();
    }

    /**
     * Builds each fetcher on first use only, so repeated calls reuse the same instances. Every
     * public method calls this before touching a fetcher.
     */
    private void initFetcher(){
        if (mDeviceInfoFetcher == null) {
            mDeviceInfoFetcher = new DeviceInfoFetcher();
        }
        if (mInputCodeFetcher == null) {
            mInputCodeFetcher = new SmsLoginFetcher();
        }
    }

    /**
     * 修改设备备注
     * @param duid 设备id
     * @param devRemark 设备备注
     */
    @Override
    public void setDeviceRemark(String duid, String devRemark, DeviceInfoListener listener) {
        initFetcher();
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("duid", duid);
        bodyParams.put("remark", devRemark);
        // The fetcher turns network errors into an empty response, so this consumer also runs on
        // failure and the parse method decides the outcome.
        mComposite.add(mDeviceInfoFetcher.setDeviceRemark(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse>() {
                    @Override
                    public void accept(FetcherStatusResponse status) throws Exception {
                        parseDeviceRemarkResponse(status, duid, devRemark, listener);
                    }
                }));
    }

    /**
     * 解析设置设备备注结果
     */
    private void parseDeviceRemarkResponse(FetcherStatusResponse status, String duid, String remark,
                                           DeviceInfoListener listener) {
        // Any result other than the exact string "success", including one from an empty error
        // response, is passed to the listener as it came from the server.
        if (!"success".equals(status.result)) {
            listener.onFail(status.result, status.detail);
            return;
        }
        DevicesData devicesData = mLoginInfoStore.getLoginInfo();
        // Even when the server reported success, a missing or group-less stored login info makes
        // the listener get onFail, carrying "success" as the result.
        if (devicesData == null || devicesData.getGroupInfo() == null || devicesData.getGroupInfo().isEmpty()) {
            listener.onFail(status.result, status.detail);
            return;
        }
        List<DevicesData.GroupInfoBean> groupList = devicesData.getGroupInfo();
        // Every device with the matching duid gets the new remark, in every group, so a duid that
        // appears twice is renamed in both places.
        for (DevicesData.GroupInfoBean groupInfo : groupList) {
            List<DevicesData.GroupInfoBean.DeviceListBean> deviceList = groupInfo.getDeviceList();
            if (deviceList != null && !deviceList.isEmpty()) {
                for (DevicesData.GroupInfoBean.DeviceListBean deviceListBean : deviceList) {
                    if (deviceListBean.getDuid().equals(duid)) {
                        deviceListBean.setDevRemark(remark);
                    }
                }
            }
        }
        // The changed info is saved and the memory copy cleared before getDeviceList is read, so
        // the list passed to onSuccess is taken after the change was stored.
        mLoginInfoStore.saveLoginInfo(devicesData);
        mAccountInfoApi.clearMemoryDeviceData();
        listener.onSuccess(mAccountInfoApi.getDeviceList());
    }

    /**
     * 删除设备
     */
    @Override
    public void deleteDevice(String duid, DeviceInfoListener listener) {
        initFetcher();
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("duid", duid);
        mComposite.add(mDeviceInfoFetcher.deleteDevice(bodyParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse>() {
                    @Override
                    public void accept(FetcherStatusResponse status) throws Exception {
                        parseDeleteDeviceResponse(status, duid, listener);
                    }
                }));
    }

    /**
     * 解析删除设备结果
     */
    private void parseDeleteDeviceResponse(FetcherStatusResponse status, String duid, DeviceInfoListener listener) {
        // Same failure rule as for the remark: only a result equal to "success" goes on to the
        // local update.
        if (!"success".equals(status.result)) {
            listener.onFail(status.result, status.detail);
            return;
        }

        DevicesData devicesData = mLoginInfoStore.getLoginInfo();
        if (devicesData == null || devicesData.getGroupInfo() == null || devicesData.getGroupInfo().isEmpty()) {
            listener.onFail(status.result, status.detail);
            return;
        }
        List<DevicesData.GroupInfoBean> groupInfoList = devicesData.getGroupInfo();
        // Only the first group is searched; devices listed in later groups are left as they are.
        DevicesData.GroupInfoBean groupInfo = groupInfoList.get(0);
        List<DevicesData.GroupInfoBean.DeviceListBean> deviceArray = groupInfo.getDeviceList();
        // Removes at most one entry, the first whose duid matches. If nothing matches, the list is
        // saved unchanged and the listener still gets onSuccess.
        for (Iterator<DevicesData.GroupInfoBean.DeviceListBean> iterator = deviceArray.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getDuid().equals(duid)) {
                iterator.remove();
                break;
            }
        }
        // The iterator already changed the list in place. These three set calls store the same
        // objects back before the whole info is saved.
        groupInfo.setDeviceList(deviceArray);
        groupInfoList.set(0, groupInfo);
        devicesData.setGroupInfo(groupInfoList);
        mLoginInfoStore.saveLoginInfo(devicesData);
        mAccountInfoApi.clearMemoryDeviceData();
        listener.onSuccess(mAccountInfoApi.getDeviceList());
    }

    /***
     * 设备绑定账号刷新
     */
    @Override
    public void accountRefresh() {
        initFetcher();
        final Map<String, Object> request = new HashMap<>();
        // The token here comes from the service registry rather than mAccountInfoApi.
        request.put("ptoken", Servicer.getInstance().getService(IAccountInfoApi.class).getPToken());
        // No listener is involved; the only effect of the reply is the local update in
        // parseAccountRefresh.
        mComposite.add(mDeviceInfoFetcher.accountRefresh(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<AccountRefreshData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<AccountRefreshData> response) throws Exception {
                        parseAccountRefresh(response);
                    }
                }));
    }

    /**
     * 解析设备绑定账号刷新结果
     */
    private void parseAccountRefresh(FetcherStatusResponse<AccountRefreshData> response) {
        //更新绑定账号信息
        if (response != null && "success".equals(response.result) && response.data != null) {
            // A null response, a non-"success" result or missing data leaves the stored info
            // untouched.
            DevicesData devicesData = mLoginInfoStore.getLoginInfo();
            //更新用户信息
            devicesData.setPuid(response.data.getPuid());
            devicesData.setFgid(response.data.getFgid());
            devicesData.setPurchaseCount(response.data.getPurchaseCount());
            // The server's mobileNumber is stored as the phone field.
            devicesData.setPhone(response.data.getMobileNumber());
            //保存用户信息
            mLoginInfoStore.saveLoginInfo(devicesData);
            mAccountInfoApi.clearMemoryDeviceData();
        }
    }

    /**
     * 刷新分组和设备
     */
    @Override
    public void refreshGroup(OnRefreshGroupListener listener) {
        initFetcher();
        // With no ptoken, the method returns without sending a request and without calling the
        // listener.
        if (TextUtils.isEmpty(mAccountInfoApi.getPToken())) {
            return;
        }
        mComposite.add(mInputCodeFetcher.getGroup(new DevicesRequest(mAccountInfoApi.getPToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<DevicesData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<DevicesData> statusDevicesData) throws Exception {
                        parseDevicesResponse(statusDevicesData, listener);
                    }
                }));
    }

    /**
     * 解析刷新分组结果
     */
    private void parseDevicesResponse(FetcherStatusResponse<DevicesData> statusDevicesData, OnRefreshGroupListener listener) {
        // On success, the group data from the server replaces the stored login info as a whole.
        // The account fields are first copied in from the current account API so that they survive
        // the replacement.
        if (statusDevicesData.data != null && "success".equals(statusDevicesData.result)) {
            statusDevicesData.data.setPtoken(mAccountInfoApi.getPToken());
            statusDevicesData.data.setPuid(mAccountInfoApi.getPUid());
            statusDevicesData.data.setFgid(mAccountInfoApi.getFgid());
            statusDevicesData.data.setPurchaseCount(mAccountInfoApi.getPurchaseCount());
            statusDevicesData.data.setPhone(mAccountInfoApi.getPhone());
            mLoginInfoStore.saveLoginInfo(statusDevicesData.data);
            mAccountInfoApi.clearMemoryDeviceData();
            if (listener != null) {
                //回调刷新分组成功
                listener.onRefreshSuccess();
            }
        } else {
            // The listener gets the response code and result. For an empty error response, these
            // are whatever a new FetcherStatusResponse holds.
            if (listener != null) {
                //回调刷新分组失败
                listener.onRefreshFail(statusDevicesData.code, statusDevicesData.result);
            }
        }
    }
}
