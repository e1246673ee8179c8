/*
 * Fills the list head binding from a five-slot lookup. Slot 0 is the root ConstraintLayout, which
 * goes straight into viewRoot, and slots 1 to 4 come from the id table. No variables are bound, so
 * a single dirty flag is all the state: invalidateAll sets it to 1 and executeBindings clears it.
 */
package com.drabenex.panda.component.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.home.R;

public class ChLayoutHomeListHeadBindingImpl extends ChLayoutHomeListHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers must match the constructor's casts. For example, iv_snake at 3 becomes
    // bindings[3] cast to the ImageView.
    sViewsWithIds.put(R.id.tv_head_tip_name, 1);
    sViewsWithIds.put(R.id.ry_app_list, 2);
    sViewsWithIds.put(R.id.iv_snake, 3);
    sViewsWithIds.put(R.id.view_content, 4);
  }

  public ChLayoutHomeListHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots cover the root at index 0 plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ChLayoutHomeListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    // The root's tag is cleared and then replaced by setRootTag, which ties the root view to this
    // binding.
    this.viewRoot.setTag(null);
    setRootTag(root);
    // The all-ones initial flag is replaced by 1 here and a first rebind is requested.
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
