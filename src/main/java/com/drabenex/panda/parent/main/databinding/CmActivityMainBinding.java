/*
 * Holds typed references to the bottom bar and view pager of the cm_activity_main layout, as a
 * ViewDataBinding subclass. Each short inflate or bind form passes DataBindingUtil's default
 * component to its Object-component form. Those forms call ViewDataBinding.inflateInternal or bind
 * with the cm_activity_main layout id. MainActivity reads both fields to link the pager to the
 * bar.
 */
package com.drabenex.panda.parent.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.widgets.bottombar.BottomBarLayout;
import com.drabenex.panda.parent.main.R;

/**
 * Abstract; callers get instances only through the inflate and bind factories below.
 */
public abstract class CmActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores the two
   * views.
   */
  protected CmActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with a null root nothing is
   * attached.
   */
  @NonNull
  public static CmActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityMainBinding>inflateInternal(inflater, R.layout.cm_activity_main, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static CmActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmActivityMainBinding>inflateInternal(inflater, R.layout.cm_activity_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CmActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to build for view; the result is then cast to this
    // type.
    return (CmActivityMainBinding)bind(component, view, R.layout.cm_activity_main);
  }
}
