/*
 * Holds the two identified views of layout cm_activity_limit_detail: a detail list and a title
 * bar. The static inflate overloads build the tree and holder together, and bind wraps a tree that
 * already exists. Both reach ViewDataBinding with this layout id.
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

public abstract class CmActivityLimitDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryDetailList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * The concrete subclass gives the list first, then the title bar.
   */
  protected CmActivityLimitDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryDetailList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDetailList = ryDetailList;
    this.titleBar = titleBar;
  }

  /**
   * Same as the four-argument form with the default component.
   */
  @NonNull
  public static CmActivityLimitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityLimitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added under root. The binding still refers to
    // the inflated tree's own views.
    return ViewDataBinding.<CmActivityLimitDetailBinding>inflateInternal(inflater, R.layout.cm_activity_limit_detail, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityLimitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving placement to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityLimitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false.
    return ViewDataBinding.<CmActivityLimitDetailBinding>inflateInternal(inflater, R.layout.cm_activity_limit_detail, null, false, component);
  }

  public static CmActivityLimitDetailBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityLimitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from cm_activity_limit_detail.
    return (CmActivityLimitDetailBinding)bind(component, view, R.layout.cm_activity_limit_detail);
  }
}
