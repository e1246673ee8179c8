/*
 * Holds typed references to four views of the cm_activity_add_usable_app_list layout: a
 * RecyclerView, a title bar, a text view and a ConstraintLayout. A binding is obtained by
 * inflating the layout through an inflate overload or by attaching to an existing root view with
 * bind. All of these delegate to ViewDataBinding, which returns the concrete subclass. The
 * overloads without a component pass DataBindingUtil's default component, so the deprecated
 * Object-typed versions only matter when a custom component is needed.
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

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityAddUsableAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final ConstraintLayout viewContent;

  /**
   * The subclass that finds the views supplies them here, and the fields stay final for the
   * binding's lifetime; _localFieldCount is handed straight to ViewDataBinding.
   */
  protected CmActivityAddUsableAppListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryAppList, CommonTitleBar titleBar, TextView tvSure,
      ConstraintLayout viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryAppList = ryAppList;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
    this.viewContent = viewContent;
  }

  @NonNull
  public static CmActivityAddUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true makes the tree a child of root, while false only
    // borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAddUsableAppListBinding>inflateInternal(inflater, R.layout.cm_activity_add_usable_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAddUsableAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAddUsableAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and no attachment returns a free-standing tree that the caller
    // places itself.
    return ViewDataBinding.<CmActivityAddUsableAppListBinding>inflateInternal(inflater, R.layout.cm_activity_add_usable_app_list, null, false, component);
  }

  public static CmActivityAddUsableAppListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAddUsableAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from cm_activity_add_usable_app_list.
    return (CmActivityAddUsableAppListBinding)bind(component, view, R.layout.cm_activity_add_usable_app_list);
  }
}
