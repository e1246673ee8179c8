/*
 * Concrete binding for cm_activity_app_time_setting. It finds the layout's views once and passes
 * them to the abstract holder. A static table maps each view id to a slot in the array filled by
 * mapBindings, slot 0 is the root, and the private constructor casts each slot to the field type
 * its parent expects. The layout has no bound variables or observed fields, so the dirty flag is
 * the only state. invalidateAll sets the flag, and executeBindings just clears it.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.manager.R;

public class CmActivityAppTimeSettingBindingImpl extends CmActivityAppTimeSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only ids in the table below are collected.
        sIncludes = null;
        // Slot numbers are array indexes. For example, R.id.tv_btn_ok maps to 11, and bindings[11]
        // becomes tvBtnOk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tip_layout, 2);
        sViewsWithIds.put(R.id.view_time_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.view_time_select, 5);
        sViewsWithIds.put(R.id.view_time_setting, 6);
        sViewsWithIds.put(R.id.view_group_name, 7);
        sViewsWithIds.put(R.id.tv_group_name, 8);
        sViewsWithIds.put(R.id.tv_add_app, 9);
        sViewsWithIds.put(R.id.ry_app_list, 10);
        sViewsWithIds.put(R.id.tv_btn_ok, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CmActivityAppTimeSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the eleven ids in slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CmActivityAppTimeSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. No observable fields exist, so onFieldChange can always
        // return false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.drabenex.panda.component.manager.widget.TipLayout) bindings[2]
            , (com.lib.common.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.drabenex.panda.component.manager.widget.TimeSelectedView) bindings[5]
            , (com.drabenex.panda.component.manager.widget.TimeSettingView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root in the inflated layout, so it does not stay on the
        // view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind or getBinding on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. 0x1 is the only bit used.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running the binding at once.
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

    /**
     * Always false because nothing was registered for observation.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to apply, so clearing the flag makes hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
