/*
 * Concrete binding for cm_activity_browse_limit. It finds the four identified views plus the root
 * in one pass and passes them to the abstract holder. The static id table decides which array slot
 * each view lands in, and the private constructor casts the slots in parameter order. No variables
 * or observed fields exist, so a single dirty flag is all that invalidateAll, hasPendingBindings
 * and executeBindings share.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.R;

public class CmActivityBrowseLimitBindingImpl extends CmActivityBrowseLimitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indexes start at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ry_devices, 2);
        sViewsWithIds.put(R.id.ry_limit_list, 3);
        sViewsWithIds.put(R.id.view_guard_stop, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmActivityBrowseLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root plus four ids. It must stay at least one more than the largest
        // slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CmActivityBrowseLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to ryDevices and slot 3 to ryLimitList, following the table above.
        super(bindingComponent, root, 0
            , (com.lib.widgets.devices.DevicesRecycleView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.lib.common.titlebar.CommonTitleBar) bindings[1]
            , (com.drabenex.panda.component.manager.widget.GuardStopLayout) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that identified the root in the inflated layout.
        this.mboundView0.setTag(null);
        // Attaching this binding to the root lets bind on the same view find it again.
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled.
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
        // The lock guards the flag against writes from other threads, such as a call to
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no expressions to evaluate, so only the flag is reset.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
