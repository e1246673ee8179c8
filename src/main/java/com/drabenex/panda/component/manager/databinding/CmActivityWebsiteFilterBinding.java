/*
 * Binds cm_activity_website_filter to two typed views, a content RecyclerView and the title bar.
 * Each factory resolves to a ViewDataBinding inflate or bind call with that layout id. The library
 * creates the concrete subclass, which locates the views and passes them to the protected
 * constructor to be stored in the final fields.
 */
package com.drabenex.panda.component.manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.component.manager.R;

public abstract class CmActivityWebsiteFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryContent;

  @NonNull
  public final CommonTitleBar titleBar;

  protected CmActivityWebsiteFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView ryContent, CommonTitleBar titleBar) {
    // _localFieldCount is the number of observable fields the base class will track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryContent = ryContent;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CmActivityWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil holds, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root; a non-null root also supplies
    // its layout params.
    return ViewDataBinding.<CmActivityWebsiteFilterBinding>inflateInternal(inflater, R.layout.cm_activity_website_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CmActivityWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmActivityWebsiteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CmActivityWebsiteFilterBinding>inflateInternal(inflater, R.layout.cm_activity_website_filter, null, false, component);
  }

  public static CmActivityWebsiteFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmActivityWebsiteFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must be a root of cm_activity_website_filter.
    return (CmActivityWebsiteFilterBinding)bind(component, view, R.layout.cm_activity_website_filter);
  }
}
