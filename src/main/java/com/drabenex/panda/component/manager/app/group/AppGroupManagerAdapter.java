/*
 * Binds the rule list of the group screen with two row layouts: multi-app groups show the group
 * name, single-app rules show the app name and icon from DataManager. Both show a limit line built
 * from the rule, listing allowed time windows when the device type set by the activity is IOS,
 * otherwise the formatted total time length.
 */
package com.drabenex.panda.component.manager.app.group;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.common.utils.TimeUtils;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.data.RuleItem;
import com.lib.service.common.DeviceType;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.adapter.AppManagerMultipleEntity;

import java.util.List;

public class AppGroupManagerAdapter extends BaseMultiItemQuickAdapter<AppManagerMultipleEntity, BaseViewHolder> {
    private IDataManager mDataManager;
    private Context mContext;
    /**
     * Null until setDeviceType is called; anything other than IOS, including null, selects the
     * time-length text.
     */
    private DeviceType mDeviceType;

    public AppGroupManagerAdapter(Context context) {
        super();
        mContext = context;
        mDataManager = DataManager.getInstance();
        //分组
        addItemType(1005,
                R.layout.cm_item_group_manager_combination);
        //单个
        addItemType(1006,
                R.layout.cm_item_group_manager_single_app);

        // Registers the add button so its taps reach the activity's child click listener.
        addChildClickViewIds(R.id.tv_add_group);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AppManagerMultipleEntity entity) {
        //分组
        if (entity.getItemType() == 1005) {
            bindGroupCombination(baseViewHolder, entity);
        }

        if (entity.getItemType() == 1006) {
            bindGroupSingleApp(baseViewHolder, entity);
        }
    }

    public void setDeviceType(DeviceType deviceType) {
        mDeviceType = deviceType;
    }

    private void bindGroupCombination(BaseViewHolder baseViewHolder, AppManagerMultipleEntity entity) {
        RuleItem ruleItem = (RuleItem) entity.getData();
        baseViewHolder.setText(R.id.tv_combination_name, ruleItem.getGroupName());
        if (mDeviceType == DeviceType.IOS) {
            List<RuleItem.Schedule> list = ruleItem.getSchedule();
            StringBuffer stringBuffer = new StringBuffer();
            // Each schedule becomes begin-end, joined by commas with none after the last, e.g. two
            // windows give A-B,C-D; a null or empty list leaves only the prefix text.
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    RuleItem.Schedule schedule = list.get(i);
                    String startSecond = TimeUtils.formatSecondToHHMM(schedule.getBeginTime());
                    String endSecond = TimeUtils.formatSecondToHHMM(schedule.getEndTime());
                    stringBuffer.append(startSecond + "-" + endSecond);
                    if (i < list.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
            }
            baseViewHolder.setText(R.id.tv_limit_tip, "可用时段为" + stringBuffer.toString());

        } else {
            // The rule's time length is formatted by TimeUtils and inserted into the
            // cm_app_manage_limit_tip string.
            baseViewHolder.setText(R.id.tv_limit_tip, mContext.getResources()
                    .getString(R.string.cm_app_manage_limit_tip,
                            TimeUtils.formatSecondToMinute(ruleItem.getTimeLength())));
        }
    }

    private void bindGroupSingleApp(BaseViewHolder baseViewHolder, AppManagerMultipleEntity entity) {

        RuleItem ruleItem = (RuleItem) entity.getData();
        //packageIds只有一个
        List<String> packageIds = ruleItem.getPackageIds();
        // Only the first package id is used for the name and icon; notifyList routes rules with
        // one id here.
        String packageId = packageIds.get(0);
        baseViewHolder.setText(R.id.tv_app_name, mDataManager.getAppName(packageId));
        // Same schedule text as for groups, but written into tv_limit_time of the single-app
        // layout.
        if (mDeviceType == DeviceType.IOS) {
            List<RuleItem.Schedule> list = ruleItem.getSchedule();
            StringBuffer stringBuffer = new StringBuffer();
            if (null != list && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    RuleItem.Schedule schedule = list.get(i);
                    String startSecond = TimeUtils.formatSecondToHHMM(schedule.getBeginTime());
                    String endSecond = TimeUtils.formatSecondToHHMM(schedule.getEndTime());
                    stringBuffer.append(startSecond + "-" + endSecond);
                    if (i < list.size() - 1) {
                        stringBuffer.append(",");
                    }
                }
            }
            baseViewHolder.setText(R.id.tv_limit_time, "可用时段为" + stringBuffer.toString());

        } else {
            baseViewHolder.setText(R.id.tv_limit_time, mContext.getResources()
                    .getString(R.string.cm_app_manage_limit_tip,
                            TimeUtils.formatSecondToMinute(ruleItem.getTimeLength())));
        }
        // The icon URL is looked up by the same package id, with the common logo as placeholder
        // and error image.
        String url = mDataManager.getAppIcon(packageId);
        ImageLoader.loadImage((ImageView) baseViewHolder.getView(R.id.iv_app_icon), url,
                R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }

}
