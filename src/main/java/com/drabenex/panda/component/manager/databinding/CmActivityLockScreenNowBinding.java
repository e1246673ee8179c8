/*
 * Gives typed access to the seven views of the cm_activity_lock_screen_now layout. inflate creates
 * the views or bind wraps existing ones, and ViewDataBinding builds the concrete
 * CmActivityLockScreenNowBindingImpl. That class locates each view and passes it to the protected
 * constructor, so callers use the public final fields instead of findViewById. Overloads without a
 * component fetch the default one and forward to the deprecated overloads.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.devices.DevicesRecycleView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.lock.UnLockScreenView;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;
import com.drabenex.panda.component.manager.widget.LockTimeView;

public abstract class CmActivityLockScreenNowBinding extends ViewDataBinding {
  /**
   * Receives bindings[2] in the Impl, the view with id R.id.ry_devices; fields here are ordered by
   * name, not by those slot numbers.
   */
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  @NonNull
  public final UnLockScreenView viewLock;

  @NonNull
  public final LockTimeView viewSetTime;

  @NonNull
  public final FrameLayout viewWrapper;

  /**
   * Argument order must match the Impl's super call, which casts one bindings slot per parameter
   * in exactly this sequence.
   */
  protected CmActivityLockScreenNowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DevicesRecycleView ryDevices, CommonTitleBar titleBar,
      TextView tvTip, GuardStopLayout viewGuardStop, UnLockScreenView viewLock,
      LockTimeView viewSetTime, FrameLayout viewWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.titleBar = titleBar;
    this.tvTip = tvTip;
    this.viewGuardStop = viewGuardStop;
    this.viewLock = viewLock;
    this.viewSetTime = viewSetTime;
    this.viewWrapper = viewWrapper;
  }

  @NonNull
  public static CmActivityLockScreenNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_lock_screen_now, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLockScreenNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated views are added to root before the binding is returned.
    return (CmActivityLockScreenNowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_lock_screen_now, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityLockScreenNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_lock_screen_now, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLockScreenNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields detached views, and layout parameters on the
    // layout's root element are not applied. The caller attaches getRoot() itself, for example
    // through setContentView.
    return (CmActivityLockScreenNowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_lock_screen_now, null, false, component);
  }

  public static CmActivityLockScreenNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CmActivityLockScreenNowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Suits views already in place, such as those set by an activity, since nothing is inflated.
    return (CmActivityLockScreenNowBinding)bind(component, view, R.layout.cm_activity_lock_screen_now);
  }
}
