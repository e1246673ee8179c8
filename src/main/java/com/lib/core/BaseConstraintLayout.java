/*
 * Base ConstraintLayout that inflates its own data-binding layout and acts as its own lifecycle
 * owner and view model store, so it can hold a view model the way a screen does. Every constructor
 * runs initView, which inflates, tags, binds, obtains the view model, observes its behavior events
 * and then calls initialize. Its lifecycle stays at INITIALIZED until the view is attached,
 * becomes RESUMED on attach and DESTROYED on detach, when the binding is unbound and the view
 * model observer removed. The page-state methods do nothing here, so behavior events take effect
 * only through overrides.
 */
package com.lib.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.lib.service.api.IApplicationApi;
import com.lib.service.core.Servicer;

public abstract class BaseConstraintLayout<B extends ViewDataBinding, VM extends BaseViewModel> extends ConstraintLayout implements IViewBehavior, LifecycleOwner, ViewModelStoreOwner {
    protected VM mViewModel;
    protected B mBinding;
    protected Context mContext;
    /**
     * Field initializers run right after the super constructor returns, so the registry exists
     * before initView uses it.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public BaseConstraintLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from the constructor, so the abstract hooks run before any subclass constructor body
     * or field initializer, and subclass fields they read still hold default values.
     */
    private void initView(Context context) {
        mContext = context;

        inflate(context, getLayoutId(), this);
        setTag(getViewTag());

        mBinding = DataBindingUtil.bind(this);

        initViewModel();
        initViewBehavior();

        initialize();
    }

    /**
     *
     * @return tag - tag标识
     */
    protected abstract String getViewTag();

    protected abstract void initialize();

    /**
     *
     * @return layoutID
     */
    protected abstract int getLayoutId();

    private void initViewModel() {
        mViewModel = createViewModel();
        if (mViewModel == null) {
            // Without an override, a BaseViewModel is kept in this view's own store, so each
            // layout instance gets its own.
            mViewModel = (VM) createViewModel(this, BaseViewModel.class);
        }
        if (getLifecycle() != null) {
            getLifecycle().addObserver(mViewModel);
        }
    }

    /**
     * viewModel生命周期获取
     * @return ViewModel实例
     */
    protected VM createViewModel() {
        return null;
    }

    /**
     * 初始化View行为监听
     */
    protected void initViewBehavior() {
        // Observed with this view as owner. Only these five events are routed; the toast loading
        // events are not observed by this class.
        mViewModel.getViewBehaviorEvent().getShowLoadView().observe(this, this::showLoadView);
        mViewModel.getViewBehaviorEvent().getHideLoadView().observe(this, aVoid -> hideLoading());
        mViewModel.getViewBehaviorEvent().getEmptyView().observe(this, aVoid -> showEmptyView());
        mViewModel.getViewBehaviorEvent().getErrorView().observe(this, aVoid -> showErrorView());
        mViewModel.getViewBehaviorEvent().getFinishActivity().observe(this, aVoid -> finishActivity());
    }

    public <T extends ViewModel> T createViewModel(ViewModelStoreOwner viewModelStoreOwner, Class<T> viewModelClass) {
        // The Application for the factory comes from the IApplicationApi service, since a view has
        // no getApplication of its own.
        return new ViewModelProvider(viewModelStoreOwner, ViewModelProvider.AndroidViewModelFactory.getInstance(Servicer.getInstance().getService(IApplicationApi.class).getApplication())).get(viewModelClass);
    }

    private ViewModelStore mViewModelStore;

    /**
     * Returns the {@link ViewModelStore} of this view, creating it on first use.
     *
     * @return a {@code ViewModelStore}
     */
    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created on the first call and then kept for the life of this view object. The holder
        // from getLastNonConfigurationInstance is made by this class with no store in it, so the
        // first call ends with a new ViewModelStore.
        if (mViewModelStore == null) {
            NonConfigurationInstances nc =
                    (NonConfigurationInstances) getLastNonConfigurationInstance();
            if (nc != null) {
                // Restore the ViewModelStore from NonConfigurationInstances
                mViewModelStore = nc.viewModelStore;
            }
            if (mViewModelStore == null) {
                mViewModelStore = new ViewModelStore();
            }
        }
        return mViewModelStore;
    }

    private NonConfigurationInstances nc;
    /**
     * Returns a per-view holder made on the first call and reused on every later one.
     */
    private Object getLastNonConfigurationInstance() {
        if (nc == null) {
            nc = new NonConfigurationInstances();
        }
        return nc;
    }

    static final class NonConfigurationInstances {
        Object custom;
        ViewModelStore viewModelStore;
    }

    @Override
    public void showLoadView(String msg) {
        //nothing

    }

    @Override
    public void showLoadView() {
        showLoadView("");
    }

    @Override
    public void hideLoading() {
        //nothing
    }

    @Override
    public void showEmptyView() {
        //nothing
    }

    @Override
    public void showErrorView() {
        //nothing
    }

    @Override
    public void showToastLoadView() {
        //nothing
    }

    @Override
    public void showToastLoadView(String msg) {
        //nothing
    }

    @Override
    public void hideToastLoadView() {
        //nothing
    }

    @Override
    public void finishActivity() {
        //nothing
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attached, the view is live: the behavior events it observes reach it.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Runs on each detach, including a removal that is followed by re-adding the view.
        mLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        if (mBinding != null) {
            mBinding.unbind();
        }
        if (mViewModel != null && getLifecycle() != null) {
            getLifecycle().removeObserver(mViewModel);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return mLifecycleRegistry;
    }
}
