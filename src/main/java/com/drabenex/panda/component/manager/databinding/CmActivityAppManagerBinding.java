/*
 * Provides typed access to the six views of the cm_activity_app_manager layout: a
 * DevicesRecycleView, a SegmentList, a title bar, a GuardStopLayout, a TipLayout and a ViewPager2.
 * The static inflate methods create the tree from the layout, and bind attaches to a tree already
 * inflated. Both rely on ViewDataBinding, which returns the concrete subclass because this class
 * is abstract. Each overload without a component supplies DataBindingUtil's default component
 * before delegating.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.devices.DevicesRecycleView;
import com.lib.widgets.segment.SegmentList;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;
import com.drabenex.panda.component.manager.widget.TipLayout;

public abstract class CmActivityAppManagerBinding extends ViewDataBinding {
  @NonNull
  public final DevicesRecycleView ryDevices;

  @NonNull
  public final SegmentList segmentTitle;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final GuardStopLayout viewGuardStop;

  @NonNull
  public final TipLayout viewTip;

  @NonNull
  public final ViewPager2 vpSegment;

  /**
   * The constructor takes the views in this declared order, which differs from their index order
   * in CmActivityAppManagerBindingImpl; for example, ryDevices comes first here and is index 2
   * there, so each view must go to its matching parameter.
   */
  protected CmActivityAppManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DevicesRecycleView ryDevices, SegmentList segmentTitle,
      CommonTitleBar titleBar, GuardStopLayout viewGuardStop, TipLayout viewTip,
      ViewPager2 vpSegment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.segmentTitle = segmentTitle;
    this.titleBar = titleBar;
    this.viewGuardStop = viewGuardStop;
    this.viewTip = viewTip;
    this.vpSegment = vpSegment;
  }

  @NonNull
  public static CmActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only to compute layout parameters,
    // leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmActivityAppManagerBinding>inflateInternal(inflater, R.layout.cm_activity_app_manager, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CmActivityAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent gives a detached tree whose root has no parent layout parameters
    // yet.
    return ViewDataBinding.<CmActivityAppManagerBinding>inflateInternal(inflater, R.layout.cm_activity_app_manager, null, false, component);
  }

  public static CmActivityAppManagerBinding bind(@NonNull View view) {
    // Wraps an already inflated cm_activity_app_manager view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CmActivityAppManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, so a view inflated from another layout does not
    // yield this type.
    return (CmActivityAppManagerBinding)bind(component, view, R.layout.cm_activity_app_manager);
  }
}
