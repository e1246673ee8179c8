/*
 * Gives typed access to the two named views of the ce_activity_guard_manager layout, the
 * ryDeviceList RecyclerView and the title bar. Each static inflate or bind overload delegates to
 * ViewDataBinding, which creates the binding for that layout resource and passes both views to the
 * protected constructor. Overloads without a component argument fall back to the default binding
 * component.
 */
package com.drabenex.panda.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.me.R;

public abstract class CeActivityGuardManagerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView ryDeviceList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Receives the list and title bar already found in the inflated tree and keeps them in final
   * fields for the life of the binding.
   */
  protected CeActivityGuardManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryDeviceList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDeviceList = ryDeviceList;
    this.titleBar = titleBar;
  }

  /**
   * When attachToRoot is false, root may be null or may serve only to build layout parameters for
   * the inflated root.
   */
  @NonNull
  public static CeActivityGuardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityGuardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded untouched, so a null value gives the binding no component.
    return ViewDataBinding.<CeActivityGuardManagerBinding>inflateInternal(inflater, R.layout.ce_activity_guard_manager, root, attachToRoot, component);
  }

  @NonNull
  public static CeActivityGuardManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container, equivalent to passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityGuardManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeActivityGuardManagerBinding>inflateInternal(inflater, R.layout.ce_activity_guard_manager, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating; the view is looked up against this layout's
   * resource ID.
   */
  public static CeActivityGuardManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeActivityGuardManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CeActivityGuardManagerBinding)bind(component, view, R.layout.ce_activity_guard_manager);
  }
}
