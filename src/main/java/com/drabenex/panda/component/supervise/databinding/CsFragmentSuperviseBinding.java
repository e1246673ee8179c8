/*
 * Abstract data binding for the supervise fragment layout: its final fields hold the layout's id'd
 * views, filled in once by the constructor after the base class is set up. The static inflate and
 * bind methods create or attach an instance for R.layout.cs_fragment_supervise through
 * ViewDataBinding. Each overload without a component argument passes DataBindingUtil's default
 * component on to the deprecated overload that takes one, so both paths reach the same internal
 * call.
 */
package com.drabenex.panda.component.supervise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.widgets.head.CommonHeadLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenex.panda.component.supervise.R;

public abstract class CsFragmentSuperviseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHideTip;

  @NonNull
  public final RecyclerView rySuperviseGroup;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonHeadLayout superviseHead;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final TextView tvGroupHead;

  @NonNull
  public final ConstraintLayout viewSuperviseTip;

  /**
   * The base constructor receives the component, root view and local field count first; the view
   * fields are then assigned once and never change.
   */
  protected CsFragmentSuperviseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHideTip, RecyclerView rySuperviseGroup, SmartRefreshLayout smartRefresh,
      CommonHeadLayout superviseHead, TextView tvDeviceTip, TextView tvGroupHead,
      ConstraintLayout viewSuperviseTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHideTip = ivHideTip;
    this.rySuperviseGroup = rySuperviseGroup;
    this.smartRefresh = smartRefresh;
    this.superviseHead = superviseHead;
    this.tvDeviceTip = tvDeviceTip;
    this.tvGroupHead = tvGroupHead;
    this.viewSuperviseTip = viewSuperviseTip;
  }

  /**
   * Inflates the layout under root, attaching it only when attachToRoot is true, using the default
   * binding component.
   */
  public static CsFragmentSuperviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsFragmentSuperviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CsFragmentSuperviseBinding>inflateInternal(inflater, R.layout.cs_fragment_supervise, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so no parent layout params are applied to the
   * root view.
   */
  public static CsFragmentSuperviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsFragmentSuperviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CsFragmentSuperviseBinding>inflateInternal(inflater, R.layout.cs_fragment_supervise, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one; the
   * cast below assumes the lookup for this layout id yields this binding type.
   */
  public static CsFragmentSuperviseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsFragmentSuperviseBinding bind(@NonNull View view, @Nullable Object component) {
    return (CsFragmentSuperviseBinding)bind(component, view, R.layout.cs_fragment_supervise);
  }
}
