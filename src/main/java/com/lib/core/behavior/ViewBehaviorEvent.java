/*
 * Holds one lazily created ViewBehaviorLiveData per view event. Each getter builds its field
 * through createLiveData on the first call and stores it, so later calls return that same
 * instance. Because of this, the code that posts and the code that observes share one object.
 */
package com.lib.core.behavior;

public class ViewBehaviorEvent {

    /** 显示加载动画*/
    private ViewBehaviorLiveData<String> mShowLoadView;
    /** 隐藏加载动画*/
    private ViewBehaviorLiveData<String> mHideLoadView;
    /** 空页面*/
    private ViewBehaviorLiveData<String> mEmptyView;
    /** 错误页面*/
    private ViewBehaviorLiveData<String> mErrorView;
    /** 关闭页面*/
    private ViewBehaviorLiveData<String> mFinishView;
    /**显示loading弹窗*/
    private ViewBehaviorLiveData<String> mShowToastLoadView;
    /**隐藏loading弹窗*/
    private ViewBehaviorLiveData<String> mHideToastLoadView;

    public ViewBehaviorLiveData<String> getShowLoadView(){
        return mShowLoadView = createLiveData(mShowLoadView);
    }

    public ViewBehaviorLiveData<String> getHideLoadView(){
        return mHideLoadView = createLiveData(mHideLoadView);
    }

    public ViewBehaviorLiveData<String> getEmptyView(){
        return mEmptyView = createLiveData(mEmptyView);
    }

    public ViewBehaviorLiveData<String> getErrorView(){
        return mErrorView = createLiveData(mErrorView);
    }

    /**
     * Backs the field mFinishView, although the getter is named getFinishActivity.
     */
    public ViewBehaviorLiveData<String> getFinishActivity(){
        return mFinishView = createLiveData(mFinishView);
    }

    public ViewBehaviorLiveData<String> getShowToastLoadView(){
        return mShowToastLoadView = createLiveData(mShowToastLoadView);
    }

    public ViewBehaviorLiveData<String> getHideToastLoadView(){
        return mHideToastLoadView = createLiveData(mHideToastLoadView);
    }

    protected <T> ViewBehaviorLiveData<T> createLiveData(ViewBehaviorLiveData<T> liveData) {
        // Returns the given instance when it is non-null, otherwise a new one. The getters assign
        // the result back to their field, which is what keeps each field created only once.
        // Subclasses may override this to supply another instance.
        return liveData == null ? new ViewBehaviorLiveData<>() : liveData;
    }
}
