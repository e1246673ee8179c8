/*
 * Binds the cm_activity_study_mode layout to typed view references: a devices list, a study list,
 * a title bar, a guard-stop view and a tip view. Every static factory here funnels into
 * ViewDataBinding with that one layout id. The data binding library then creates the concrete
 * subclass, which finds each view and hands it to the protected constructor to be stored in the
 * public final fields.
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
import com.drabenex.panda.component.manager.widget.TipLayout;

public abstract class CmActivityStudyModeBinding extends ViewDataBinding {
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final RecyclerView ryStudyList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  @NonNull
  public final TipLayout viewStudyTip;

  protected CmActivityStudyModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DevicesRecycleView ryDevices, RecyclerView ryStudyList, CommonTitleBar titleBar,
      GuardStopLayout viewGuardStop, TipLayout viewStudyTip) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // shown next passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.ryStudyList = ryStudyList;
    this.titleBar = titleBar;
    this.viewGuardStop = viewGuardStop;
    this.viewStudyTip = viewStudyTip;
  }

  @NonNull
  public static CmActivityStudyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityStudyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityStudyModeBinding>inflateInternal(inflater, R.layout.cm_activity_study_mode, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityStudyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityStudyModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the view comes back detached and its XML layout params
    // are not resolved against a parent.
    return ViewDataBinding.<CmActivityStudyModeBinding>inflateInternal(inflater, R.layout.cm_activity_study_mode, null, false, component);
  }

  public static CmActivityStudyModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityStudyModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of cm_activity_study_mode.
    return (CmActivityStudyModeBinding)bind(component, view, R.layout.cm_activity_study_mode);
  }
}
