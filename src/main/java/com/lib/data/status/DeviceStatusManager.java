/*
 * Fetches the online status of a set of devices and reports it to a callback on the Android main
 * thread. getDeviceStatus subscribes to the fetcher's request on the io scheduler and tracks the
 * subscription in a shared CompositeDisposable. parseDeviceStatus turns each emitted response into
 * either a success call carrying the client status list or a failure call.
 */
package com.lib.data.status;

import com.lib.data.CompositeSubscriber;
import com.lib.data.status.api.DeviceStatusFetcher;
import com.lib.data.status.api.DeviceStatusRequest;
import com.lib.data.status.api.DeviceStatusResponse;
import com.lib.data.status.callback.IDeviceStatusCallback;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DeviceStatusManager implements IDeviceStatusManager {

    private final DeviceStatusFetcher mFetcher;
    /**
     * Shared by every getDeviceStatus call; each subscription started through CompositeSubscriber
     * is added here.
     */
    private final CompositeDisposable mDisposable;

    public DeviceStatusManager() {
        mFetcher = new DeviceStatusFetcher();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void getDeviceStatus(DeviceStatusRequest request, final IDeviceStatusCallback callback) {
        CompositeSubscriber.subscribe(mDisposable, mFetcher.getDeviceStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                new Consumer<FetcherStatusResponse<DeviceStatusResponse>>() {
                    @Override
                    public void accept(FetcherStatusResponse<DeviceStatusResponse> deviceStatus) throws Exception {
                        parseDeviceStatus(deviceStatus, callback);
                    }
                });
    }

    private void parseDeviceStatus(FetcherStatusResponse<DeviceStatusResponse> deviceStatus, IDeviceStatusCallback callback) {
        // A missing data object or any result other than exactly "success" goes to the failure
        // path, which passes on the response's result and detail strings unchanged.
        if (deviceStatus.data == null || !"success".equals(deviceStatus.result)) {
            callback.onDeviceStatusFail(deviceStatus.result, deviceStatus.detail);
            return;
        }

        // Only the client status list reaches the caller; the rest of the response is dropped.
        callback.onDeviceStatusSuccess(deviceStatus.data.getClientStatus());
    }
}
