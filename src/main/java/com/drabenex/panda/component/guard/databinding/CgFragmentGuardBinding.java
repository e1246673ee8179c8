/*
 * Holds final references to seven views of the cg_fragment_guard layout and offers static inflate
 * and bind entry points for it. Each shorter entry point fetches DataBindingUtil's default
 * component and forwards to its deprecated twin, which hands the layout id to ViewDataBinding's
 * inflate or bind helper. A concrete subclass supplies the view instances to the protected
 * constructor, so callers only see fields that were filled once at construction.
 */
package com.drabenex.panda.component.guard.databinding;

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

import com.lib.widgets.head.CommonHeadLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenex.panda.component.guard.R;

public abstract class CgFragmentGuardBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeadLayout guardHead;

  @NonNull
  public final ImageView ivHideTip;

  @NonNull
  public final RecyclerView ryGuardGroup;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvDeviceTip;

  @NonNull
  public final TextView tvGroupHead;

  @NonNull
  public final ConstraintLayout viewGuardTip;

  /**
   * Each view parameter is stored as is into its matching final field, while _localFieldCount goes
   * to ViewDataBinding, which sizes its tracking of observable fields from it.
   */
  protected CgFragmentGuardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeadLayout guardHead, ImageView ivHideTip, RecyclerView ryGuardGroup,
      SmartRefreshLayout smartRefresh, TextView tvDeviceTip, TextView tvGroupHead,
      ConstraintLayout viewGuardTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guardHead = guardHead;
    this.ivHideTip = ivHideTip;
    this.ryGuardGroup = ryGuardGroup;
    this.smartRefresh = smartRefresh;
    this.tvDeviceTip = tvDeviceTip;
    this.tvGroupHead = tvGroupHead;
    this.viewGuardTip = viewGuardTip;
  }

  @NonNull
  public static CgFragmentGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgFragmentGuardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<CgFragmentGuardBinding>inflateInternal(inflater, R.layout.cg_fragment_guard, root, attachToRoot, component);
  }

  @NonNull
  public static CgFragmentGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgFragmentGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // never attached.
    return ViewDataBinding.<CgFragmentGuardBinding>inflateInternal(inflater, R.layout.cg_fragment_guard, null, false, component);
  }

  public static CgFragmentGuardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgFragmentGuardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from cg_fragment_guard, and the helper's result is cast down to this
    // type.
    return (CgFragmentGuardBinding)bind(component, view, R.layout.cg_fragment_guard);
  }
}
