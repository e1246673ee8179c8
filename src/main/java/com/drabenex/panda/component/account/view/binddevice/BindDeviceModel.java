/*
 * Drives device binding: it fetches a captcha and a QR code for the view, and startGetGroupTimer
 * polls the account's group list until a device appears that is not already stored. On a hit, the
 * new devices are merged into the stored login record and the current account fields are copied
 * in. The record is written through LoginInfoStore, and the account service cache is cleared so
 * reads pick it up. The view is then told the bind succeeded. Network results arrive on the main
 * thread, and each subscription is added to the model's composite.
 */
package com.drabenex.panda.component.account.view.binddevice;

import android.text.TextUtils;

import com.lib.network.http.FetcherStatusResponse;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.account.store.ILoginInfoStore;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.binddevice.api.BindDevicesFetcher;
import com.drabenex.panda.component.account.view.binddevice.api.response.CaptchaData;
import com.drabenex.panda.component.account.view.binddevice.api.response.QRCodeData;
import com.drabenex.panda.component.account.view.smslogin.api.SmsLoginFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.DevicesRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class BindDeviceModel extends BindDeviceContract.Model {

    private final BindDevicesFetcher mBindDevicesFetcher;
    private final SmsLoginFetcher mSmsLoginFetcher;
    private final ILoginInfoStore mLoginInfoStore;
    /**
     * Handle of the polling subscription, kept so saveDeviceData can take it out of mComposite.
     */
    private Disposable mDisposable;

    /**
     * Account service used to copy account fields into the saved record and to clear its cache
     * afterwards.
     */
    private IAccountInfoApi mAccountInfoApi;

    public BindDeviceModel() {
        mBindDevicesFetcher = new BindDevicesFetcher();
        mSmsLoginFetcher = new SmsLoginFetcher();
        mLoginInfoStore = LoginInfoStore.getInstance();
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);
    }

    @Override
    public void getCaptcha() {
        Disposable disposable = mBindDevicesFetcher.getCaptcha()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<CaptchaData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<CaptchaData> response) throws Exception {
                        parseCaptchaResponse(response);
                    }
                });
        addComposite(disposable);
    }

    private void parseCaptchaResponse(FetcherStatusResponse<CaptchaData> response) {
        BindDeviceContract.IViewModel viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
    }

    @Override
    public void getQRCode() {
        Disposable disposable = mBindDevicesFetcher.getQRCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<QRCodeData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<QRCodeData> response) throws Exception {
                        parseQRCodeResponse(response);
                    }
                });
        addComposite(disposable);
    }

    @Override
    public void startGetGroupTimer() {
        // The ptoken is read once, and every repeated request reuses this DevicesRequest.
        String pToken = Servicer.getInstance().getService(IAccountInfoApi.class).getPToken();
        DevicesRequest request = new DevicesRequest(pToken);
        // Each round requests the group and holds the result or error for one second. It then
        // resubscribes, through repeat on completion and retry on error, so polling goes on until
        // the subscription is disposed.
        mDisposable = mSmsLoginFetcher.getGroup(request)
                .delay(1, TimeUnit.SECONDS, true)
                .subscribeOn(Schedulers.io())
                .repeat()
                .retry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<DevicesData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<DevicesData> response) throws Exception {
                        parseDevicesData(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addComposite(mDisposable);
    }

    private void parseDevicesData(FetcherStatusResponse<DevicesData> response) {
        // Rounds without success or data are ignored and polling goes on.
        if (response.data == null || !"success".equals(response.result)) {
            return;
        }
        // A missing or empty first group also means no device has been bound yet.
        if (response.data.getGroupInfo() == null
                || response.data.getGroupInfo().size() < 1
                || response.data.getGroupInfo().get(0) == null
                || response.data.getGroupInfo().get(0).getDeviceList() == null
                || response.data.getGroupInfo().get(0).getDeviceList().isEmpty()) {
            return;
        }

        List<IDevice> localDeviceList = Servicer.getInstance()
                .getService(IAccountInfoApi.class).getDeviceList();
        List<IDevice> getGroupDeviceList = new ArrayList<>();
        getGroupDeviceList.addAll(response.data.getGroupInfo().get(0).getDeviceList());
        // With no local devices, every polled device is new, so the response is saved as it is.
        if (localDeviceList == null || localDeviceList.isEmpty()) {
            // 本地没设备，获取到的组里设备直接保存
            saveDeviceData(response.data);
        } else {
            // 本地有设备列表，将新设备与本地设备列表进行合并
            List<IDevice> mergeDevice = new ArrayList<>();
            mergeDevice.addAll(localDeviceList);
            boolean isContain;
            // Adds each polled device whose duid is not already in the merged list; for example,
            // local [A, B] and polled [B, C] give [A, B, C].
            for (IDevice groupItem : getGroupDeviceList) {
                isContain = false;
                for (IDevice localItem : mergeDevice) {
                    if (localItem.getDuid().equals(groupItem.getDuid())) {
                        isContain = true;
                    }
                }
                if (!isContain) {
                    mergeDevice.add(groupItem);
                }
            }
            // Saves only when something was added: the example above grows from 2 to 3 and is
            // saved, while polled [A] keeps the size at 2, so nothing is saved and polling
            // continues.
            if (mergeDevice.size() > localDeviceList.size()) {
                List<DevicesData.GroupInfoBean.DeviceListBean> deviceList = new ArrayList<>();
                DevicesData.GroupInfoBean.DeviceListBean deviceListBean;
                for (IDevice item : mergeDevice) {
                    // Every merged device is rebuilt as a DeviceListBean because setDeviceList
                    // takes that type; the remark is filled from the device name too.
                    deviceListBean = new DevicesData.GroupInfoBean.DeviceListBean();
                    deviceListBean.setDevRemark(item.getDevName());
                    deviceListBean.setDevName(item.getDevName());
                    deviceListBean.setDevType(item.getDevTypeStr());
                    deviceListBean.setDuid(item.getDuid());
                    deviceListBean.setFake(item.isFake());
                    deviceList.add(deviceListBean);
                }
                // The merged list replaces the first group's devices in the response, which then
                // becomes the stored record.
                response.data.getGroupInfo().get(0).setDeviceList(deviceList);

                saveDeviceData(response.data);
            }
        }
    }

    private void saveDeviceData(DevicesData data) {
        // Takes the poll out of mComposite now that a device has been found.
        if (mDisposable != null) {
            mComposite.remove(mDisposable);
        }
        // Saving replaces the whole stored record, so the account fields are copied from the
        // current account first; these reads still see the old record, because the write happens
        // below.
        data.setPhone(mAccountInfoApi.getPhone());
        data.setPurchaseCount(mAccountInfoApi.getPurchaseCount());
        data.setFgid(mAccountInfoApi.getFgid());
        data.setPuid(mAccountInfoApi.getPUid());
        data.setPtoken(mAccountInfoApi.getPToken());
        data.setMaxGroupNumber(mAccountInfoApi.getMaxGroupNumber());
        mLoginInfoStore.saveLoginInfo(data);
        // Without clearing, the account service would keep serving its old cached record instead
        // of the one just written.
        mAccountInfoApi.clearMemoryDeviceData();
        getViewModel().showBindSuccess();
    }

    private void parseQRCodeResponse(FetcherStatusResponse<QRCodeData> response) {
        BindDeviceContract.IViewModel viewModel = getViewModel();
        if (viewModel == null) {
            return;
        }
        // A missing body, a result other than "success", or an empty QR image all go to
        // onQRCodeFail with the server's result and detail.
        if (response.data == null || !"success".equals(response.result)) {
            viewModel.onQRCodeFail(response.result, response.detail);
            return;
        }
        if (TextUtils.isEmpty(response.data.getQrImg())) {
            viewModel.onQRCodeFail(response.result, response.detail);
        } else {
            viewModel.onQRCodeSuccess(response.data);
        }
    }

    @Override
    protected void onDestroy() {
    }

}
