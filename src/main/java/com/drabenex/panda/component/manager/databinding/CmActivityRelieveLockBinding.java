/*
 * Gives typed access to seven views of the cm_activity_relieve_lock layout, including a
 * RemoveLockView and a ConstraintLayout wrapper. Either inflate creates the tree or bind attaches
 * to an existing one. ViewDataBinding then builds the concrete subclass, which locates each view
 * and passes it to the protected constructor. Overloads without a component look up the default
 * one and forward to the deprecated versions.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.devices.DevicesRecycleView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.relieve.RemoveLockView;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;
import com.drabenex.panda.component.manager.widget.LockTimeView;

public abstract class CmActivityRelieveLockBinding extends ViewDataBinding {
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  @NonNull
  public final RemoveLockView viewRemoveLock;

  @NonNull
  public final LockTimeView viewSetTime;

  /**
   * Here viewTip is a FrameLayout, filled from bindings[3] for R.id.view_tip; the timing screen's
   * binding has a different type under the same field name.
   */
  @NonNull
  public final FrameLayout viewTip;

  /**
   * Filled from bindings[4]; unlike the lock-screen-now binding, viewWrapper is a ConstraintLayout
   * here, so code shared across screens cannot assume one type.
   */
  @NonNull
  public final ConstraintLayout viewWrapper;

  /**
   * Parameter order must match the subclass's super call slot for slot.
   */
  protected CmActivityRelieveLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DevicesRecycleView ryDevices, CommonTitleBar titleBar, GuardStopLayout viewGuardStop,
      RemoveLockView viewRemoveLock, LockTimeView viewSetTime, FrameLayout viewTip,
      ConstraintLayout viewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.titleBar = titleBar;
    this.viewGuardStop = viewGuardStop;
    this.viewRemoveLock = viewRemoveLock;
    this.viewSetTime = viewSetTime;
    this.viewTip = viewTip;
    this.viewWrapper = viewWrapper;
  }

  @NonNull
  public static CmActivityRelieveLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the registered default component, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_relieve_lock, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityRelieveLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the views are added to root before the binding is returned.
    return (CmActivityRelieveLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_relieve_lock, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityRelieveLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_relieve_lock, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityRelieveLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates detached views; the caller attaches the returned root.
    return (CmActivityRelieveLockBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_relieve_lock, null, false, component);
  }

  public static CmActivityRelieveLockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CmActivityRelieveLockBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds views that already exist, without inflating.
    return (CmActivityRelieveLockBinding)bind(component, view, R.layout.cm_activity_relieve_lock);
  }
}
