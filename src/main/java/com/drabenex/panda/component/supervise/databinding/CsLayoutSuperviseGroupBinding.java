/*
 * Abstract data binding for the supervise group layout, holding final references to its header,
 * inner list, time text and divider line views. The static inflate and bind methods create or
 * attach an instance for R.layout.cs_layout_supervise_group through ViewDataBinding. Each overload
 * without a component argument uses DataBindingUtil's default component and delegates to the
 * deprecated overload that takes one.
 */
package com.drabenex.panda.component.supervise.databinding;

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

import com.drabenex.panda.component.supervise.R;

public abstract class CsLayoutSuperviseGroupBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout guardGroupHead;

  @NonNull
  public final RecyclerView rySuperviseList;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine;

  /**
   * Fields are set once, after the base constructor has stored the component, root and local field
   * count.
   */
  protected CsLayoutSuperviseGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout guardGroupHead, RecyclerView rySuperviseList, TextView tvTime, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guardGroupHead = guardGroupHead;
    this.rySuperviseList = rySuperviseList;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
  }

  public static CsLayoutSuperviseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsLayoutSuperviseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CsLayoutSuperviseGroupBinding>inflateInternal(inflater, R.layout.cs_layout_supervise_group, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the root view
   * themselves.
   */
  public static CsLayoutSuperviseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsLayoutSuperviseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CsLayoutSuperviseGroupBinding>inflateInternal(inflater, R.layout.cs_layout_supervise_group, null, false, component);
  }

  /**
   * Binds an existing view inflated from this layout; the result is cast to this type.
   */
  public static CsLayoutSuperviseGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CsLayoutSuperviseGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (CsLayoutSuperviseGroupBinding)bind(component, view, R.layout.cs_layout_supervise_group);
  }
}
