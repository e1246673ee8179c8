/*
 * Holds typed references to the views of the record-list layout and offers static ways to get one.
 * The inflate overloads build the view tree from R.layout.ch_layout_record_list, and the bind
 * overloads wrap a view tree that already exists. The shorter overloads only forward with
 * DataBindingUtil.getDefaultComponent(). Every path therefore ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and that call
 * returns the concrete subclass.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.home.R;

public abstract class ChLayoutRecordListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RecyclerView ryHomeRecordList;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout viewRecordTime;

  @NonNull
  public final ConstraintLayout viewTop;

  /**
   * Subclasses pass in each view they have already looked up from the layout, so callers read
   * these final fields directly and never call findViewById.
   */
  protected ChLayoutRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore, RecyclerView ryHomeRecordList, TextView tvDeviceName, TextView tvEmpty,
      TextView tvRecordTime, View viewLine, ConstraintLayout viewRecordTime,
      ConstraintLayout viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ryHomeRecordList = ryHomeRecordList;
    this.tvDeviceName = tvDeviceName;
    this.tvEmpty = tvEmpty;
    this.tvRecordTime = tvRecordTime;
    this.viewLine = viewLine;
    this.viewRecordTime = viewRecordTime;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ChLayoutRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater rules apply: with attachToRoot false, root only supplies layout params, and
    // with attachToRoot true the inflated tree is added to root.
    return ViewDataBinding.<ChLayoutRecordListBinding>inflateInternal(inflater, R.layout.ch_layout_record_list, root, attachToRoot, component);
  }

  @NonNull
  public static ChLayoutRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChLayoutRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and a false attach flag mean the returned tree has no parent, so the caller must
    // add binding.getRoot() itself.
    return ViewDataBinding.<ChLayoutRecordListBinding>inflateInternal(inflater, R.layout.ch_layout_record_list, null, false, component);
  }

  public static ChLayoutRecordListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChLayoutRecordListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on an existing tree, so view should be the root
    // of a ch_layout_record_list hierarchy.
    return (ChLayoutRecordListBinding)bind(component, view, R.layout.ch_layout_record_list);
  }
}
