/*
 * Abstract binding for ca_activity_sms_login; it holds the five views and offers static factories.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the deprecated overloads. Those call inflateInternal or ViewDataBinding.bind with this layout's
 * id and cast the result. The Impl subclass supplies the views through the protected constructor.
 */
package com.drabenex.panda.component.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.account.R;

/**
 * Base binding for ca_activity_sms_login. It exposes five views by id and has no variables.
 */
public abstract class CaActivitySmsLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final ImageView ivCommonBack;

  @NonNull
  public final TextView tvBtnCode;

  @NonNull
  public final TextView tvCodeSubTitle;

  @NonNull
  public final TextView tvSendCode;

  protected CaActivitySmsLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputCode, ImageView ivCommonBack, TextView tvBtnCode, TextView tvCodeSubTitle,
      TextView tvSendCode) {
    // _localFieldCount sizes the observed-field slots; the Impl subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputCode = etInputCode;
    this.ivCommonBack = ivCommonBack;
    this.tvBtnCode = tvBtnCode;
    this.tvCodeSubTitle = tvCodeSubTitle;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static CaActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated layout is added to root or only takes its layout
    // params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaActivitySmsLoginBinding>inflateInternal(inflater, R.layout.ca_activity_sms_login, root, attachToRoot, component);
  }

  @NonNull
  public static CaActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivitySmsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout gets no parent layout params and is not attached anywhere.
    return ViewDataBinding.<CaActivitySmsLoginBinding>inflateInternal(inflater, R.layout.ca_activity_sms_login, null, false, component);
  }

  public static CaActivitySmsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaActivitySmsLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells bind which binding to create for view; the result is then cast to this
    // type.
    return (CaActivitySmsLoginBinding)bind(component, view, R.layout.ca_activity_sms_login);
  }
}
