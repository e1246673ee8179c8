/*
 * Holds typed references to the eight views of the home fragment layout: the head, tools, banner
 * and segment title sections, the refresh layout, the app bar, the coordinator content and the
 * record list. Each inflate overload without a component argument passes the default data-binding
 * component on to the overload that takes one. Those overloads call
 * ViewDataBinding.inflateInternal with the fragment layout id, and bind follows the same path for
 * a view that is already inflated. The concrete subclass supplies every field through the
 * protected constructor, so each reference is final and set once.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.banner.HomeBannerLayout;
import com.drabenex.panda.component.home.head.HomeHeadLayout;
import com.drabenex.panda.component.home.segment.SegmentTitleLayout;
import com.drabenex.panda.component.home.tools.HomeToolsLayout;

public abstract class ChFragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final HomeBannerLayout homeBanner;

  @NonNull
  public final HomeHeadLayout homeHead;

  @NonNull
  public final HomeToolsLayout homeTools;

  @NonNull
  public final RecyclerView ryHomeGuardRecord;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final AppBarLayout viewAppBar;

  @NonNull
  public final CoordinatorLayout viewContent;

  @NonNull
  public final SegmentTitleLayout viewSegment;

  /**
   * _localFieldCount is handed to the base class unchanged. The view arguments must come in
   * exactly this order, which the subclass matches when it casts its lookup slots.
   */
  protected ChFragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeBannerLayout homeBanner, HomeHeadLayout homeHead, HomeToolsLayout homeTools,
      RecyclerView ryHomeGuardRecord, SmartRefreshLayout smartRefresh, AppBarLayout viewAppBar,
      CoordinatorLayout viewContent, SegmentTitleLayout viewSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBanner = homeBanner;
    this.homeHead = homeHead;
    this.homeTools = homeTools;
    this.ryHomeGuardRecord = ryHomeGuardRecord;
    this.smartRefresh = smartRefresh;
    this.viewAppBar = viewAppBar;
    this.viewContent = viewContent;
    this.viewSegment = viewSegment;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters for it.
   */
  @NonNull
  public static ChFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChFragmentHomeBinding>inflateInternal(inflater, R.layout.ch_fragment_home, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the returned root gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ChFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChFragmentHomeBinding>inflateInternal(inflater, R.layout.ch_fragment_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from the fragment layout instead of inflating a new tree.
   */
  public static ChFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChFragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChFragmentHomeBinding)bind(component, view, R.layout.ch_fragment_home);
  }
}
