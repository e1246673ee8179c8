/*
 * Holds the four identified views of layout cm_activity_black_list: a host list, a title bar, a
 * list header and the root ConstraintLayout. The static inflate overloads create the tree and
 * return a holder already tied to it. bind wraps a tree that already exists. Both paths reach
 * ViewDataBinding with this layout id, which picks the concrete subclass that fills these final
 * fields.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.BlackAndWhiteListHeader;

public abstract class CmActivityBlackListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryHostList;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final BlackAndWhiteListHeader viewHeader;

  /**
   * The root view is listed among the fields, so a caller can reach the top ConstraintLayout
   * directly instead of through getRoot.
   */
  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * The order of the view arguments is the contract with the subclass. They are assigned to the
   * fields one to one.
   */
  protected CmActivityBlackListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryHostList, CommonTitleBar titleBar,
      BlackAndWhiteListHeader viewHeader, ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryHostList = ryHostList;
    this.titleBar = titleBar;
    this.viewHeader = viewHeader;
    this.viewRoot = viewRoot;
  }

  /**
   * Uses the default component. New callers are expected to use this overload rather than the
   * deprecated one.
   */
  @NonNull
  public static CmActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the returned binding's root is still the inflated layout, not the
    // container root.
    return ViewDataBinding.<CmActivityBlackListBinding>inflateInternal(inflater, R.layout.cm_activity_black_list, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The caller decides where the tree goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root keeps no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<CmActivityBlackListBinding>inflateInternal(inflater, R.layout.cm_activity_black_list, null, false, component);
  }

  public static CmActivityBlackListBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that came from this layout. A view from another layout does not produce
    // an instance of this type.
    return (CmActivityBlackListBinding)bind(component, view, R.layout.cm_activity_black_list);
  }
}
