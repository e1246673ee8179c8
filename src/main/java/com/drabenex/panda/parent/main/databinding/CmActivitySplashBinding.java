/*
 * Holds a typed reference to the single ImageView of the cm_activity_splash layout, as a
 * ViewDataBinding subclass. Each of the three short factory forms passes DataBindingUtil's default
 * component to an Object-component overload. That overload calls ViewDataBinding.inflateInternal,
 * or bind for an existing view, with the cm_activity_splash layout id.
 */
package com.drabenex.panda.parent.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.parent.main.R;

/**
 * Abstract; callers obtain instances through inflate or bind only.
 */
public abstract class CmActivitySplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottom;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the image
   * view.
   */
  protected CmActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
  }

  /**
   * attachToRoot true adds the inflated layout to root; with a null root nothing is attached.
   */
  @NonNull
  public static CmActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivitySplashBinding>inflateInternal(inflater, R.layout.cm_activity_splash, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static CmActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmActivitySplashBinding>inflateInternal(inflater, R.layout.cm_activity_splash, null, false, component);
  }

  /**
   * Wraps an already inflated cm_activity_splash view instead of inflating a new one.
   */
  public static CmActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding created for view; the result is cast to this type.
    return (CmActivitySplashBinding)bind(component, view, R.layout.cm_activity_splash);
  }
}
