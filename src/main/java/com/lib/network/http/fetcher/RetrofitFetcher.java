package com.lib.network.http.fetcher;

import com.google.gson.Gson;
import com.lib.network.http.CustomGsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Fetcher that talks to a server through Retrofit: Gson bodies, RxJava2 observables, and the
 * response check of getResponseCheckValid run on every body before it is parsed.
 */
public abstract class RetrofitFetcher<T, U> implements Fetcher<T, U> {

    protected Retrofit createRetrofit(OkHttpClient okHttpClient, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(CustomGsonConverterFactory.create(new Gson(), getResponseCheckValid()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * null runs no check.
     */
    protected IResponseCheckValid getResponseCheckValid() {
        return null;
    }
}
