/*
 * Gives typed access to the two named views of the ce_activity_supervise_devices layout, the
 * rySuperviseDevices RecyclerView and the title bar. Every static inflate and bind overload
 * reaches ViewDataBinding, which creates the binding for that layout resource and passes both
 * views to the protected constructor. Overloads without a component argument use the default
 * binding component.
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

public abstract class CeActivitySuperviseDevicesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rySuperviseDevices;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Receives the RecyclerView and title bar already found in the tree; the final fields make these
   * references fixed for the binding's lifetime.
   */
  protected CeActivitySuperviseDevicesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rySuperviseDevices, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rySuperviseDevices = rySuperviseDevices;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CeActivitySuperviseDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root, possibly null,
    // only affects layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivitySuperviseDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as given, so passing null leaves the binding without a component.
    return ViewDataBinding.<CeActivitySuperviseDevicesBinding>inflateInternal(inflater, R.layout.ce_activity_supervise_devices, root, attachToRoot, component);
  }

  @NonNull
  public static CeActivitySuperviseDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false under the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivitySuperviseDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeActivitySuperviseDevicesBinding>inflateInternal(inflater, R.layout.ce_activity_supervise_devices, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout; no new views are created.
   */
  public static CeActivitySuperviseDevicesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeActivitySuperviseDevicesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base lookup uses this layout's resource ID, and the cast relies on it returning this
    // type.
    return (CeActivitySuperviseDevicesBinding)bind(component, view, R.layout.ce_activity_supervise_devices);
  }
}
