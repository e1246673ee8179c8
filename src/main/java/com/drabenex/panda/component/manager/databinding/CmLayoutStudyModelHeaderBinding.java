/*
 * Gives typed access to the eight views of cm_layout_study_model_header: four TextViews, a
 * RecyclerView, a plain View and two ConstraintLayouts. Every static factory funnels into
 * ViewDataBinding with that layout id. The library builds the concrete subclass, which finds each
 * view by id and passes them to the protected constructor in field-name order.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;

public abstract class CmLayoutStudyModelHeaderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final TextView tvAddStudyModel;

  @NonNull
  public final TextView tvStudyLimitTip;

  @NonNull
  public final TextView tvStudyRecordeTip;

  @NonNull
  public final TextView tvTipLimit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewUseListBox;

  @NonNull
  public final ConstraintLayout viewUseTip;

  /**
   * Because the parameters come in field-name order, the subclass reads its bindings array out of
   * sequence: slots 6, 8, 1, 7, 4, 5, 2, 3.
   */
  protected CmLayoutStudyModelHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, TextView tvAddStudyModel,
      TextView tvStudyLimitTip, TextView tvStudyRecordeTip, TextView tvTipLimit, View viewLine,
      ConstraintLayout viewUseListBox, ConstraintLayout viewUseTip) {
    // _localFieldCount is how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.tvAddStudyModel = tvAddStudyModel;
    this.tvStudyLimitTip = tvStudyLimitTip;
    this.tvStudyRecordeTip = tvStudyRecordeTip;
    this.tvTipLimit = tvTipLimit;
    this.viewLine = viewLine;
    this.viewUseListBox = viewUseListBox;
    this.viewUseTip = viewUseTip;
  }

  @NonNull
  public static CmLayoutStudyModelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmLayoutStudyModelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the header is added to root; otherwise a non-null root only
    // shapes its layout params.
    return ViewDataBinding.<CmLayoutStudyModelHeaderBinding>inflateInternal(inflater, R.layout.cm_layout_study_model_header, root, attachToRoot, component);
  }

  @NonNull
  public static CmLayoutStudyModelHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmLayoutStudyModelHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a parentless view tree, so the root's XML layout params are left unresolved.
    return ViewDataBinding.<CmLayoutStudyModelHeaderBinding>inflateInternal(inflater, R.layout.cm_layout_study_model_header, null, false, component);
  }

  public static CmLayoutStudyModelHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmLayoutStudyModelHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of cm_layout_study_model_header.
    return (CmLayoutStudyModelHeaderBinding)bind(component, view, R.layout.cm_layout_study_model_header);
  }
}
