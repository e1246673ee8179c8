/*
 * Binds the "me" fragment's layout to typed view fields. The static table assigns each view id a
 * slot in the array that mapBindings fills from the root view. The private constructor passes
 * those slots, cast to their widget types, to the superclass. A single dirty bit is the only
 * state, read and written under the instance lock. invalidateAll sets the bit and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.drabenex.panda.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drabenex.panda.me.R;

public class CeFragmentMeBindingImpl extends CeFragmentMeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is not listed because it holds the root ScrollView kept in mboundView0, so the
        // id-mapped views take slots 1 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_view_top, 1);
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.tv_vip_id, 3);
        sViewsWithIds.put(R.id.tv_service_time, 4);
        sViewsWithIds.put(R.id.cl_view_tip, 5);
        sViewsWithIds.put(R.id.tv_activate_tip, 6);
        sViewsWithIds.put(R.id.iv_senkbar, 7);
        sViewsWithIds.put(R.id.ll_view_one, 8);
        sViewsWithIds.put(R.id.view_supervise_device, 9);
        sViewsWithIds.put(R.id.view_my_order, 10);
        sViewsWithIds.put(R.id.view_my_vip, 11);
        sViewsWithIds.put(R.id.view_account_setting, 12);
        sViewsWithIds.put(R.id.view_account_manager, 13);
        sViewsWithIds.put(R.id.ll_view_two, 14);
        sViewsWithIds.put(R.id.view_help, 15);
        sViewsWithIds.put(R.id.view_about, 16);
        sViewsWithIds.put(R.id.tv_about_us, 17);
        sViewsWithIds.put(R.id.view_feed_back, 18);
        sViewsWithIds.put(R.id.tv_logout, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public CeFragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the bindings array size, one slot for the root plus the 19 id-mapped views, and
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CeFragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which fits onFieldChange
        // always returning false. The views follow the order of the superclass constructor, not
        // slot order, so slot 5 (cl_view_tip) comes before slot 1 (cl_view_top).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag removes the layout tag it was matched by, and setRootTag then
        // stores this binding on the root view so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees the first pending rebind has a set bit to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses, and it means rebind everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps this read consistent with writes made by invalidateAll and
        // executeBindings from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any id.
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
            // No view values are pushed, so a rebind only resets the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
