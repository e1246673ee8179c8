/*
 * Base fragment that inflates a data-binding layout, obtains a view model and routes its behavior
 * events to page-state methods that forward to an optional page status view. onCreateView inflates
 * the binding. onViewCreated then gets the view model, attaches the observers, calls initialize
 * and only after that creates the page status view. onDestroy unbinds the layout and detaches the
 * view model from the fragment lifecycle.
 */
package com.lib.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lib.widgets.statusview.IPageStatusView;

public abstract class BaseFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends Fragment implements IViewBehavior {

    protected VM mViewModel;
    protected B mBinding;
    protected Context mContext;
    protected IPageStatusView mPageStatusView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = requireContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBinding.setLifecycleOwner(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initViewBehavior();
        // initialize runs before initPageStatusView, so on first view creation mPageStatusView is
        // still null and page-state calls made during initialize do nothing, unlike in
        // BaseActivity.
        initialize(savedInstanceState);
        initPageStatusView();
    }

    private void initPageStatusView() {
        mPageStatusView = createPageStatusView();
    }

    protected abstract void initialize(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    private void initViewModel() {
        mViewModel = createViewModel();
        if (mViewModel == null) {
            // Without an override, the fallback BaseViewModel is scoped to the host activity, so
            // it is the same instance the activity and its other fragments get when they fall back
            // too.
            mViewModel = (VM) createViewModel(requireActivity(), BaseViewModel.class);
        }
        getLifecycle().addObserver(mViewModel);
    }

    public <VM extends ViewModel> VM createViewModel(Class<VM> viewModelClass) {
        return createViewModel(requireActivity(), viewModelClass);
    }

    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> viewModelClass) {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // helpers work only while it is attached.
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get((Class<T>) viewModelClass);
    }

    protected VM createViewModel() {
        return null;
    }

    protected IPageStatusView createPageStatusView() {
        return null;
    }

    protected void initViewBehavior() {
        // Observers are tied to the view lifecycle rather than the fragment's. Only these five
        // events are routed; toast loading events are not.
        mViewModel.getViewBehaviorEvent().getShowLoadView().observe(getViewLifecycleOwner(), this::showLoadView);
        mViewModel.getViewBehaviorEvent().getHideLoadView().observe(getViewLifecycleOwner(), aVoid -> hideLoading());
        mViewModel.getViewBehaviorEvent().getEmptyView().observe(getViewLifecycleOwner(), aVoid -> showEmptyView());
        mViewModel.getViewBehaviorEvent().getErrorView().observe(getViewLifecycleOwner(), aVoid -> showErrorView());
        mViewModel.getViewBehaviorEvent().getFinishActivity().observe(getViewLifecycleOwner(), aVoid -> finishActivity());
    }

    @Override
    public void showLoadView(String msg) {
        if (mPageStatusView != null) {
            mPageStatusView.showLoadView(msg);
        }
    }

    @Override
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
        // Unlike BaseActivity, no flag records whether the toast loading is showing.
        if (mPageStatusView != null) {
            mPageStatusView.showToastLoadView(msg);
        }
    }

    @Override
    public void hideToastLoadView() {
        if (mPageStatusView != null) {
            mPageStatusView.dismissToastLoadView();
        }
    }

    public void finishActivity() {
        // Finishes the host activity and throws if the fragment is detached.
        requireActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mBinding != null) {
            mBinding.unbind();
        }
        if (mViewModel != null) {
            getLifecycle().removeObserver(mViewModel);
        }
    }
}
