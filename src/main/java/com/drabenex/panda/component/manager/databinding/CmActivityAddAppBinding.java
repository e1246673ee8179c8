/*
 * Exposes four views of the cm_activity_add_app layout as public final fields: a RecyclerView, a
 * title bar, a text view and a frame layout. Callers get an instance either by inflating the
 * layout through one of the inflate overloads or by wrapping an existing root view with bind.
 * Every overload without a component forwards to one that takes DataBindingUtil's default
 * component, and ViewDataBinding returns the concrete subclass.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityAddAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final FrameLayout viewBottom;

  /**
   * The four view references are fixed at construction; the subclass that looks them up passes
   * them in the parameter order declared here.
   */
  protected CmActivityAddAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryAppList, CommonTitleBar titleBar, TextView tvSure, FrameLayout viewBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
    this.viewBottom = viewBottom;
  }

  @NonNull
  public static CmActivityAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning, so with false the returned tree has
    // not been added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAddAppBinding>inflateInternal(inflater, R.layout.cm_activity_add_app, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAddAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view of the returned binding has no layout parameters
    // until it is added somewhere.
    return ViewDataBinding.<CmActivityAddAppBinding>inflateInternal(inflater, R.layout.cm_activity_add_app, null, false, component);
  }

  public static CmActivityAddAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAddAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from cm_activity_add_app, as the cast to this type assumes.
    return (CmActivityAddAppBinding)bind(component, view, R.layout.cm_activity_add_app);
  }
}
