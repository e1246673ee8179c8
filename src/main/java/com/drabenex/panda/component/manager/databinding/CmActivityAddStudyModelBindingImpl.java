/*
 * Concrete binding for cm_activity_add_study_model that locates the layout's views and keeps only
 * a dirty flag, since its executeBindings applies no values. The public constructor has
 * mapBindings walk the tree into an eight-slot array, using sViewsWithIds to place each view that
 * has an id. The private constructor then casts the slots into the parent's fields. Invalidation
 * sets the flag and asks for a rebind, executeBindings just clears it, and every access to the
 * flag is guarded by this.
 */
package com.drabenex.panda.component.manager.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lib.common.titlebar.CommonTitleBar;
import com.lib.widgets.RoundFrameLayout;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.widget.TimeSettingView;
import com.drabenex.panda.component.manager.widget.TipLayout;
import com.drabenex.panda.component.manager.widget.WeekdayLayout;

public class CmActivityAddStudyModelBindingImpl extends CmActivityAddStudyModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // maps each view id to its index in the bindings array
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tip_layout, 2);
        sViewsWithIds.put(R.id.tv_set_title, 3);
        sViewsWithIds.put(R.id.view_set_time, 4);
        sViewsWithIds.put(R.id.view_weekday, 5);
        sViewsWithIds.put(R.id.view_time_select, 6);
        sViewsWithIds.put(R.id.tv_btn_ok, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CmActivityAddStudyModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots means index 0 for the root plus 1 to 7 for the ids in the table; for
        // example, R.id.tip_layout is stored at 2 and becomes tipLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CmActivityAddStudyModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange can always return
        // false.
        super(bindingComponent, root, 0
            , (TipLayout) bindings[2]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (RoundFrameLayout) bindings[4]
            , (TimeSettingView) bindings[6]
            , (WeekdayLayout) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root during mapping; setRootTag then links root to this
        // binding so a later bind call on it can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs.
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
            // There is nothing to apply, so clearing the flag is the whole pass;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
