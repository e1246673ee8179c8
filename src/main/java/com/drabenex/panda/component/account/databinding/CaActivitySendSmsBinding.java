/*
 * Abstract binding for ca_activity_send_sms; it holds the five views and offers static factories.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with this layout's
 * id and cast the result. The Impl subclass supplies the views through the protected constructor.
 */
package com.drabenex.panda.component.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.account.R;

/**
 * Base binding for ca_activity_send_sms. It exposes five views by id and has no variables.
 */
public abstract class CaActivitySendSmsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivArgIcon;

  @NonNull
  public final TextView tvArgContent;

  @NonNull
  public final TextView tvBtnLogin;

  @NonNull
  public final FrameLayout viewArg;

  protected CaActivitySendSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhone, ImageView ivArgIcon, TextView tvArgContent, TextView tvBtnLogin,
      FrameLayout viewArg) {
    // _localFieldCount sizes the observed-field slots; the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.ivArgIcon = ivArgIcon;
    this.tvArgContent = tvArgContent;
    this.tvBtnLogin = tvBtnLogin;
    this.viewArg = viewArg;
  }

  @NonNull
  public static CaActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaActivitySendSmsBinding>inflateInternal(inflater, R.layout.ca_activity_send_sms, root, attachToRoot, component);
  }

  @NonNull
  public static CaActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivitySendSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<CaActivitySendSmsBinding>inflateInternal(inflater, R.layout.ca_activity_send_sms, null, false, component);
  }

  public static CaActivitySendSmsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaActivitySendSmsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for view; the result is then cast to this
    // type.
    return (CaActivitySendSmsBinding)bind(component, view, R.layout.ca_activity_send_sms);
  }
}
