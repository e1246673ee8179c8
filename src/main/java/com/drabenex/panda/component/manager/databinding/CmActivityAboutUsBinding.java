/*
 * Gives typed, non-null access to six views of the cm_activity_about_us layout, among them a title
 * bar, a logo image, two text views and two linear layouts. The static inflate methods build a new
 * view tree from that layout, while bind wraps a tree that already exists. Every path ends in
 * ViewDataBinding, which hands back an instance of a concrete subclass because this class is
 * abstract. Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final LinearLayout viewPrivacy;

  @NonNull
  public final LinearLayout viewSpecial;

  /**
   * Only a subclass that has already located each view in the tree calls this, so every field is
   * set once here and never changes; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected CmActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLogo, CommonTitleBar titleBar, TextView tvCompany, TextView tvVersionName,
      LinearLayout viewPrivacy, LinearLayout viewSpecial) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.titleBar = titleBar;
    this.tvCompany = tvCompany;
    this.tvVersionName = tvVersionName;
    this.viewPrivacy = viewPrivacy;
    this.viewSpecial = viewSpecial;
  }

  @NonNull
  public static CmActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new tree to root, while false uses root
    // only for its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAboutUsBinding>inflateInternal(inflater, R.layout.cm_activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new tree detached, so the caller must add
    // it to a parent or set it as content.
    return ViewDataBinding.<CmActivityAboutUsBinding>inflateInternal(inflater, R.layout.cm_activity_about_us, null, false, component);
  }

  public static CmActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated cm_activity_about_us layout, because the result is
    // cast straight to this type.
    return (CmActivityAboutUsBinding)bind(component, view, R.layout.cm_activity_about_us);
  }
}
