/*
 * Holds typed references to the views of the ce_activity_account_setting layout: the title bar,
 * the ID and phone rows with their texts and arrow icons, the tip text and the cancel row. Callers
 * can then use them without looking views up by ID. Every static inflate and bind method ends in
 * ViewDataBinding, which builds the binding for that layout resource and hands each found view to
 * the protected constructor. After construction the final fields keep pointing at the same views.
 */
package com.drabenex.panda.me.databinding;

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

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.me.R;

public abstract class CeActivityAccountSettingBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAccountBarRight;

  @NonNull
  public final ImageView ivMobileBarRight;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSetTip;

  @NonNull
  public final ConstraintLayout viewCancel;

  @NonNull
  public final ConstraintLayout viewSetId;

  @NonNull
  public final ConstraintLayout viewSetMobile;

  /**
   * Stores views already found in the inflated tree. Parameters come in alphabetical field order,
   * not in layout order, so a caller must match each view to its parameter by name and type.
   */
  protected CeActivityAccountSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivAccountBarRight, ImageView ivMobileBarRight,
      CommonTitleBar titleBar, TextView tvId, TextView tvPhone, TextView tvSetTip,
      ConstraintLayout viewCancel, ConstraintLayout viewSetId, ConstraintLayout viewSetMobile) {
    // _localFieldCount sizes the base class's table of observed objects, and the subclass for this
    // layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAccountBarRight = ivAccountBarRight;
    this.ivMobileBarRight = ivMobileBarRight;
    this.titleBar = titleBar;
    this.tvId = tvId;
    this.tvPhone = tvPhone;
    this.tvSetTip = tvSetTip;
    this.viewCancel = viewCancel;
    this.viewSetId = viewSetId;
    this.viewSetMobile = viewSetMobile;
  }

  /**
   * Uses the default binding component. When attachToRoot is true the new tree is added to root;
   * otherwise root only supplies layout parameters and may be null.
   */
  @NonNull
  public static CeActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal as given, so a null here leaves the binding
    // without a component.
    return ViewDataBinding.<CeActivityAccountSettingBinding>inflateInternal(inflater, R.layout.ce_activity_account_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent-derived layout parameters until
   * something adds it to a container.
   */
  @NonNull
  public static CeActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityAccountSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeActivityAccountSettingBinding>inflateInternal(inflater, R.layout.ce_activity_account_setting, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static CeActivityAccountSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeActivityAccountSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout's resource ID, and the cast depends on
    // that lookup returning this type.
    return (CeActivityAccountSettingBinding)bind(component, view, R.layout.ce_activity_account_setting);
  }
}
