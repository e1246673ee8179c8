/*
 * Adapter that binds each usage record to one list row, showing the app's name and its visible
 * time in minutes. For the name it first asks the shared data manager. If that returns nothing, it
 * tries the backup map keyed by package id, and otherwise uses a fixed fallback label.
 */
package com.drabenex.panda.component.supervise.list;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.TimeUtils;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.usage.data.UsageItem;
import com.drabenex.panda.component.supervise.R;

import java.util.Map;

public class SuperviseItemAdapter extends BaseQuickAdapter<UsageItem, BaseViewHolder> {
    public Context mContext;
    private IDataManager mDataManager;
    private Map<String, String> mBackupNameMap;
    public SuperviseItemAdapter(Context context) {
        super(R.layout.cs_item_supervise_list);
        mContext = context;
        mDataManager = DataManager.getInstance();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UsageItem item) {
        // Resolution order: data manager, then backup map when one is set, then the fallback
        // literal; an empty string counts as missing at each step.
        String pkgName = mDataManager.getAppName(item.getPackageId());
        if(TextUtils.isEmpty(pkgName)){
            if(mBackupNameMap != null) {
                pkgName = mBackupNameMap.get(item.getPackageId());
            }
        }
        pkgName = TextUtils.isEmpty(pkgName) ? "未知应用" : pkgName;
        // The resolved name is placed into the ch_home_record_list_item format string.
        String time = mContext.getResources().getString(R.string.ch_home_record_list_item, pkgName);
        helper.setText(R.id.tv_title, time);
        // The total visible time goes through formatSecondToMinute and has a literal minutes
        // suffix appended.
        helper.setText(R.id.tv_time, TimeUtils.formatSecondToMinute(item.getTotalTimeVisible()) + "分钟");
    }
    /**
     * May be null; convert checks for that before each lookup.
     */
    public void setBackupNameMap(Map<String, String> backupNameMap){
        mBackupNameMap = backupNameMap;
    }
}
