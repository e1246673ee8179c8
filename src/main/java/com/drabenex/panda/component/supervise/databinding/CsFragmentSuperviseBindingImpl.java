/*
 * Binds the supervise fragment's views: the root ConstraintLayout plus seven views with ids,
 * including a CommonHeadLayout, a ConstraintLayout tip panel, two TextViews, an ImageView, a
 * SmartRefreshLayout and a RecyclerView. The public constructor collects them with mapBindings.
 * The private one passes them to the parent, tags the root and requests a rebind. Since the layout
 * has no variables, the rebind only clears mDirtyFlags.
 */
package com.drabenex.panda.component.supervise.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.supervise.R;

public class CsFragmentSuperviseBindingImpl extends CsFragmentSuperviseBinding {

  /**
   * Initialised inline as null: no included layouts are bound.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and is not listed, so there are 8 slots in all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.supervise_head, 1);
    sViewsWithIds.put(R.id.view_supervise_tip, 2);
    sViewsWithIds.put(R.id.tv_device_tip, 3);
    sViewsWithIds.put(R.id.iv_hide_tip, 4);
    sViewsWithIds.put(R.id.tv_group_head, 5);
    sViewsWithIds.put(R.id.smart_refresh, 6);
    sViewsWithIds.put(R.id.ry_supervise_group, 7);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CsFragmentSuperviseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CsFragmentSuperviseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the views alphabetically by id: iv_hide_tip (slot 4) comes first,
    // smart_refresh (slot 6) third and view_supervise_tip (slot 2) last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (com.lib.widgets.head.CommonHeadLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // The root has no entry in the id table, so it stays in this class instead of going to the
    // parent.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit covers the whole layout; invalidateAll always resets the flags to exactly this
        // value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This layout declares no variables, so every id is accepted and ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero observed fields (the 0 passed to super), no field change reaches this method with
    // work to do.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
