/*
 * Holds the single ImageView of the home banner layout, which the banner view reaches as ivBanner
 * to set its click listener and load its image. The inflate overloads without a component pass the
 * default data-binding component to the overloads that take one. Those overloads inflate the
 * banner layout through ViewDataBinding.inflateInternal, and bind wraps a view already inflated
 * from it.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutHomeBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBanner;

  /**
   * The ImageView is stored in a final field, so the reference stays the same for the life of the
   * binding.
   */
  protected ChLayoutHomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBanner = ivBanner;
  }

  @NonNull
  public static ChLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the tree
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeBannerBinding>inflateInternal(inflater, R.layout.ch_layout_home_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent leaves the root without container layout parameters, and the caller
    // must attach it.
    return ViewDataBinding.<ChLayoutHomeBannerBinding>inflateInternal(inflater, R.layout.ch_layout_home_banner, null, false, component);
  }

  public static ChLayoutHomeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutHomeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChLayoutHomeBannerBinding)bind(component, view, R.layout.ch_layout_home_banner);
  }
}
