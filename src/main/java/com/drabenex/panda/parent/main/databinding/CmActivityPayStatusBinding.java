/*
 * Holds typed references to five views of the cm_activity_pay_status layout: an icon ImageView, a
 * CommonTitleBar, two TextViews and a ConstraintLayout container. The three-argument inflate, the
 * one-argument inflate and bind(View) each pass DataBindingUtil's default component to a matching
 * Object-component overload. That overload calls ViewDataBinding.inflateInternal or bind with the
 * cm_activity_pay_status layout id, so both inflating and wrapping an existing view give the same
 * set of fields.
 */
package com.drabenex.panda.parent.main.databinding;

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

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.parent.main.R;

/**
 * Abstract; instances come only from the inflate and bind factories.
 */
public abstract class CmActivityPayStatusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTip;

  /**
   * Root-level container view of the layout, held like the other fields: final and set once in the
   * constructor.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * Hands the component, root and local field count to ViewDataBinding first, then stores each
   * view in its final field.
   */
  protected CmActivityPayStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, CommonTitleBar titleBar, TextView tvSure, TextView tvTip,
      ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
    this.tvTip = tvTip;
    this.viewContent = viewContent;
  }

  /**
   * With attachToRoot true the layout is added to root; a null root means nothing is attached.
   */
  @NonNull
  public static CmActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityPayStatusBinding>inflateInternal(inflater, R.layout.cm_activity_pay_status, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static CmActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivityPayStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmActivityPayStatusBinding>inflateInternal(inflater, R.layout.cm_activity_pay_status, null, false, component);
  }

  /**
   * Wraps a view already inflated from cm_activity_pay_status rather than inflating again.
   */
  public static CmActivityPayStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityPayStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding built for view; the result is cast to this type.
    return (CmActivityPayStatusBinding)bind(component, view, R.layout.cm_activity_pay_status);
  }
}
