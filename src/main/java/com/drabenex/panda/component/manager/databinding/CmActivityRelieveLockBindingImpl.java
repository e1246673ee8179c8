/*
 * Concrete binding for the relieve-lock layout. The public constructor has mapBindings gather the
 * root and the seven ids of sViewsWithIds into an eight-slot array. The private constructor casts
 * those slots into the parent's fields, clears the root's tag, registers itself on the root and
 * marks itself dirty. The rebind cycle only toggles mDirtyFlags, since there are no variables or
 * observed fields.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.R;

public class CmActivityRelieveLockBindingImpl extends CmActivityRelieveLockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.view_remove_lock maps to slot 5, which the constructor casts to
        // RemoveLockView for viewRemoveLock.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ry_devices, 2);
        sViewsWithIds.put(R.id.view_tip, 3);
        sViewsWithIds.put(R.id.view_wrapper, 4);
        sViewsWithIds.put(R.id.view_remove_lock, 5);
        sViewsWithIds.put(R.id.view_set_time, 6);
        sViewsWithIds.put(R.id.view_guard_stop, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmActivityRelieveLockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root in slot 0 plus the seven mapped ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CmActivityRelieveLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lib.widgets.devices.DevicesRecycleView) bindings[2]
            , (com.lib.common.titlebar.CommonTitleBar) bindings[1]
            , (com.drabenex.panda.component.manager.widget.GuardStopLayout) bindings[7]
            , (com.drabenex.panda.component.manager.relieve.RemoveLockView) bindings[5]
            , (com.drabenex.panda.component.manager.widget.LockTimeView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        // Slot 0 holds the root, here a ConstraintLayout, kept privately because it has no field
        // in the parent.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit stands for every binding, since nothing else is tracked; executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without effect, because there are no variables to set.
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
            // Only marks the bindings as done; no expressions are evaluated and no view is
            // updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
