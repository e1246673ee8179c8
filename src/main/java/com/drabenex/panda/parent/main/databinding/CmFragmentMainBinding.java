/*
 * Holds a typed reference to the title TextView of the cm_fragment_main layout, as a
 * ViewDataBinding subclass. The short inflate and bind forms pass DataBindingUtil's default
 * component to the Object-component overloads. Those overloads call
 * ViewDataBinding.inflateInternal or bind with the cm_fragment_main layout id.
 */
package com.drabenex.panda.parent.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.parent.main.R;

/**
 * Abstract; instances are produced only by the inflate and bind factories.
 */
public abstract class CmFragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Gives the component, root and local field count to ViewDataBinding, then stores the title
   * view.
   */
  protected CmFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the result to root; a null root leaves it unattached.
   */
  @NonNull
  public static CmFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmFragmentMainBinding>inflateInternal(inflater, R.layout.cm_fragment_main, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  public static CmFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CmFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmFragmentMainBinding>inflateInternal(inflater, R.layout.cm_fragment_main, null, false, component);
  }

  /**
   * Wraps a view already inflated from cm_fragment_main instead of inflating again.
   */
  public static CmFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding bind builds for view; the result is cast to this type.
    return (CmFragmentMainBinding)bind(component, view, R.layout.cm_fragment_main);
  }
}
