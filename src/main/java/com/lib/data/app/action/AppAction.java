/*
 * Runs the two app requests through AppManagerFetcher, doing the network work on the RxJava io
 * scheduler and delivering results on the Android main thread. Each response is checked the same
 * way: non-null data together with a result of "success" goes to the success callback with the
 * unwrapped list, and anything else goes to the fail callback with the response's result and
 * detail. All subscriptions are collected in one CompositeDisposable owned by the instance.
 */
package com.lib.data.app.action;

import com.lib.data.app.api.AppManagerFetcher;
import com.lib.data.app.callback.OnAppActionCallback;
import com.lib.data.app.callback.OnAppIconActionCallback;
import com.lib.data.app.request.AppIconRequest;
import com.lib.data.app.request.AppLisRequest;
import com.lib.data.app.response.AppIconData;
import com.lib.data.app.response.AppListData;
import com.lib.network.http.FetcherStatusResponse;

import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AppAction implements IAppAction {

    private final AppManagerFetcher mFetcher;
    private final CompositeDisposable mDisposable;

    public AppAction() {
        this.mFetcher = new AppManagerFetcher();
        this.mDisposable = new CompositeDisposable();
    }

    @Override
    public void getAppList(String duid, OnAppActionCallback callback) {
        // With no callback the request is never started.
        if (Objects.isNull(callback)) {
            return;
        }
        Observable<FetcherStatusResponse<AppListData>> appListFetcher = mFetcher.getAppList(new AppLisRequest(duid));
        // Only a next handler is given; the fetcher already turns request errors into a default
        // response, so they arrive here as a normal response and parseAppList judges them.
        mDisposable.add(appListFetcher.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FetcherStatusResponse<AppListData>>() {
            @Override
            public void accept(FetcherStatusResponse<AppListData> response) throws Exception {
                parseAppList(response, callback);
            }
        }));
    }

    private void parseAppList(FetcherStatusResponse<AppListData> response, OnAppActionCallback callback) {
        // Example: result "success" with null data still fails, and filled data with any other
        // result fails too.
        if (Objects.isNull(response.data) || !"success".equals(response.result)) {
            callback.onAppListActionFail(response.result, response.detail);
        } else {
            callback.onAppListActionSuccess(response.data.getApps());
        }
    }

    @Override
    public void getAppIconList(AppIconRequest appIconRequest, OnAppIconActionCallback callback) {
        if (Objects.isNull(callback)) {
            return;
        }
        Observable<FetcherStatusResponse<AppIconData>> appIconFetcher = mFetcher.getAppIcon(appIconRequest);
        mDisposable.add(appIconFetcher.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FetcherStatusResponse<AppIconData>>() {
            @Override
            public void accept(FetcherStatusResponse<AppIconData> response) throws Exception {
                parseAppIcon(response, callback);
            }
        }));
    }

    private void parseAppIcon(FetcherStatusResponse<AppIconData> response, OnAppIconActionCallback callback) {
        if (Objects.isNull(response.data) || !"success".equals(response.result)) {
            callback.onAppIconActionFail(response.result, response.detail);
        } else {
            // The unwrapped icon list may itself be null; AppDataManager checks for that.
            callback.onAppIconActionSuccess(response.data.getIcons());
        }
    }
}
