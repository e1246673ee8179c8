/*
 * Fetches and updates one device's command, routing fake devices to local storage and all others
 * to the remote fetcher. Remote calls run on the IO scheduler with results delivered on the main
 * thread, where the parse methods turn each response into a success or a failure on the caller's
 * callback.
 */
package com.lib.data.cmd.action;

import com.lib.data.cmd.api.CmdManagerFetcher;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdData;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.request.CmdGetRequest;
import com.lib.data.cmd.request.CmdUpdateRequest;
import com.lib.data.local.ILocalDataManager;
import com.lib.data.local.LocalDataManager;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CmdAction implements ICmdAction {
    private final CmdManagerFetcher mFetcher;
    private final CompositeDisposable mDisposable;
    private ILocalDataManager mLocalDataManager = LocalDataManager.getInstance();
    private IAccountInfoApi mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

    public CmdAction() {
        mFetcher = new CmdManagerFetcher();
        mDisposable = new CompositeDisposable();
    }

    @Override
    public void getCmd(final String duid, final OnCmdCallback callback) {

        if (callback == null) {
            return;
        }

        // Fake devices, as judged by the account service, never reach the network: their command
        // is read through the local data manager, which then answers the callback.
        if (mAccountInfoApi.isFakeDevice(duid)) {
            mLocalDataManager.getCmdFromLocal(duid, callback);
            return;
        }

        // The subscription is kept in mDisposable; the request runs on the IO scheduler and
        // parsing happens on the Android main thread.
        mDisposable.add(mFetcher.getCmd(new CmdGetRequest(duid))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse<CmdData>>() {
                    @Override
                    public void accept(FetcherStatusResponse<CmdData> cmdDataFetcherStatusResponse) throws Exception {
                        parseCmdGet(cmdDataFetcherStatusResponse, callback);
                    }
                }));
    }

    private void parseCmdGet(FetcherStatusResponse<CmdData> response, OnCmdCallback callback) {
        // Anything but a non-null body with result "success" fails, passing the server's result
        // and detail as code and message.
        if (response.data == null || !"success".equals(response.result)) {
            callback.onCmdFail(response.result, response.detail);
            return;
        }

        // A successful response without a command still counts as success, reported with a null
        // item.
        if (response.data.getCmd() == null) {
            callback.onCmdSuccess(null);
            return;
        }

        callback.onCmdSuccess(response.data.getCmd());
    }

    @Override
    public void updateCmd(String duid, final CmdItem cmdItem, final OnCmdCallback callback) {

        if (callback == null) {
            return;
        }

        // Fake devices store the command locally instead of sending it.
        if (mAccountInfoApi.isFakeDevice(duid)) {
            mLocalDataManager.updateCmdToLocal(duid, cmdItem, callback);
            return;
        }

        CmdUpdateRequest request = new CmdUpdateRequest();
        request.setDuid(duid);
        request.setCmd(cmdItem);

        mDisposable.add(mFetcher.updateCmd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FetcherStatusResponse>() {
                    @Override
                    public void accept(FetcherStatusResponse response) throws Exception {
                        parseCmdUpdate(response, cmdItem, callback);
                    }
                }));
    }

    private void parseCmdUpdate(FetcherStatusResponse response, CmdItem cmdItem, OnCmdCallback callback) {
        // Only the body's presence and result are checked; on success the caller's own item is
        // echoed back, not anything parsed from the response.
        if (response.data == null || !"success".equals(response.result)) {
            callback.onCmdFail(response.result, response.detail);
            return;
        }

        if (cmdItem != null) {
            callback.onCmdSuccess(cmdItem);
        } else {
            callback.onCmdSuccess(null);
        }
    }
}
