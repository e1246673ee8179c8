/*
 * Binds the cm_activity_add_study_model layout to seven typed view fields: a title bar, a
 * TipLayout, two text views, a RoundFrameLayout, a TimeSettingView and a WeekdayLayout. Instances
 * come from the static inflate methods, which create the view tree from the layout, or from bind,
 * which attaches to a tree already inflated. ViewDataBinding does the work and returns the
 * concrete subclass. Each shorter overload supplies DataBindingUtil's default component and
 * forwards to a deprecated one that takes the component as Object.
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

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.RoundFrameLayout;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.drabenex.panda.component.manager.widget.TipLayout;
import com.drabenex.panda.component.manager.widget.WeekdayLayout;

public abstract class CmActivityAddStudyModelBinding extends ViewDataBinding {
  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final TextView tvSetTitle;

  @NonNull
  public final RoundFrameLayout viewSetTime;

  @NonNull
  public final TimeSettingView viewTimeSelect;

  @NonNull
  public final WeekdayLayout viewWeekday;

  /**
   * The parameter order differs from the index order used in CmActivityAddStudyModelBindingImpl,
   * so a subclass must pass each view to its matching parameter rather than by position; for
   * example, tipLayout comes first here but sits at index 2 there.
   */
  protected CmActivityAddStudyModelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TipLayout tipLayout, CommonTitleBar titleBar, TextView tvBtnOk,
      TextView tvSetTitle, RoundFrameLayout viewSetTime, TimeSettingView viewTimeSelect,
      WeekdayLayout viewWeekday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.tvBtnOk = tvBtnOk;
    this.tvSetTitle = tvSetTitle;
    this.viewSetTime = viewSetTime;
    this.viewTimeSelect = viewTimeSelect;
    this.viewWeekday = viewWeekday;
  }

  @NonNull
  public static CmActivityAddStudyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree becomes a child of root; with false, root only lends
    // layout parameters and the caller attaches the tree later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddStudyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAddStudyModelBinding>inflateInternal(inflater, R.layout.cm_activity_add_study_model, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAddStudyModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddStudyModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag give an unattached tree whose root has no parent layout
    // parameters.
    return ViewDataBinding.<CmActivityAddStudyModelBinding>inflateInternal(inflater, R.layout.cm_activity_add_study_model, null, false, component);
  }

  public static CmActivityAddStudyModelBinding bind(@NonNull View view) {
    // Wraps a view already inflated from cm_activity_add_study_model, reusing the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAddStudyModelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's layout is cm_activity_add_study_model, so passing a view from
    // another layout does not yield this type.
    return (CmActivityAddStudyModelBinding)bind(component, view, R.layout.cm_activity_add_study_model);
  }
}
