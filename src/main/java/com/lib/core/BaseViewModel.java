/*
 * Base view model that owns a behavior event object, a ViewBehavior built over it and an optional
 * model. Views observe getViewBehaviorEvent(), while the page-state calls here go to that
 * ViewBehavior, which holds the same event object. The lifecycle callbacks are empty hooks, and
 * onCleared unbinds the model.
 */
package com.lib.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lib.core.behavior.ViewBehavior;
import com.lib.core.behavior.ViewBehaviorEvent;

public class BaseViewModel<M extends BaseModel, VE extends ViewBehaviorEvent> extends AndroidViewModel implements IBaseViewModelLifecycle, IViewBehavior {
    protected M mModel;
    protected Context mContext;

    private final IViewBehavior mViewBehavior;
    private VE mViewBehaviorEvent;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        mContext = application.getApplicationContext();
        // Called from the constructor, so an override runs before the subclass's own fields are
        // initialized. A null result falls back to a plain ViewBehaviorEvent.
        mViewBehaviorEvent = (VE) createViewBehaviorEvent();
        if (mViewBehaviorEvent == null) {
            mViewBehaviorEvent = (VE) new ViewBehaviorEvent();
        }
        // Built after the event object is settled, so both share the one instance that every
        // observer sees.
        mViewBehavior = new ViewBehavior(mViewBehaviorEvent);
        // Same constructor-time rule as createViewBehaviorEvent. A null model is allowed and is
        // then never bound or unbound.
        mModel = createModel();
        if (mModel != null) {
            mModel.bind(this);
        }
    }

    public VE getViewBehaviorEvent() {
        return mViewBehaviorEvent;
    }

    protected M getModel() {
        return mModel;
    }

    @Override
    public void showLoadView(String msg) {
        mViewBehavior.showLoadView(msg);
    }

    @Override
    public void showLoadView() {
        showLoadView("");
    }

    @Override
    public void hideLoading() {
        mViewBehavior.hideLoading();
    }

    @Override
    public void showEmptyView() {
        mViewBehavior.showEmptyView();
    }

    @Override
    public void showErrorView() {
        mViewBehavior.showErrorView();
    }

    @Override
    public void showToastLoadView() {
        mViewBehavior.showToastLoadView();
    }

    @Override
    public void showToastLoadView(String msg) {
        mViewBehavior.showToastLoadView(msg);
    }

    @Override
    public void hideToastLoadView() {
        mViewBehavior.hideToastLoadView();
    }

    @Override
    public void finishActivity() {
        mViewBehavior.finishActivity();
    }

    public IViewBehavior getViewBehavior() {
        // Lets other code issue page-state calls through the same ViewBehavior without holding
        // this view model.
        return mViewBehavior;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Clears the model's disposables and its reference back to this view model once the view
     * model itself is let go: a screen that is recreated, or a fragment that goes while its
     * activity stays, keeps using it.
     */
    @Override
    protected void onCleared() {
        if (mModel != null) {
            mModel.unBind();
        }
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {

    }

    /**
     * 创建Model层对象
     *
     * @param <M> Model层泛型类型
     * @return 当前Model层Module对象
     */
    public <M extends BaseModel> M createModel() {
        return null;
    }

    public ViewBehaviorEvent createViewBehaviorEvent(){
        return null;
    }
}
