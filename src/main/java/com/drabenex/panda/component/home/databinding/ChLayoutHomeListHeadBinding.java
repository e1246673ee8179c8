/*
 * Holds typed references to the five views of the home list head layout: an ImageView, an app
 * RecyclerView, a tip TextView, a FrameLayout and the root ConstraintLayout. The companion
 * implementation fills the root ConstraintLayout from slot 0 of its lookup. Overloads without a
 * component argument fill in the default data-binding component and delegate to the overloads that
 * inflate this layout through ViewDataBinding.inflateInternal. bind wraps a view already inflated
 * from that layout.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutHomeListHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSnake;

  @NonNull
  public final RecyclerView ryAppList;

  @NonNull
  public final TextView tvHeadTipName;

  /**
   * viewContent here is a FrameLayout, unlike the CoordinatorLayout of the same name in the
   * fragment binding.
   */
  @NonNull
  public final FrameLayout viewContent;

  @NonNull
  public final ConstraintLayout viewRoot;

  /**
   * Views arrive in this parameter order, and each one is stored once in a final field.
   */
  protected ChLayoutHomeListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSnake, RecyclerView ryAppList, TextView tvHeadTipName, FrameLayout viewContent,
      ConstraintLayout viewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSnake = ivSnake;
    this.ryAppList = ryAppList;
    this.tvHeadTipName = tvHeadTipName;
    this.viewContent = viewContent;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static ChLayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeListHeadBinding>inflateInternal(inflater, R.layout.ch_layout_home_list_head, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeListHeadBinding>inflateInternal(inflater, R.layout.ch_layout_home_list_head, null, false, component);
  }

  public static ChLayoutHomeListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutHomeListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChLayoutHomeListHeadBinding)bind(component, view, R.layout.ch_layout_home_list_head);
  }
}
