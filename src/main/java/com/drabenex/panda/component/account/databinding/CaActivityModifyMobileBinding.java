/*
 * Exposes typed, final references to the ten identified views of ca_activity_modify_mobile,
 * including two EditText fields and a title bar. A subclass resolves those views from the inflated
 * tree and passes them into the protected constructor. The inflate overloads create and wrap a new
 * hierarchy through ViewDataBinding.inflateInternal. The bind overloads wrap one that already
 * exists, and every path uses R.layout.ca_activity_modify_mobile.
 */
package com.drabenex.panda.component.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.account.R;

public abstract class CaActivityModifyMobileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvMobileTitle;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvViewSendCode;

  @NonNull
  public final ConstraintLayout viewCode;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final ConstraintLayout viewPhone;

  /**
   * Views arrive in alphabetical field order. Each argument must match the field of the same name,
   * because swapping two TextView or ConstraintLayout arguments still compiles but stores the
   * wrong view.
   */
  protected CaActivityModifyMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etPhone, CommonTitleBar titleBar,
      TextView tvCodeTitle, TextView tvMobileTitle, TextView tvSure, TextView tvViewSendCode,
      ConstraintLayout viewCode, ConstraintLayout viewContent, ConstraintLayout viewPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCodeTitle = tvCodeTitle;
    this.tvMobileTitle = tvMobileTitle;
    this.tvSure = tvSure;
    this.tvViewSendCode = tvViewSendCode;
    this.viewCode = viewCode;
    this.viewContent = viewContent;
    this.viewPhone = viewPhone;
  }

  @NonNull
  public static CaActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; when attachToRoot is true, the inflated tree is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaActivityModifyMobileBinding>inflateInternal(inflater, R.layout.ca_activity_modify_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static CaActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters from the XML are not applied until
    // the caller attaches it.
    return ViewDataBinding.<CaActivityModifyMobileBinding>inflateInternal(inflater, R.layout.ca_activity_modify_mobile, null, false, component);
  }

  public static CaActivityModifyMobileBinding bind(@NonNull View view) {
    // The view's tag must be layout/ca_activity_modify_mobile_0, which
    // DataBinderMapperImpl.getDataBinder checks before building CaActivityModifyMobileBindingImpl.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaActivityModifyMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast follows from this layout id mapping to a single binding class in the module's
    // mapper.
    return (CaActivityModifyMobileBinding)bind(component, view, R.layout.ca_activity_modify_mobile);
  }
}
