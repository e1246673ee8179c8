/*
 * Wraps the cm_fragment_forbid_use layout, whose single typed view is the ryForbidUse
 * RecyclerView. All factories pass that layout id to ViewDataBinding, which builds the concrete
 * binding and hands the list to the protected constructor.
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

import com.drabenex.panda.component.manager.R;

public abstract class CmFragmentForbidUseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryForbidUse;

  protected CmFragmentForbidUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryForbidUse) {
    // The list is stored once, and callers reach the fragment's view through this field rather
    // than by looking it up by id.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryForbidUse = ryForbidUse;
  }

  @NonNull
  public static CmFragmentForbidUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentForbidUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CmFragmentForbidUseBinding>inflateInternal(inflater, R.layout.cm_fragment_forbid_use, root, attachToRoot, component);
  }

  @NonNull
  public static CmFragmentForbidUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentForbidUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached to anything.
    return ViewDataBinding.<CmFragmentForbidUseBinding>inflateInternal(inflater, R.layout.cm_fragment_forbid_use, null, false, component);
  }

  public static CmFragmentForbidUseBinding bind(@NonNull View view) {
    // Binds a view that was already inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmFragmentForbidUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to cm_fragment_forbid_use.
    return (CmFragmentForbidUseBinding)bind(component, view, R.layout.cm_fragment_forbid_use);
  }
}
