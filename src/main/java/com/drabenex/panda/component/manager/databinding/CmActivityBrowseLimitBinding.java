/*
 * Keeps typed handles to the four identified views of layout cm_activity_browse_limit: a devices
 * list, a limit list, a title bar and a guard-stop layout. A caller gets an instance either by
 * inflating through one of the static methods or by binding a view already inflated. Both go
 * through ViewDataBinding with this layout id, and a concrete subclass passes the located views
 * into the constructor, which makes the fields final.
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
import com.lib.widgets.devices.DevicesRecycleView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;

public abstract class CmActivityBrowseLimitBinding extends ViewDataBinding {
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final RecyclerView ryLimitList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  /**
   * The subclass gives these views in parameter order. Both list parameters are
   * RecyclerView-based, so an order mistake would still compile and swap them.
   */
  protected CmActivityBrowseLimitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DevicesRecycleView ryDevices, RecyclerView ryLimitList,
      CommonTitleBar titleBar, GuardStopLayout viewGuardStop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.ryLimitList = ryLimitList;
    this.titleBar = titleBar;
    this.viewGuardStop = viewGuardStop;
  }

  /**
   * Same as the deprecated four-argument form with the default component filled in.
   */
  @NonNull
  public static CmActivityBrowseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityBrowseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot keep their LayoutInflater meaning. A null root with false gives an
    // unattached tree.
    return ViewDataBinding.<CmActivityBrowseLimitBinding>inflateInternal(inflater, R.layout.cm_activity_browse_limit, root, attachToRoot, component);
  }

  /**
   * Single-argument convenience form for inflating without a container.
   */
  @NonNull
  public static CmActivityBrowseLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityBrowseLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes root to null and attachToRoot to false.
    return ViewDataBinding.<CmActivityBrowseLimitBinding>inflateInternal(inflater, R.layout.cm_activity_browse_limit, null, false, component);
  }

  public static CmActivityBrowseLimitBinding bind(@NonNull View view) {
    // Uses the default component to wrap an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityBrowseLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind matches the view against this layout id before the cast.
    return (CmActivityBrowseLimitBinding)bind(component, view, R.layout.cm_activity_browse_limit);
  }
}
