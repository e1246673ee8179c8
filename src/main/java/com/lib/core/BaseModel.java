/*
 * Base model that collects RxJava disposables and holds its view model weakly. bind sets the
 * reference, and unBind clears the disposables, drops both references and then calls the
 * subclass's onDestroy.
 */
package com.lib.core;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class BaseModel<M extends IBaseViewModel> {

    protected CompositeDisposable mComposite = new CompositeDisposable();
    protected WeakReference<M> mViewModel;

    protected void addComposite(Disposable disposable) {
        mComposite.add(disposable);
    }

    protected void bind(M vm) {
        mViewModel = new WeakReference<M>(vm);
    }

    protected void unBind() {
        if (mComposite != null) {
            mComposite.clear();
            // From here on mComposite stays null, so addComposite must not be called after unBind.
            mComposite = null;
        }
        mViewModel = null;
        onDestroy();
    }

    protected abstract void onDestroy();

    public M getViewModel() {
        return mViewModel == null ? null : mViewModel.get();
    }
}
