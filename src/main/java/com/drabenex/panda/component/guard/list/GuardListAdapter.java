/*
 * Shows a list of guard groups, each row a GuardGroupLayout filled from the entity's GuardGroup. A
 * row's header is hidden when the row just above it has the same guard type.
 */
package com.drabenex.panda.component.guard.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.home.data.GuardGroup;
import com.drabenex.panda.component.guard.R;

/**
 * 守护清单列表适配器
 */
public class GuardListAdapter extends BaseMultiItemQuickAdapter<GuardMultipleEntity, BaseViewHolder> {

    public GuardListAdapter() {
        super();
        // Only item type 2 has a layout registered, so each entity is expected to report that
        // type.
        addItemType(2, R.layout.cg_container_guard_group);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, GuardMultipleEntity data) {
        GuardGroupLayout groupLayout = (GuardGroupLayout) baseViewHolder.getView(R.id.guard_group);
        // Each entity's data must be a GuardGroup, or this cast fails.
        GuardGroup guardGroup = (GuardGroup) data.getData();
        groupLayout.notifyData(guardGroup);

        // Position 0 always shows the header. Invalid positions such as -1 skip the check below, so
        // the header stays as the view last had it.
        int position = baseViewHolder.getAdapterPosition();
        if (position > 0 && position < getData().size()) {
            GuardMultipleEntity tempBefer = getData().get(position - 1);
            GuardGroup guardGroupBefer = (GuardGroup) tempBefer.getData();
            // Example: groups typed 100, 100 and 101 show, hide and show their titles.
            groupLayout.hideTitle(guardGroup.getGuardType() == guardGroupBefer.getGuardType());
        } else if (position == 0) {
            groupLayout.hideTitle(false);
        }

    }
}
