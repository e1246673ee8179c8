/*
 * Base activity that wires a data-binding layout, a view model and an optional page status view
 * together. onCreate sets the status bar, binds the layout, obtains the view model, routes its
 * behavior events to the page-state methods here, creates the page status view and only then calls
 * initialize. The page-state methods forward to the page status view when one exists and otherwise
 * do nothing. onDestroy dismisses the toast loading, unbinds the layout and detaches the view
 * model from this lifecycle.
 */
package com.lib.core;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lib.common.utils.StatusBarUtil;
import com.lib.common.utils.ToastUtils;
import com.lib.widgets.statusview.IPageStatusView;

public abstract class BaseActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity implements IViewBehavior {
    protected VM mViewModel;
    protected B mBinding;
    protected Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Changed only when a page status view is present; finishActivity resets it to false.
     */
    protected volatile boolean isShowToastLoading = false;
    protected static volatile boolean isExit = false;

    protected IPageStatusView mPageStatusView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_FFFFFF));
        // initViewBehavior reads mViewModel, so the view model must exist first. initialize runs
        // last so subclasses can use the binding, the view model and mPageStatusView.
        initBinding();
        initViewModel();
        initViewBehavior();
        initPageStatusView();
        initialize(savedInstanceState);
    }

    private void initPageStatusView() {
        mPageStatusView = createPageStatusView();
    }

    protected abstract void initialize(Bundle savedInstanceState);

    private void initBinding() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Setting this activity as lifecycle owner lets LiveData used in the layout's expressions
        // update the views.
        mBinding.setLifecycleOwner(this);
    }

    protected abstract int getLayoutId();

    private void initViewModel() {
        mViewModel = createViewModel();
        // Without an override, a plain BaseViewModel scoped to this activity is used. A fragment
        // of this activity that also falls back gets the same instance, because both ask this
        // activity's provider for BaseViewModel.class.
        if (mViewModel == null) {
            mViewModel = (VM) createViewModel(this, BaseViewModel.class);
        }
        getLifecycle().addObserver(mViewModel);
    }

    /**
     * The method's own VM parameter hides the class's VM, so the return type is whatever class is
     * passed in.
     */
    public <VM extends ViewModel> VM createViewModel(Class<VM> viewModelClass) {
        return createViewModel(this, viewModelClass);
    }

    public <VM extends ViewModel> VM createViewModel(FragmentActivity activity, Class<VM> viewModelClass) {
        // AndroidViewModelFactory needs the class to have a public constructor taking only the
        // Application, and repeated requests for one class return the instance this activity
        // already holds.
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get((Class<VM>) viewModelClass);
    }

    protected B getBinding() {
        return mBinding;
    }

    protected VM getViewModel() {
        return mViewModel;
    }

    protected IPageStatusView createPageStatusView() {
        return null;
    }

    protected VM createViewModel() {
        return null;
    }

    /**
     * Each event object from the view model is observed with this activity as owner and sent to
     * the page-state method of the same name. An override that skips super loses these routes.
     */
    protected void initViewBehavior() {
        mViewModel.getViewBehaviorEvent().getShowLoadView().observe(this, this::showLoadView);
        mViewModel.getViewBehaviorEvent().getHideLoadView().observe(this, aVoid -> hideLoading());
        mViewModel.getViewBehaviorEvent().getEmptyView().observe(this, aVoid -> showEmptyView());
        mViewModel.getViewBehaviorEvent().getErrorView().observe(this, aVoid -> showErrorView());
        mViewModel.getViewBehaviorEvent().getFinishActivity().observe(this, aVoid -> finishActivity());
        mViewModel.getViewBehaviorEvent().getShowToastLoadView().observe(this, this::showToastLoadView);
        mViewModel.getViewBehaviorEvent().getHideToastLoadView().observe(this, aVoid -> hideToastLoadView());
    }

    public void showLoadView(String msg) {
        if (mPageStatusView != null) {
            mPageStatusView.showLoadView(msg);
        }
    }

    public void showLoadView() {
        showLoadView("");
    }

    @Override
    public void hideLoading() {
        if (mPageStatusView != null) {
            mPageStatusView.dismissLoadView();
        }
    }

    @Override
    public void showEmptyView() {
        if (mPageStatusView != null) {
            mPageStatusView.showEmptyView();
        }
    }

    @Override
    public void showErrorView() {
        if (mPageStatusView != null) {
            mPageStatusView.showErrorView();
        }
    }

    @Override
    public void showToastLoadView() {
        showToastLoadView("");
    }

    @Override
    public void showToastLoadView(String msg) {
        if (mPageStatusView != null) {
            isShowToastLoading = true;
            mPageStatusView.showToastLoadView(msg);
        }
    }

    @Override
    public void hideToastLoadView() {
        if (mPageStatusView != null) {
            isShowToastLoading = false;
            mPageStatusView.dismissToastLoadView();
        }
    }

    public void finishActivity() {
        isShowToastLoading = false;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtils.dismissLoading();//activity销毁时dismiss Toast Loading缓存
        if (mBinding != null) {
            mBinding.unbind();
        }
        if (mViewModel != null) {
            getLifecycle().removeObserver(mViewModel);
        }
    }
}
