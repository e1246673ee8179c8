/*
 * Holds typed references to the seven views of the home tools layout. Five are LinearLayouts:
 * viewAppManager, viewBrowseLimit, viewLockTiming, viewStudyModel and viewToolTop. Two are
 * FrameLayouts: viewLockNow and viewLockRelieve. The inflate overloads without a component supply
 * the default data-binding component and delegate to the overloads that inflate the tools layout
 * through ViewDataBinding.inflateInternal. bind wraps a view already inflated from that layout.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutHomeToolsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout viewAppManager;

  @NonNull
  public final LinearLayout viewBrowseLimit;

  @NonNull
  public final FrameLayout viewLockNow;

  @NonNull
  public final FrameLayout viewLockRelieve;

  @NonNull
  public final LinearLayout viewLockTiming;

  @NonNull
  public final LinearLayout viewStudyModel;

  @NonNull
  public final LinearLayout viewToolTop;

  /**
   * A subclass passes the seven views in this order. Swapping two LinearLayouts would still
   * compile but would put the wrong view in a field.
   */
  protected ChLayoutHomeToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewAppManager, LinearLayout viewBrowseLimit, FrameLayout viewLockNow,
      FrameLayout viewLockRelieve, LinearLayout viewLockTiming, LinearLayout viewStudyModel,
      LinearLayout viewToolTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewAppManager = viewAppManager;
    this.viewBrowseLimit = viewBrowseLimit;
    this.viewLockNow = viewLockNow;
    this.viewLockRelieve = viewLockRelieve;
    this.viewLockTiming = viewLockTiming;
    this.viewStudyModel = viewStudyModel;
    this.viewToolTop = viewToolTop;
  }

  @NonNull
  public static ChLayoutHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeToolsBinding>inflateInternal(inflater, R.layout.ch_layout_home_tools, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the returned root itself.
    return ViewDataBinding.<ChLayoutHomeToolsBinding>inflateInternal(inflater, R.layout.ch_layout_home_tools, null, false, component);
  }

  public static ChLayoutHomeToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutHomeToolsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChLayoutHomeToolsBinding)bind(component, view, R.layout.ch_layout_home_tools);
  }
}
