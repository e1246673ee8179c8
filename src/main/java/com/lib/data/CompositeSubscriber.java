package com.lib.data;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes a request for a manager that lives as long as the app: the subscription stays in the
 * manager's composite only while it runs, so that a finished request and its callback are let go.
 */
public final class CompositeSubscriber {

    private CompositeSubscriber() {
    }

    public static <T> void subscribe(final CompositeDisposable composite, Observable<T> source, Consumer<T> consumer) {
        final AtomicReference<Disposable> subscription = new AtomicReference<>();
        Disposable disposable = source.doFinally(new Action() {
            @Override
            public void run() throws Exception {
                Disposable self = subscription.getAndSet(Disposables.disposed());
                if (self != null) {
                    composite.delete(self);
                }
            }
        }).subscribe(consumer);
        composite.add(disposable);
        // The request may have ended already, before subscribe returned.
        if (!subscription.compareAndSet(null, disposable)) {
            composite.delete(disposable);
        }
    }
}
