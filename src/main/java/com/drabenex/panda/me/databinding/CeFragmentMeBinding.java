/*
 * Holds typed references to the named views of the ce_fragment_me layout: the top and tip
 * sections, two LinearLayout groups, and text views for phone, VIP ID, service time, activation
 * tip, about and logout. It also holds one row container for each account, order, VIP, device,
 * help, feedback and about entry. Unlike the activity bindings shown, it has no title bar field.
 * Every static inflate and bind method ends in ViewDataBinding, which builds the binding for that
 * layout resource and hands each found view to the protected constructor, and the final fields
 * keep those views afterwards.
 */
package com.drabenex.panda.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.me.R;

public abstract class CeFragmentMeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clViewTip;

  @NonNull
  public final ConstraintLayout clViewTop;

  @NonNull
  public final ImageView ivSenkbar;

  @NonNull
  public final LinearLayout llViewOne;

  @NonNull
  public final LinearLayout llViewTwo;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvActivateTip;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvVipId;

  @NonNull
  public final ConstraintLayout viewAbout;

  @NonNull
  public final ConstraintLayout viewAccountManager;

  @NonNull
  public final ConstraintLayout viewAccountSetting;

  @NonNull
  public final ConstraintLayout viewFeedBack;

  @NonNull
  public final ConstraintLayout viewHelp;

  @NonNull
  public final ConstraintLayout viewMyOrder;

  @NonNull
  public final ConstraintLayout viewMyVip;

  @NonNull
  public final ConstraintLayout viewSuperviseDevice;

  /**
   * Parameters come in alphabetical field order, so clViewTip leads and viewSuperviseDevice ends.
   * A caller must match each view by name and type, not by its place in the layout.
   */
  protected CeFragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clViewTip, ConstraintLayout clViewTop, ImageView ivSenkbar,
      LinearLayout llViewOne, LinearLayout llViewTwo, TextView tvAboutUs, TextView tvActivateTip,
      TextView tvLogout, TextView tvPhone, TextView tvServiceTime, TextView tvVipId,
      ConstraintLayout viewAbout, ConstraintLayout viewAccountManager,
      ConstraintLayout viewAccountSetting, ConstraintLayout viewFeedBack,
      ConstraintLayout viewHelp, ConstraintLayout viewMyOrder, ConstraintLayout viewMyVip,
      ConstraintLayout viewSuperviseDevice) {
    // The field count given here sizes the base class's table of observed objects before the view
    // fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.clViewTip = clViewTip;
    this.clViewTop = clViewTop;
    this.ivSenkbar = ivSenkbar;
    this.llViewOne = llViewOne;
    this.llViewTwo = llViewTwo;
    this.tvAboutUs = tvAboutUs;
    this.tvActivateTip = tvActivateTip;
    this.tvLogout = tvLogout;
    this.tvPhone = tvPhone;
    this.tvServiceTime = tvServiceTime;
    this.tvVipId = tvVipId;
    this.viewAbout = viewAbout;
    this.viewAccountManager = viewAccountManager;
    this.viewAccountSetting = viewAccountSetting;
    this.viewFeedBack = viewFeedBack;
    this.viewHelp = viewHelp;
    this.viewMyOrder = viewMyOrder;
    this.viewMyVip = viewMyVip;
    this.viewSuperviseDevice = viewSuperviseDevice;
  }

  /**
   * For a fragment, passing the container with attachToRoot false lets root supply layout
   * parameters while the fragment adds the returned root view itself.
   */
  @NonNull
  public static CeFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded unchanged with this layout's resource ID; a null component is
    // passed through as null.
    return ViewDataBinding.<CeFragmentMeBinding>inflateInternal(inflater, R.layout.ce_fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static CeFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent container, so the root view gets no parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeFragmentMeBinding>inflateInternal(inflater, R.layout.ce_fragment_me, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, such as an existing fragment view, under
   * the default component.
   */
  public static CeFragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeFragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by this layout's resource ID returning a binding of this type.
    return (CeFragmentMeBinding)bind(component, view, R.layout.ce_fragment_me);
  }
}
