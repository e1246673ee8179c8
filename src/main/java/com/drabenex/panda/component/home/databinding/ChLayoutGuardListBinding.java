/*
 * Holds typed references to the five views of the guard-list layout: the ImageView ivMore, the
 * RecyclerView ryHomeGuardList, the TextView tvEmpty, a plain View named viewLine and the
 * ConstraintLayout viewTop. The inflate overloads without a component fill in the default
 * data-binding component and delegate to the overloads that take one. Those overloads call
 * ViewDataBinding.inflateInternal with the guard-list layout id, and bind does the same for a view
 * already inflated from that layout.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutGuardListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView ryHomeGuardList;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Subclasses pass the views in this parameter order, and each one is stored once in a final
   * field.
   */
  protected ChLayoutGuardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, RecyclerView ryHomeGuardList, TextView tvEmpty, View viewLine,
      ConstraintLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ryHomeGuardList = ryHomeGuardList;
    this.tvEmpty = tvEmpty;
    this.viewLine = viewLine;
    this.viewTop = viewTop;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or whether root only lends it
   * layout parameters.
   */
  @NonNull
  public static ChLayoutGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChLayoutGuardListBinding>inflateInternal(inflater, R.layout.ch_layout_guard_list, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no layout parameters from a
    // container.
    return ViewDataBinding.<ChLayoutGuardListBinding>inflateInternal(inflater, R.layout.ch_layout_guard_list, null, false, component);
  }

  public static ChLayoutGuardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutGuardListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChLayoutGuardListBinding)bind(component, view, R.layout.ch_layout_guard_list);
  }
}
