/*
 * Wraps the cm_activity_app_group_manager layout, exposing its RecyclerView and title bar as final
 * non-null fields. The inflate overloads create the view tree from that layout, and bind attaches
 * to a tree that already exists. Both routes go through ViewDataBinding, which returns a concrete
 * subclass of this abstract type. Overloads lacking a component argument forward with
 * DataBindingUtil's default component.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityAppGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryGroupList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Both view references come from the subclass that located them and are set only here.
   */
  protected CmActivityAppGroupManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryGroupList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryGroupList = ryGroupList;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CmActivityAppGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as LayoutInflater: true attaches the inflated tree to root, while false leaves it
    // detached but sized with root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAppGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAppGroupManagerBinding>inflateInternal(inflater, R.layout.cm_activity_app_group_manager, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAppGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAppGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller must place the returned root view itself.
    return ViewDataBinding.<CmActivityAppGroupManagerBinding>inflateInternal(inflater, R.layout.cm_activity_app_group_manager, null, false, component);
  }

  public static CmActivityAppGroupManagerBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAppGroupManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must belong to cm_activity_app_group_manager, since the looked-up binding is cast
    // to this type.
    return (CmActivityAppGroupManagerBinding)bind(component, view, R.layout.cm_activity_app_group_manager);
  }
}
