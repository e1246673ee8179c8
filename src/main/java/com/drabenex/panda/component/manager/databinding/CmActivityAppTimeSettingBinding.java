/*
 * Exposes the eleven identified views of layout cm_activity_app_time_setting as public final
 * fields. These are a title bar, a tip area, a time title row with its text, time selection and
 * time setting widgets, a group name row, an add text, an app list and an OK text. Static inflate
 * methods create the tree and holder in one step, and bind attaches a holder to a tree built
 * elsewhere. Each route hands this layout id to ViewDataBinding, and a concrete subclass supplies
 * the views in the constructor's parameter order.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.TimeSelectedView;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.drabenex.panda.component.manager.widget.TipLayout;

public abstract class CmActivityAppTimeSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvAddApp;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewGroupName;

  @NonNull
  public final TimeSelectedView viewTimeSelect;

  @NonNull
  public final TimeSettingView viewTimeSetting;

  @NonNull
  public final LinearLayout viewTimeTitle;

  /**
   * The parameter order must match the order in which the subclass casts its mapped views.
   * Swapping two views of the same type, such as the four TextViews, would compile but would point
   * the fields at the wrong widgets.
   */
  protected CmActivityAppTimeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, TipLayout tipLayout, CommonTitleBar titleBar,
      TextView tvAddApp, TextView tvBtnOk, TextView tvGroupName, TextView tvTitle,
      ConstraintLayout viewGroupName, TimeSelectedView viewTimeSelect,
      TimeSettingView viewTimeSetting, LinearLayout viewTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.tvAddApp = tvAddApp;
    this.tvBtnOk = tvBtnOk;
    this.tvGroupName = tvGroupName;
    this.tvTitle = tvTitle;
    this.viewGroupName = viewGroupName;
    this.viewTimeSelect = viewTimeSelect;
    this.viewTimeSetting = viewTimeSetting;
    this.viewTimeTitle = viewTimeTitle;
  }

  /**
   * Delegates with the default component, so callers that do not use a custom DataBindingComponent
   * need only this overload.
   */
  @NonNull
  public static CmActivityAppTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityAppTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that matches it, cast to this
    // type. attachToRoot follows the usual LayoutInflater rules.
    return ViewDataBinding.<CmActivityAppTimeSettingBinding>inflateInternal(inflater, R.layout.cm_activity_app_time_setting, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating without a parent. The returned root is detached.
   */
  @NonNull
  public static CmActivityAppTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityAppTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root with attachToRoot false gives no parent layout parameters, so the root's own size
    // attributes apply only after the caller adds it to a container.
    return ViewDataBinding.<CmActivityAppTimeSettingBinding>inflateInternal(inflater, R.layout.cm_activity_app_time_setting, null, false, component);
  }

  /**
   * Binds an existing view using the default component.
   */
  public static CmActivityAppTimeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityAppTimeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id so the base class can check that the view belongs to this layout
    // before casting.
    return (CmActivityAppTimeSettingBinding)bind(component, view, R.layout.cm_activity_app_time_setting);
  }
}
