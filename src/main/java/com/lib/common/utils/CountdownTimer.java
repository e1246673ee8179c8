/*
 * Counts down from a given number on a fixed period using an RxJava interval, and reports each
 * remaining value and then completion to registered listeners on the main thread. startInterval
 * cancels any running countdown first, so only one is active per instance. The remaining number
 * and the running flag are shared state: each tick updates them and cancelInterval resets them.
 * Listener registration, start and the getters throw unless called on the main thread.
 */
package com.lib.common.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 倒计时工具
 */

public class CountdownTimer {

    private final List<ICountdownListener> COUNTDOWN_LISTENER_LIST = new ArrayList<>();

    private boolean sIsInTiming = false;
    private long sCurrentNumber;
    private Disposable sDisposable;

    /**
     * 添加监听
     */
    public void addCountdownListener(final ICountdownListener countdownListener) {
        if (null == countdownListener) {
            return;
        }

        checkMainThread();
        COUNTDOWN_LISTENER_LIST.add(countdownListener);
    }

    /**
     * 移除监听
     */
    public void removeCountdownListener(final ICountdownListener countdownListener) {
        if (null == countdownListener) {
            return;
        }

        checkMainThread();
        COUNTDOWN_LISTENER_LIST.remove(countdownListener);
    }

    public void startInterval(long count, long interval, TimeUnit timeUnit) {
        checkMainThread();

        cancelInterval();

        sIsInTiming = true;
        sCurrentNumber = count;
        // intervalRange(1, count + 1) emits 1 through count + 1, the first one at once; for count
        // 3 the ticks give 3, 2 and 1 left, then 0, which means finished.
        final long realCount = count + 1;
        sDisposable = Observable
                .intervalRange(1, realCount, 0, interval, timeUnit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            final long tempNumLeft = realCount - aLong;
            final boolean isFinish = tempNumLeft == 0;
            sCurrentNumber = isFinish ? -1 : tempNumLeft;

            sIsInTiming = !isFinish;
            // Iterates over a copy so a listener may add or remove listeners from inside its
            // callback without a ConcurrentModificationException.
            for (final ICountdownListener listener : new ArrayList<>(COUNTDOWN_LISTENER_LIST)) {
                if (isFinish) {
                    listener.onComplete();
                } else {
                    listener.onNumber(tempNumLeft);
                }
            }
        });
    }

    public long getCurrentNumber() {
        checkMainThread();
        return sCurrentNumber;
    }

    public boolean isInTiming() {
        checkMainThread();
        return sIsInTiming;
    }

    public void cancelInterval() {
        if (null != sDisposable && !sDisposable.isDisposed()) {
            sDisposable.dispose();
        }
        sIsInTiming = false;
        // -1 marks that no countdown is running, the same value a finished countdown leaves.
        sCurrentNumber = -1;
    }

    private void checkMainThread() {
        if (!ThreadUtils.isMainThread()) {
            throw new RuntimeException("请在主线程调用方法");
        }
    }

    public interface ICountdownListener {
        void onNumber(final long number);

        void onComplete();
    }
}
