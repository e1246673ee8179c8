/*
 * Fills the home fragment binding by mapping view ids to slots and casting each slot to its field.
 * The layout binds no variables, so the dirty flag is its only state: invalidateAll sets it to 1
 * and requests a rebind, hasPendingBindings reports whether it is nonzero, and executeBindings
 * only clears it.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.home.R;

public class ChFragmentHomeBindingImpl extends ChFragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each id's slot number is the index the private constructor reads. For example, home_banner
    // at 5 becomes bindings[5] cast to HomeBannerLayout, so changing one side without the other
    // puts a view in the wrong field or fails the cast.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.home_head, 1);
    sViewsWithIds.put(R.id.smart_refresh, 2);
    sViewsWithIds.put(R.id.view_app_bar, 3);
    sViewsWithIds.put(R.id.home_tools, 4);
    sViewsWithIds.put(R.id.home_banner, 5);
    sViewsWithIds.put(R.id.view_segment, 6);
    sViewsWithIds.put(R.id.view_content, 7);
    sViewsWithIds.put(R.id.ry_home_guard_record, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ChFragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover the root at index 0 plus the eight ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ChFragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.drabenex.panda.component.home.banner.HomeBannerLayout) bindings[5]
        , (com.drabenex.panda.component.home.head.HomeHeadLayout) bindings[1]
        , (com.drabenex.panda.component.home.tools.HomeToolsLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[7]
        , (com.drabenex.panda.component.home.segment.SegmentTitleLayout) bindings[6]
        );
    // Slot 0 is the root LinearLayout, which has no entry in the id table and so is kept in its
    // own field.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer runs before this body, so the all-ones flag is replaced by 1 here and
    // a first rebind is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
