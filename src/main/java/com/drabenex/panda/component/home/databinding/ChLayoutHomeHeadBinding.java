/*
 * Holds typed references to the two views of the home head layout, a RecyclerView named ryDevices
 * and a TextView named tvEmptyDevices. Overloads without a component argument supply the default
 * data-binding component and hand off to the overloads that inflate the head layout through
 * ViewDataBinding.inflateInternal. bind wraps a view of that layout that is already inflated.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutHomeHeadBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView ryDevices;

  @NonNull
  public final TextView tvEmptyDevices;

  /**
   * Subclasses must pass the list before the text view; both are stored in final fields.
   */
  protected ChLayoutHomeHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryDevices, TextView tvEmptyDevices) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryDevices = ryDevices;
    this.tvEmptyDevices = tvEmptyDevices;
  }

  @NonNull
  public static ChLayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeHeadBinding>inflateInternal(inflater, R.layout.ch_layout_home_head, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This behaves like the three-argument form with no parent, so the tree is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutHomeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChLayoutHomeHeadBinding>inflateInternal(inflater, R.layout.ch_layout_home_head, null, false, component);
  }

  public static ChLayoutHomeHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutHomeHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChLayoutHomeHeadBinding)bind(component, view, R.layout.ch_layout_home_head);
  }
}
