/*
 * Creates the concrete binding for ca_activity_bind_ios_tips. mapBindings scans the inflated tree
 * into a 10-slot array, and the constructor passes each slot to the parent. No variables or
 * observable fields are bound, so mDirtyFlags only tracks whether a rebind is queued:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.drabenex.panda.component.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drabenex.panda.component.account.R;

public class CaActivityBindIosTipsBindingImpl extends CaActivityBindIosTipsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Values 1 to 9 are indexes into the bindings array; slot 0 is the root ConstraintLayout,
     * which needs no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_center, 2);
        sViewsWithIds.put(R.id.view_step_one, 3);
        sViewsWithIds.put(R.id.tv_step_one, 4);
        sViewsWithIds.put(R.id.view_step_two, 5);
        sViewsWithIds.put(R.id.tv_step_two, 6);
        sViewsWithIds.put(R.id.view_bottom, 7);
        sViewsWithIds.put(R.id.tv_wechat, 8);
        sViewsWithIds.put(R.id.tv_copy, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CaActivityBindIosTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CaActivityBindIosTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast expects the view in that slot to have the stated type; for example, tvCopy
        // comes from slot 9 and viewStepOne from slot 3.
        super(bindingComponent, root, 0
            , (com.lib.common.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag after the match and ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins with the flag set, so hasPendingBindings reports true until executeBindings
        // clears it.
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
        // Synchronized, so a rebind requested on another thread is visible here.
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
        // Clearing to 0 is the whole binding step, because this class binds no values into its
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
