/*
 * Gives screen code typed, final references to the nine identified views of
 * ca_activity_bind_ios_tips. A subclass resolves those views and passes them to the protected
 * constructor, which stores each in its field. The inflate overloads create the hierarchy through
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads wrap a view that is
 * already inflated, so these fields must stay in step with the layout's ids.
 */
package com.drabenex.panda.component.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.account.R;

public abstract class CaActivityBindIosTipsBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final FrameLayout viewStepOne;

  @NonNull
  public final FrameLayout viewStepTwo;

  /**
   * Parameters follow the alphabetical order of the fields. CaActivityBindIosTipsBindingImpl fills
   * each one from its slot; for example, tvCopy comes from slot 9.
   */
  protected CaActivityBindIosTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonTitleBar titleBar, TextView tvCenter, TextView tvCopy, TextView tvStepOne,
      TextView tvStepTwo, TextView tvWechat, LinearLayout viewBottom, FrameLayout viewStepOne,
      FrameLayout viewStepTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvCenter = tvCenter;
    this.tvCopy = tvCopy;
    this.tvStepOne = tvStepOne;
    this.tvStepTwo = tvStepTwo;
    this.tvWechat = tvWechat;
    this.viewBottom = viewBottom;
    this.viewStepOne = viewStepOne;
    this.viewStepTwo = viewStepTwo;
  }

  @NonNull
  public static CaActivityBindIosTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityBindIosTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaActivityBindIosTipsBinding>inflateInternal(inflater, R.layout.ca_activity_bind_ios_tips, root, attachToRoot, component);
  }

  @NonNull
  public static CaActivityBindIosTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the hierarchy stands alone until the caller adds it to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityBindIosTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaActivityBindIosTipsBinding>inflateInternal(inflater, R.layout.ca_activity_bind_ios_tips, null, false, component);
  }

  public static CaActivityBindIosTipsBinding bind(@NonNull View view) {
    // Requires the view to be tagged layout/ca_activity_bind_ios_tips_0. In
    // DataBinderMapperImpl.getDataBinder, any other tag throws IllegalArgumentException and a
    // missing tag throws RuntimeException.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaActivityBindIosTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CaActivityBindIosTipsBinding)bind(component, view, R.layout.ca_activity_bind_ios_tips);
  }
}
