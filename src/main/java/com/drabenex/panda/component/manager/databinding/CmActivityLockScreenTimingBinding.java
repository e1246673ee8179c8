/*
 * Gives typed access to the eleven views of the cm_activity_lock_screen_timing layout, among them
 * a RecyclerView, three TextViews and several custom widgets. inflate creates the views from the
 * layout or bind wraps existing ones. In both cases ViewDataBinding builds the concrete subclass,
 * which finds each view and passes it to the protected constructor to fill the public final
 * fields. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.RoundFrameLayout;
import com.lib.widgets.devices.DevicesRecycleView;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.drabenex.panda.component.manager.widget.TipLayout;
import com.drabenex.panda.component.manager.widget.WeekdayLayout;

public abstract class CmActivityLockScreenTimingBinding extends ViewDataBinding {
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final RecyclerView rySleepList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Filled from bindings[8], the view with id R.id.tv_btn_ok; tvRecord and tvTip come from slots 9
   * and 4.
   */
  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  @NonNull
  public final RoundFrameLayout viewSetTime;

  @NonNull
  public final TimeSettingView viewTimeSelect;

  @NonNull
  public final TipLayout viewTip;

  @NonNull
  public final WeekdayLayout viewWeekday;

  /**
   * Three parameters share the TextView type, so reordering them here or in the subclass's super
   * call would still compile but hand each field the wrong view; keep both sequences aligned.
   */
  protected CmActivityLockScreenTimingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DevicesRecycleView ryDevices, RecyclerView rySleepList,
      CommonTitleBar titleBar, TextView tvBtnOk, TextView tvRecord, TextView tvTip,
      GuardStopLayout viewGuardStop, RoundFrameLayout viewSetTime, TimeSettingView viewTimeSelect,
      TipLayout viewTip, WeekdayLayout viewWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.rySleepList = rySleepList;
    this.titleBar = titleBar;
    this.tvBtnOk = tvBtnOk;
    this.tvRecord = tvRecord;
    this.tvTip = tvTip;
    this.viewGuardStop = viewGuardStop;
    this.viewSetTime = viewSetTime;
    this.viewTimeSelect = viewTimeSelect;
    this.viewTip = viewTip;
    this.viewWeekday = viewWeekday;
  }

  @NonNull
  public static CmActivityLockScreenTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component is registered, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_lock_screen_timing, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLockScreenTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views join root; either way root supplies layout
    // parameters for the new root view.
    return (CmActivityLockScreenTimingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_lock_screen_timing, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityLockScreenTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.cm_activity_lock_screen_timing, null, false, component)
   */
  @NonNull
  @Deprecated
  public static CmActivityLockScreenTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from the layout's root element are dropped and the caller
    // must attach the returned root view.
    return (CmActivityLockScreenTimingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cm_activity_lock_screen_timing, null, false, component);
  }

  public static CmActivityLockScreenTimingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static CmActivityLockScreenTimingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing tree under this layout's id instead of inflating, so the views must
    // already exist.
    return (CmActivityLockScreenTimingBinding)bind(component, view, R.layout.cm_activity_lock_screen_timing);
  }
}
