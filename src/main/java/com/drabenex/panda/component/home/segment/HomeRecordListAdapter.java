/*
 * Shows each UsageItem as a titled row with its visible time in minutes. The app name comes from
 * the DataManager by package id, then from the backup name map set by the record layout, then a
 * fixed "unknown app" text; resources come from the application context.
 */
package com.drabenex.panda.component.home.segment;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.TimeUtils;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.usage.data.UsageItem;
import com.lib.service.api.IApplicationApi;
import com.lib.service.core.Servicer;
import com.drabenex.panda.component.home.R;

import java.util.Map;

public class HomeRecordListAdapter extends BaseQuickAdapter<UsageItem, BaseViewHolder> {

    private IDataManager mDataManager;
    private Map<String, String> mBackupNameMap;
    private final Context mContext;

    public HomeRecordListAdapter(){
        super(R.layout.ch_item_home_record_layout);
        mDataManager = DataManager.getInstance();
        // The application context from the service lets convert read string resources without a
        // view.
        mContext = Servicer.getInstance().getService(IApplicationApi.class).getApplication().getApplicationContext();
    }

    @Override
    protected void convert(BaseViewHolder helper, UsageItem item) {
        String name = mDataManager.getAppName(item.getPackageId());
        // The backup map is consulted only when DataManager has no name and a map has been set.
        if (TextUtils.isEmpty(name) && null != mBackupNameMap) {
            name = mBackupNameMap.get(item.getPackageId());
        }
        name = TextUtils.isEmpty(name) ? "未知应用" : name;
        String title = mContext.getResources().getString(R.string.ch_home_record_list_item, name);
        helper.setText(R.id.tv_title, title);
        // The item's total visible time goes through TimeUtils.formatSecondToMinute and gets the
        // minutes unit appended.
        String time = TimeUtils.formatSecondToMinute(item.getTotalTimeVisible());
        helper.setText(R.id.tv_time, time + "分钟");
    }

    public void setBackupNameMap(Map<String, String> backupNameMap) {
        this.mBackupNameMap = backupNameMap;
    }
}
