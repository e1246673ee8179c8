/*
 * Declares typed, final references to the fourteen identified views of ca_activity_bind_devices,
 * so screen code reaches them without findViewById. The fields are set once in the protected
 * constructor, which a subclass calls with views already resolved from the inflated hierarchy.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id. The bind
 * overloads wrap a view that is already inflated, so this field list and the layout's ids must
 * change together.
 */
package com.drabenex.panda.component.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.account.R;

public abstract class CaActivityBindDevicesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAndroid;

  @NonNull
  public final ImageView ivIos;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as a FrameLayout, matching the cast the Impl applies to the iv_qr_code_success slot.
   */
  @NonNull
  public final FrameLayout ivQrCodeSuccess;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView tvBtnGuard;

  @NonNull
  public final TextView tvDownloadTip;

  @NonNull
  public final TextView tvIos;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final ConstraintLayout viewContent;

  @NonNull
  public final View viewLineBind;

  @NonNull
  public final ConstraintLayout viewSelect;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * _localFieldCount is the number of observable fields the base class watches. The view arguments
   * follow the alphabetical order of the field names, not the layout order, so a subclass must
   * pass each slot to the parameter of the same name.
   */
  protected CaActivityBindDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAndroid, ImageView ivIos, ImageView ivQrCode, FrameLayout ivQrCodeSuccess,
      CommonTitleBar titleBar, TextView tvBtnGuard, TextView tvDownloadTip, TextView tvIos,
      TextView tvLeft, TextView tvRight, ConstraintLayout viewContent, View viewLineBind,
      ConstraintLayout viewSelect, ConstraintLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAndroid = ivAndroid;
    this.ivIos = ivIos;
    this.ivQrCode = ivQrCode;
    this.ivQrCodeSuccess = ivQrCodeSuccess;
    this.titleBar = titleBar;
    this.tvBtnGuard = tvBtnGuard;
    this.tvDownloadTip = tvDownloadTip;
    this.tvIos = tvIos;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewContent = viewContent;
    this.viewLineBind = viewLineBind;
    this.viewSelect = viewSelect;
    this.viewTop = viewTop;
  }

  @NonNull
  public static CaActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. When attachToRoot is true, the new
    // hierarchy is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CaActivityBindDevicesBinding>inflateInternal(inflater, R.layout.ca_activity_bind_devices, root, attachToRoot, component);
  }

  @NonNull
  public static CaActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CaActivityBindDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CaActivityBindDevicesBinding>inflateInternal(inflater, R.layout.ca_activity_bind_devices, null, false, component);
  }

  public static CaActivityBindDevicesBinding bind(@NonNull View view) {
    // The view's tag must be layout/ca_activity_bind_devices_0; the lookup runs through the data
    // binding mappers to DataBinderMapperImpl.getDataBinder, which throws on any other tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CaActivityBindDevicesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the module's mapper returns only CaActivityBindDevicesBindingImpl for
    // this layout id.
    return (CaActivityBindDevicesBinding)bind(component, view, R.layout.ca_activity_bind_devices);
  }
}
