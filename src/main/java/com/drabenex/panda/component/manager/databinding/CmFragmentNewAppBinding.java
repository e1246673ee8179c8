/*
 * Exposes the ryNewList RecyclerView of cm_fragment_new_app as a typed field. The inflate and bind
 * factories all reach ViewDataBinding with that layout id, which creates the concrete binding and
 * passes the list into the protected constructor.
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

public abstract class CmFragmentNewAppBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryNewList;

  protected CmFragmentNewAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryNewList) {
    // _localFieldCount sets how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ryNewList = ryNewList;
  }

  @NonNull
  public static CmFragmentNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<CmFragmentNewAppBinding>inflateInternal(inflater, R.layout.cm_fragment_new_app, root, attachToRoot, component);
  }

  @NonNull
  public static CmFragmentNewAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CmFragmentNewAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a view that is not yet attached to any parent.
    return ViewDataBinding.<CmFragmentNewAppBinding>inflateInternal(inflater, R.layout.cm_fragment_new_app, null, false, component);
  }

  public static CmFragmentNewAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CmFragmentNewAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view, which assumes the view was inflated from
    // cm_fragment_new_app.
    return (CmFragmentNewAppBinding)bind(component, view, R.layout.cm_fragment_new_app);
  }
}
