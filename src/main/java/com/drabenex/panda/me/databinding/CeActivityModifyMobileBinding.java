/*
 * Holds typed references to the views of the ce_activity_modify_mobile layout: the phone and code
 * rows, their title texts and EditTexts, the send-code text and the confirm text. Every static
 * inflate and bind method leads to ViewDataBinding, which builds the binding for that layout
 * resource and passes each found view to the protected constructor. The fields are final, so a
 * binding keeps its views for its whole life. Reading input means reading etPhone and etCode
 * directly, because the binding holds no variables of its own.
 */
package com.drabenex.panda.me.databinding;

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
import com.drabenex.panda.me.R;

public abstract class CeActivityModifyMobileBinding extends ViewDataBinding {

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
  public final ConstraintLayout viewPhone;

  /**
   * Parameters follow alphabetical field order, so etCode comes before etPhone even though the
   * phone row appears in an earlier slot of the ID table.
   */
  protected CeActivityModifyMobileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCode, EditText etPhone, CommonTitleBar titleBar,
      TextView tvCodeTitle, TextView tvMobileTitle, TextView tvSure, TextView tvViewSendCode,
      ConstraintLayout viewCode, ConstraintLayout viewPhone) {
    // The count passed here sizes the base class's table of observed objects, and the subclass for
    // this layout passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.titleBar = titleBar;
    this.tvCodeTitle = tvCodeTitle;
    this.tvMobileTitle = tvMobileTitle;
    this.tvSure = tvSure;
    this.tvViewSendCode = tvViewSendCode;
    this.viewCode = viewCode;
    this.viewPhone = viewPhone;
  }

  @NonNull
  public static CeActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component. With attachToRoot true the inflated tree is added to
    // root; with false, root, which may be null, only shapes layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Forwards the component as given to inflateInternal together with this layout's resource ID.
    return ViewDataBinding.<CeActivityModifyMobileBinding>inflateInternal(inflater, R.layout.ce_activity_modify_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static CeActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent container, and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityModifyMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeActivityModifyMobileBinding>inflateInternal(inflater, R.layout.ce_activity_modify_mobile, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from this layout instead of creating new views.
   */
  public static CeActivityModifyMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeActivityModifyMobileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the lookup by this layout's resource ID returns a binding of this type.
    return (CeActivityModifyMobileBinding)bind(component, view, R.layout.ce_activity_modify_mobile);
  }
}
