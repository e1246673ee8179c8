/*
 * Lazy singleton that holds one OkHttpClient, created on the first getInstance call, and
 * RequestCall runs every built request on it. getDelivery gives an executor that posts tasks to
 * the main looper.
 */
package com.lib.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app shares, and an executor that runs on the main thread.
 */
public class OkHttpUtils {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile OkHttpUtils sInstance;

    private final OkHttpClient mOkHttpClient;

    private OkHttpUtils() {
        mOkHttpClient = new OkHttpClient();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Each call makes a new executor, and each task gets a new Handler; tasks run later on the
     * main thread, never inline.
     */
    public Executor getDelivery() {
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(Looper.getMainLooper()).post(command);
            }
        };
    }
}
