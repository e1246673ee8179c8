/*
 * Wraps the cm_activity_limit_usable_app_list layout in a typed binding whose two final fields
 * hold its RecyclerView and CommonTitleBar. Each inflate or bind overload that takes no component
 * reads DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin calls
 * into ViewDataBinding and casts the result to this abstract type.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityLimitUsableAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Subclasses supply the views they located; both fields are assigned once here and stay fixed
   * for the life of the binding.
   */
  protected CmActivityLimitUsableAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CmActivityLimitUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() yields null unless one was registered through
    // DataBindingUtil.setDefaultComponent, and that null is forwarded as is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_limit_usable_app_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLimitUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root still supplies layout parameters for the
    // inflated root view, but the view is not added to it.
    return (CmActivityLimitUsableAppListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_limit_usable_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityLimitUsableAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_limit_usable_app_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLimitUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CmActivityLimitUsableAppListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_limit_usable_app_list, null, false, component);
  }

  public static CmActivityLimitUsableAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CmActivityLimitUsableAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // No views are created here; the existing tree is wrapped and looked up under this layout's
    // id.
    return (CmActivityLimitUsableAppListBinding)bind(component, view, R.layout.cm_activity_limit_usable_app_list);
  }
}
