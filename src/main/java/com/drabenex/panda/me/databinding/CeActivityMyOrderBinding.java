/*
 * Gives typed access to the ryOrderList RecyclerView and the title bar of the ce_activity_my_order
 * layout. Every static inflate and bind method ends in ViewDataBinding, which builds the binding
 * for that layout resource and passes both views to the protected constructor. Once set, the final
 * fields do not change.
 */
package com.drabenex.panda.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.common.titlebar.CommonTitleBar;
import com.drabenex.panda.me.R;

public abstract class CeActivityMyOrderBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView ryOrderList;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Stores the order list and title bar taken from the inflated tree; the base constructor
   * receives the component, root and observed-field count.
   */
  protected CeActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView ryOrderList, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ryOrderList = ryOrderList;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, root may be null and then gives no layout parameters to the inflated
   * root.
   */
  @NonNull
  public static CeActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal unchanged, next to this layout's resource ID.
    return ViewDataBinding.<CeActivityMyOrderBinding>inflateInternal(inflater, R.layout.ce_activity_my_order, root, attachToRoot, component);
  }

  @NonNull
  public static CeActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CeActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CeActivityMyOrderBinding>inflateInternal(inflater, R.layout.ce_activity_my_order, null, false, component);
  }

  /**
   * Binds an existing tree inflated from this layout instead of creating new views.
   */
  public static CeActivityMyOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CeActivityMyOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the lookup by this layout ID yielding a binding of this type.
    return (CeActivityMyOrderBinding)bind(component, view, R.layout.ce_activity_my_order);
  }
}
