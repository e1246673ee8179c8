/*
 * Holds final references to five views of the cg_layout_guard_group layout, among them the header
 * container, item list, empty tip text and name text, and exposes static inflate and bind entry
 * points. Shorter overloads look up DataBindingUtil's default component and delegate to deprecated
 * overloads that pass the layout id to ViewDataBinding's helpers, while a subclass supplies the
 * actual views through the protected constructor.
 */
package com.drabenex.panda.component.guard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.guard.R;

public abstract class CgLayoutGuardGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout guardGroupHead;

  @NonNull
  public final RecyclerView ryGuardList;

  @NonNull
  public final TextView tvEmptyTip;

  @NonNull
  public final TextView tvGuardName;

  @NonNull
  public final View viewLine;

  /**
   * Views are assigned once to final fields, and ViewDataBinding receives the component, root and
   * local field count.
   */
  protected CgLayoutGuardGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout guardGroupHead, RecyclerView ryGuardList, TextView tvEmptyTip,
      TextView tvGuardName, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guardGroupHead = guardGroupHead;
    this.ryGuardList = ryGuardList;
    this.tvEmptyTip = tvEmptyTip;
    this.tvGuardName = tvGuardName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static CgLayoutGuardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgLayoutGuardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only lends
    // layout parameters.
    return ViewDataBinding.<CgLayoutGuardGroupBinding>inflateInternal(inflater, R.layout.cg_layout_guard_group, root, attachToRoot, component);
  }

  @NonNull
  public static CgLayoutGuardGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CgLayoutGuardGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflation: the root view gets no container layout parameters.
    return ViewDataBinding.<CgLayoutGuardGroupBinding>inflateInternal(inflater, R.layout.cg_layout_guard_group, null, false, component);
  }

  public static CgLayoutGuardGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CgLayoutGuardGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view from cg_layout_guard_group, and the result is cast down to this type.
    return (CgLayoutGuardGroupBinding)bind(component, view, R.layout.cg_layout_guard_group);
  }
}
