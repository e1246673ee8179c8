/*
 * Concrete binding for cm_activity_app_manager that finds the layout's six id-bearing views and
 * tracks only a dirty flag, because executeBindings applies no values. The public constructor has
 * mapBindings fill a seven-slot array using sViewsWithIds, and the private constructor casts each
 * slot into the parent's fields. invalidateAll sets the flag and requests a rebind, and
 * executeBindings resets it. Every read and write of the flag is synchronized on this.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.devices.DevicesRecycleView;
import com.lib.widgets.segment.SegmentList;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.GuardStopLayout;
import com.drabenex.panda.component.manager.widget.TipLayout;

public class CmActivityAppManagerBindingImpl extends CmActivityAppManagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ry_devices, 2);
        sViewsWithIds.put(R.id.view_tip, 3);
        sViewsWithIds.put(R.id.segment_title, 4);
        sViewsWithIds.put(R.id.vp_segment, 5);
        sViewsWithIds.put(R.id.view_guard_stop, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CmActivityAppManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots means index 0 for the root plus 1 to 6 for the mapped ids; for example,
        // R.id.segment_title lands at 4 and becomes segmentTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CmActivityAppManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observed local fields, so onFieldChange never has a field to react to
        // and returns false.
        super(bindingComponent, root, 0
            , (DevicesRecycleView) bindings[2]
            , (SegmentList) bindings[4]
            , (CommonTitleBar) bindings[1]
            , (GuardStopLayout) bindings[6]
            , (TipLayout) bindings[3]
            , (ViewPager2) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root, and setRootTag then ties root to
        // this binding so a later bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag so the first rebind pass is scheduled.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // With nothing to apply, resetting the flag completes the pass, and hasPendingBindings
            // reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Initialised with every bit set; the constructor's invalidateAll then replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
