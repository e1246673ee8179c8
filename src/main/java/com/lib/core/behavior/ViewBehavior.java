/*
 * Turns view-state requests into values posted on the matching LiveData of a shared
 * ViewBehaviorEvent, where an observer reacts to each post. The requests cover showing or hiding
 * loading, the empty and error views, toast loading and finishing the page. The overloads with no
 * text post an empty string instead.
 */
package com.lib.core.behavior;

import androidx.lifecycle.MutableLiveData;

import com.lib.core.IViewBehavior;

public class ViewBehavior extends MutableLiveData<Void> implements IViewBehavior {

    private final ViewBehaviorEvent mViewBehavior;

    public ViewBehavior(ViewBehaviorEvent viewBehaviorEvent) {
        mViewBehavior = viewBehaviorEvent;
    }

    @Override
    public void showLoadView(String tips) {
        // postValue hands the value to the main thread, so these methods can be called from any
        // thread. Several posts made before it runs collapse into the last one.
        mViewBehavior.getShowLoadView().postValue(tips);
    }

    @Override
    public void showLoadView() {
        showLoadView("");
    }

    @Override
    public void hideLoading() {
        mViewBehavior.getHideLoadView().postValue("");
    }

    @Override
    public void showEmptyView() {
        mViewBehavior.getEmptyView().postValue("");
    }

    @Override
    public void showErrorView() {
        mViewBehavior.getErrorView().postValue("");
    }

    @Override
    public void showToastLoadView() {
        showToastLoadView("");
    }

    @Override
    public void showToastLoadView(String msg) {
        mViewBehavior.getShowToastLoadView().postValue(msg);
    }

    @Override
    public void hideToastLoadView() {
        mViewBehavior.getHideToastLoadView().postValue("");
    }

    @Override
    public void finishActivity() {
        mViewBehavior.getFinishActivity().postValue("");
    }
}
