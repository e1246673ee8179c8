/*
 * Multi-type list adapter whose rows are supervise groups. Each row's group view gets the entity's
 * data together with the backup name map held by this adapter.
 */
package com.drabenex.panda.component.supervise.list;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.drabenex.panda.component.supervise.R;

import java.util.List;
import java.util.Map;

public class SuperviseListAdapter extends BaseMultiItemQuickAdapter<SuperviseMultipleEntity, BaseViewHolder> {
    private Map<String, String> mBackupNameMap;
    public SuperviseListAdapter() {
        super();
        // Only view type 2 is registered, so each entity shown must report item type 2.
        addItemType(2, R.layout.cs_container_supervise_group);
    }

    /**
     * The entity data is cast to a raw List and passed to the group layout along with the current
     * backup name map.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, SuperviseMultipleEntity item) {
        ((SuperviseGroupLayout)helper.getView(R.id.view_supervise_group)).notifyData((List) item.getData(), mBackupNameMap);
    }

    public void setBackupNameMap(Map<String, String> backupNameMap) {
        mBackupNameMap = backupNameMap;
    }

}
