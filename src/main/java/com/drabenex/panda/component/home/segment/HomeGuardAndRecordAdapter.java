/*
 * Drives the home segment's single outer list, where each entity is a head row (1000), a guard row
 * (1001) or a usage-record row (1002), and each row's view is one of the layout classes that holds
 * its own inner list. convert dispatches on the type, casts the entity's data to the matching bean
 * or list, and hands it to that layout together with the shared more-click listener and, for
 * records, the backup name map. After binding it decides from the row's position in the whole data
 * list whether a record row shows its section title and whether it carries the "more" footer.
 */
package com.drabenex.panda.component.home.segment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.data.home.HomeAppListBean;
import com.lib.data.home.data.GuardItem;
import com.lib.data.usage.data.UsageItem;
import com.drabenex.panda.component.home.R;

import java.util.List;
import java.util.Map;

public class HomeGuardAndRecordAdapter extends BaseMultiItemQuickAdapter<HomeGuardAndRecordMultipleEntity, BaseViewHolder> {

    private OnMoreClickListener mListener;
    private Map<String,String> mBackupNameMap;

    public HomeGuardAndRecordAdapter(OnMoreClickListener listener){
        super();

        this.mListener = listener;
        // 1000: 头部应用列表, 1001: 守护列表, 1002: 使用记录
        addItemType(1000, R.layout.ch_container_home_list_head);
        addItemType(1001, R.layout.ch_container_home_guard);
        addItemType(1002, R.layout.ch_container_home_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeGuardAndRecordMultipleEntity entity) {
        switch (entity.getItemType()) {
            case 1000 :
                // The head entity's data must be a HomeAppListBean, and a guard or record entity's
                // data a list of the matching item type, or these casts throw.
                convertAppList(helper, (HomeAppListBean) entity.getData());
                break;
            case 1001 :
                convertGuardData(helper, entity);
                break;
            case 1002 :
                convertRecordData(helper, entity);
                break;
            default:
                break;
        }
        // Runs for every bound row and rescans the full data list each time, so its cost grows
        // with the list size.
        int pos = helper.getAdapterPosition();
        int guardIndex = 0;
        for (HomeGuardAndRecordMultipleEntity entityTest : getData()) {
            if (entityTest.getItemType() != 1002) {
                guardIndex ++;
            }
        }
        // Compares the row's position with the count of non-record entries, which is the first
        // record row's position when head and guard entries come before all records; e.g. one
        // head, one guard and three records give guardIndex 2, so position 2 shows the title and
        // positions 3 and 4 hide it.
        if (helper.itemView instanceof HomeRecordListLayout) {
            if (pos == guardIndex) {
                ((HomeRecordListLayout)helper.itemView).showTitle();
            } else {
                ((HomeRecordListLayout)helper.itemView).hideTitle();
            }
            // The footer goes only on the last row of the whole list; other record rows clear it
            // because a recycled view may still carry a footer from an earlier bind.
            if (pos == getData().size() - 1) {
                ((HomeRecordListLayout)helper.itemView).addFooterMoreView();
            } else {
                ((HomeRecordListLayout)helper.itemView).clearFooterMoreView();
            }
        }
    }

    private void convertAppList(BaseViewHolder helper, HomeAppListBean bean) {
        if (helper.itemView instanceof HomeListHeadLayout) {
            ((HomeListHeadLayout)helper.itemView).notifyAppList(bean);
        }
    }

    private void convertGuardData(BaseViewHolder helper, HomeGuardAndRecordMultipleEntity entity) {
        List<GuardItem> itemList = (List<GuardItem>) entity.getData();
        if (helper.itemView instanceof HomeGuardListLayout) {
            ((HomeGuardListLayout)helper.itemView).notifyData(itemList);
            ((HomeGuardListLayout)helper.itemView).setOnMoreClickListener(mListener);
        }
    }

    private void convertRecordData(BaseViewHolder helper, HomeGuardAndRecordMultipleEntity entity) {
        List<UsageItem> itemList = (List<UsageItem>) entity.getData();

        if (helper.itemView instanceof HomeRecordListLayout) {
            ((HomeRecordListLayout)helper.itemView).notifyData(itemList, mBackupNameMap);
            ((HomeRecordListLayout)helper.itemView).setOnMoreClickListener(mListener);
        }
    }

    /**
     * The map is only read while binding a record row, so a new map shows up on the next bind, not
     * at once.
     */
    public void setBackupNameMap(Map<String, String> appNameMapFromServer) {
        this.mBackupNameMap = appNameMapFromServer;
    }
}
