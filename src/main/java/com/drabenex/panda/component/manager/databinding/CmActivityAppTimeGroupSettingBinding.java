/*
 * Holds typed references to the views of layout cm_activity_app_time_group_setting: two lists and
 * layouts plus a text view. A caller gets an instance in one of two ways. The static inflate
 * methods build the view tree and the holder together, and bind wraps a tree that is already
 * inflated. Every path reaches ViewDataBinding with this one layout id, and the view fields are
 * fixed once the constructor has run.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.TipLayout;

public abstract class CmActivityAppTimeGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryList;

  @NonNull
  public final TipLayout tipLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvSure;

  /**
   * A concrete subclass finds the views first and passes them in this order. _localFieldCount goes
   * to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected CmActivityAppTimeGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryList, TipLayout tipLayout, CommonTitleBar titleBar,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryList = ryList;
    this.tipLayout = tipLayout;
    this.titleBar = titleBar;
    this.tvSure = tvSure;
  }

  /**
   * Uses the default binding component, so the result is the same as calling the four-argument
   * overload with DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static CmActivityAppTimeGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityAppTimeGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<CmActivityAppTimeGroupSettingBinding>inflateInternal(inflater, R.layout.cm_activity_app_time_group_setting, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAppTimeGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityAppTimeGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false give a tree with no parent, so the caller has to attach it, for example
    // as an activity's content view.
    return ViewDataBinding.<CmActivityAppTimeGroupSettingBinding>inflateInternal(inflater, R.layout.cm_activity_app_time_group_setting, null, false, component);
  }

  public static CmActivityAppTimeGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityAppTimeGroupSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout. The base bind uses the layout
    // id to pick the matching implementation.
    return (CmActivityAppTimeGroupSettingBinding)bind(component, view, R.layout.cm_activity_app_time_group_setting);
  }
}
