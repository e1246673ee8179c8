/*
 * Holds typed references for cm_fragment_limit_use: the ryLimitUse RecyclerView and the viewRoot
 * container. Each static factory sends that layout id through ViewDataBinding. The library's
 * concrete subclass fetches both views and passes them, list first, to the protected constructor.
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

import com.lib.widgets.swipe.SideslipRootFrameLayout;
import com.drabenex.panda.component.manager.R;

public abstract class CmFragmentLimitUseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryLimitUse;

  @NonNull
  public final SideslipRootFrameLayout viewRoot;

  protected CmFragmentLimitUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryLimitUse, SideslipRootFrameLayout viewRoot) {
    // Stores both views once; because the fields are final, a rebind never swaps them.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryLimitUse = ryLimitUse;
    this.viewRoot = viewRoot;
  }

  @NonNull
  public static CmFragmentLimitUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentLimitUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise a non-null root only informs the
    // layout params.
    return ViewDataBinding.<CmFragmentLimitUseBinding>inflateInternal(inflater, R.layout.cm_fragment_limit_use, root, attachToRoot, component);
  }

  @NonNull
  public static CmFragmentLimitUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentLimitUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is a detached inflate: with no parent, the XML layout params on the root are not
    // applied.
    return ViewDataBinding.<CmFragmentLimitUseBinding>inflateInternal(inflater, R.layout.cm_fragment_limit_use, null, false, component);
  }

  public static CmFragmentLimitUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmFragmentLimitUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view is a cm_fragment_limit_use root.
    return (CmFragmentLimitUseBinding)bind(component, view, R.layout.cm_fragment_limit_use);
  }
}
