/*
 * Fetches the app list off the main thread with RxJava and reports the outcome to its view model.
 * getAppList runs the fetcher on the io scheduler, observes on the main thread, and keeps the
 * subscription through addComposite. parseAppListResponse calls onAppListSuccess only when data is
 * present and the result is "success"; otherwise it calls onAppListFail with the result and
 * detail.
 */
package com.drabenex.panda.component.manager.app.add;

import androidx.annotation.NonNull;

import com.lib.network.http.FetcherStatusResponse;
import com.drabenex.panda.component.manager.app.add.api.AppListFetcher;
import com.drabenex.panda.component.manager.app.add.api.request.AppListRequest;
import com.drabenex.panda.component.manager.app.add.api.response.AppListData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AppListModel extends AppListContract.Model {
    private AppListFetcher mFetcher;

    public AppListModel() {
        mFetcher = new AppListFetcher();
    }

    @Override
    public void getAppList(AppListRequest request) {
        addComposite(mFetcher.fetch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<AppListData>>() {
                    @Override
                    public void accept(@NonNull FetcherStatusResponse<AppListData> appListDataFetcherStatusResponse) throws Exception {
                        parseAppListResponse(appListDataFetcherStatusResponse);
                    }
                }));
    }

    @Override
    protected void onDestroy() {

    }

    private void parseAppListResponse(@NonNull FetcherStatusResponse<AppListData> response) {
        // Drops the response when no view model is attached.
        if (getViewModel() == null) {
            return;
        }

        if (response.data != null && "success".equals(response.result)) {
            getViewModel().onAppListSuccess(response.data.getApps());
        } else {
            getViewModel().onAppListFail(response.result, response.detail);
        }
    }
}
