package com.lib.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs work on a background pool or on the main thread. The pool grows with the work: a task may
 * block its thread while waiting for further tasks it posted here.
 */
public class ThreadUtils {

    private static final ExecutorService IO_EXECUTOR = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
            30L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    public static void runOnIOThread(Runnable runnable) {
        IO_EXECUTOR.execute(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
