/*
 * Gives typed access to five views of layout cm_activity_contact_serve: two image views and three
 * text views. The static inflate methods create the tree and holder together, and bind wraps a
 * view tree inflated elsewhere. Every route passes this layout id to ViewDataBinding, and the
 * concrete subclass fills the final fields through the constructor.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.R;

public abstract class CmActivityContactServeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivServiceIcon;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWechatTitle;

  /**
   * The five views arrive in parameter order. The two ImageViews and three TextViews share types,
   * so the order is what keeps each field on its own view.
   */
  protected CmActivityContactServeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivServiceIcon, TextView tvCopy,
      TextView tvWechat, TextView tvWechatTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivServiceIcon = ivServiceIcon;
    this.tvCopy = tvCopy;
    this.tvWechat = tvWechat;
    this.tvWechatTitle = tvWechatTitle;
  }

  /**
   * Delegates to the component overload with the default component.
   */
  @NonNull
  public static CmActivityContactServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityContactServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a non-null root with attachToRoot false still applies that root's layout parameters
    // to the inflated top view.
    return ViewDataBinding.<CmActivityContactServeBinding>inflateInternal(inflater, R.layout.cm_activity_contact_serve, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityContactServeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityContactServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent and no container layout parameters.
    return ViewDataBinding.<CmActivityContactServeBinding>inflateInternal(inflater, R.layout.cm_activity_contact_serve, null, false, component);
  }

  public static CmActivityContactServeBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityContactServeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class return the binding made for this layout.
    return (CmActivityContactServeBinding)bind(component, view, R.layout.cm_activity_contact_serve);
  }
}
