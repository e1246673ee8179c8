/*
 * Builds CmdManagerApi from a Retrofit instance on the host given by NetConstance. Any stream
 * error is turned into an empty FetcherStatusResponse, so subscribers get a value instead of
 * onError. Callers must read the response itself to tell failure from success.
 */
package com.lib.data.cmd.api;

import com.lib.data.cmd.data.CmdData;
import com.lib.data.cmd.request.CmdGetRequest;
import com.lib.data.cmd.request.CmdUpdateRequest;
import com.lib.network.NetConstance;
import com.lib.network.http.FetcherStatusResponse;
import com.lib.network.http.HttpBaseFetcher;
import com.lib.network.http.ResponseCmdFormatDataCheckValid;
import com.lib.network.http.fetcher.IResponseCheckValid;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class CmdManagerFetcher extends HttpBaseFetcher {

    private CmdManagerApi mApi;

    public CmdManagerFetcher() {
        // getBaseUrl is an overridable method called from the constructor, so a subclass override
        // runs before that subclass's own fields are set.
        mApi = createRetrofit(getBaseUrl()).create(CmdManagerApi.class);
    }

    public Observable<FetcherStatusResponse<CmdData>> getCmd(CmdGetRequest request) {

        // The request turns itself into the map of form fields sent by the form-encoded POST.
        return mApi.getCmd(request.getRequestMap(request)).onErrorReturn(new Function<Throwable, FetcherStatusResponse<CmdData>>() {
            @Override
            public FetcherStatusResponse<CmdData> apply(Throwable throwable) throws Exception {
                // A network or parse error becomes an empty response rather than an error signal.
                return new FetcherStatusResponse();
            }

        });
    }

    public Observable<FetcherStatusResponse> updateCmd(CmdUpdateRequest request) {
        return mApi.updateCmd(request).onErrorReturn(new Function<Throwable, FetcherStatusResponse>() {

            @Override
            public FetcherStatusResponse apply(Throwable throwable) throws Exception {
                return new FetcherStatusResponse();
            }
        });
    }

    @Override
    protected IResponseCheckValid getResponseCheckValid() {
        // Overrides the base class hook with the command-format validity check.
        return new ResponseCmdFormatDataCheckValid();
    }

    @Override
    protected String getBaseUrl() {
        return NetConstance.getHost();
    }
}
