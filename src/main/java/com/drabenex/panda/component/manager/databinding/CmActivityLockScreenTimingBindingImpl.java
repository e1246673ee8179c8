/*
 * Builds the timing-screen binding from an inflated tree. mapBindings collects the root into slot
 * 0 and the eleven ids of sViewsWithIds into slots 1 to 11, and the private constructor casts each
 * slot to its widget type for the parent. The layout holds no variables or observables, so
 * executing bindings only clears mDirtyFlags, which invalidateAll sets to 1.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.R;

public class CmActivityLockScreenTimingBindingImpl extends CmActivityLockScreenTimingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 for R.id.title_bar to 11 for R.id.view_guard_stop, with 0 held for the
        // root.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ry_devices, 2);
        sViewsWithIds.put(R.id.view_tip, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.view_set_time, 5);
        sViewsWithIds.put(R.id.view_weekday, 6);
        sViewsWithIds.put(R.id.view_time_select, 7);
        sViewsWithIds.put(R.id.tv_btn_ok, 8);
        sViewsWithIds.put(R.id.tv_record, 9);
        sViewsWithIds.put(R.id.ry_sleep_list, 10);
        sViewsWithIds.put(R.id.view_guard_stop, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmActivityLockScreenTimingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots hold the root plus eleven mapped views; raising the largest slot number without
        // growing this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CmActivityLockScreenTimingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (com.lib.widgets.devices.DevicesRecycleView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.lib.common.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.drabenex.panda.component.manager.widget.GuardStopLayout) bindings[11]
            , (com.lib.widgets.RoundFrameLayout) bindings[5]
            , (com.drabenex.panda.component.manager.widget.TimeSettingView) bindings[7]
            , (com.drabenex.panda.component.manager.widget.TipLayout) bindings[3]
            , (com.drabenex.panda.component.manager.widget.WeekdayLayout) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's view tag is cleared after mapping has used it; setRootTag then stores this
        // binding on the root so it can be retrieved from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to exactly 1 instead of adding bits; a single flag stands for everything,
                // since nothing else is tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
