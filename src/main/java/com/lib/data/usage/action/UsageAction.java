/*
 * Runs the usage and action requests on the io scheduler and reports results to callbacks on the
 * main thread. For a usage list it sends one request per device id, zips them so the results
 * arrive together, then merges every device's usage items and backup-name map into a single
 * success call. For a device's actions it sends one request and checks the result string. Both
 * paths track their subscriptions in one shared CompositeDisposable.
 */
package com.lib.data.usage.action;

import com.lib.data.CompositeSubscriber;
import com.lib.data.usage.api.UsageManagerFetcher;
import com.lib.data.usage.callback.OnDevicesActionCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;
import com.lib.data.usage.data.ActionData;
import com.lib.data.usage.data.UsageData;
import com.lib.data.usage.data.UsageItem;
import com.lib.data.usage.request.UsageRequest;
import com.lib.network.http.FetcherStatusResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsageAction implements IUsageAction {

    private final UsageManagerFetcher mFetcher;
    /**
     * Shared by both query methods; each subscription made through CompositeSubscriber is tracked
     * here.
     */
    private final CompositeDisposable mDisposable;


    public UsageAction() {
        mFetcher = new UsageManagerFetcher();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void getUsageList(List<String> duids, final OnUsageActionCallback callback) {

        // Returns silently when the callback is missing or there are no ids, so the caller then
        // gets neither success nor failure.
        if (callback == null || duids == null || duids.isEmpty()) {
            return;
        }
        List<Observable<FetcherStatusResponse<UsageData>>> requestList = new ArrayList<>();

        // Each id becomes its own request, so three ids mean three separate posts to the usage
        // endpoint.
        for (String duid : duids) {
            Observable<FetcherStatusResponse<UsageData>> responseObservable = mFetcher.getUsageList(new UsageRequest(duid));
            requestList.add(responseObservable);
        }

        // zip waits for one response from every request; because the fetcher turns errors into
        // empty responses, one failed device does not stop the batch from completing.
        CompositeSubscriber.subscribe(mDisposable, Observable.zip(requestList, new Function<Object[], List<UsageData>>() {
            @Override
            public List<UsageData> apply(Object[] objects) throws Exception {

                if (objects == null) {
                    return null;
                }

                List<UsageData> usageList = new ArrayList<>();

                for (int i = 0; i < objects.length; i++) {
                    // Slot i holds the response for the id at index i. Slots whose data is null
                    // are dropped, so for ids A, B, C where B has no data the list holds only A's
                    // and C's entries, and list position no longer matches id position.
                    if (objects[i] instanceof FetcherStatusResponse) {
                        FetcherStatusResponse<UsageData> fetcherStatusResponse = (FetcherStatusResponse<UsageData>) objects[i];
                        UsageData usageItem = fetcherStatusResponse.data;
                        if (usageItem != null) {
                            usageList.add(usageItem);
                        }
                    }
                }

                return usageList;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                new Consumer<List<UsageData>>() {
                    @Override
                    public void accept(List<UsageData> usageItems) throws Exception {
                        parseUsageList(usageItems, callback);
                    }
                });
    }

    private void parseUsageList(List<UsageData> usageItems, OnUsageActionCallback callback) {

        // Only a null list reports failure, with code "-1"; an empty list, as when every response
        // lacked data, still goes to onSuccess with empty results.
        if (usageItems == null) {
            callback.onFail("-1", "response error");
            return;
        }

        List<UsageItem> usageItemList = new ArrayList<>();
        // Backup names from all devices are merged into one map; when two devices supply the same
        // key, the device later in id order wins.
        Map<String, String> backupNameMap = new HashMap<>();

        for (UsageData usageData : usageItems) {

            if (usageData == null) {
                continue;
            }

            if (usageData.getUsageStats() != null) {
                // Usage items are concatenated across devices in the order of the requested ids.
                usageItemList.addAll(usageData.getUsageStats());
            }
            if (usageData.getBackupName() != null) {
                backupNameMap.putAll(usageData.getBackupName());
            }
        }

        callback.onSuccess(usageItemList, backupNameMap);
    }

    @Override
    public void getDeviceAction(String duid, final OnDevicesActionCallback callback) {
        CompositeSubscriber.subscribe(mDisposable, mFetcher.getDeviceAction(new UsageRequest(duid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
                new Consumer<FetcherStatusResponse<ActionData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<ActionData> actionFetcherStatusResponse) throws Exception {
                        parseDeviceAction(actionFetcherStatusResponse, callback);
                    }
                });
    }

    private void parseDeviceAction(FetcherStatusResponse<ActionData> actionFetcherStatusResponse,
                                   OnDevicesActionCallback callback) {

        // Failure when data is missing or the result is not exactly "success"; the server's result
        // and detail are passed on unchanged.
        if (actionFetcherStatusResponse.data == null
                || !"success".equals(actionFetcherStatusResponse.result)) {
            callback.onFail(actionFetcherStatusResponse.result, actionFetcherStatusResponse.detail);
            return;
        }

        ActionData data = actionFetcherStatusResponse.data;

        callback.onSuccess(data.getActions());
    }
}
