/*
 * Shows an app-management list in a RecyclerView with five row kinds: a header, limited app
 * groups, single limited apps, forbidden apps and apps that can be added. The view type picks a
 * binder, and each binder reads the entity's RuleItem to fill the row. Rows for a single app get
 * their name and icon from the data manager by package id. Rows for a group show the group name
 * and how many packages it holds. Time limits appear as a weekly schedule when the device type is
 * IOS, and as a duration in minutes otherwise. Child-view clicks are turned into calls on the
 * listener set with setOnItemOptClickListener.
 */
package com.drabenex.panda.component.manager.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.utils.ImageLoader;
import com.lib.common.utils.TimeUtils;
import com.lib.data.DataManager;
import com.lib.data.IDataManager;
import com.lib.data.rule.data.RuleItem;
import com.lib.service.common.DeviceType;
import com.drabenex.panda.component.manager.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AppManagerItemAdapter extends BaseMultiItemQuickAdapter<AppManagerMultipleEntity, BaseViewHolder> implements OnItemChildClickListener{

    /**
     * Used to read string resources and to format weekday labels.
     */
    private Context mContext;
    /**
     * Shared data-manager instance that turns a package id into the app's display name and icon
     * URL.
     */
    private IDataManager mDataManager;
    /**
     * Null until setDeviceType is called, so rows use the duration text and not the schedule until
     * then.
     */
    private DeviceType mDeviceType;
    private OnItemClickListener mListener;

    public AppManagerItemAdapter(Context context) {
        mContext = context;
        mDataManager = DataManager.getInstance();
        // Each view type from 1000 to 1004 maps to one row layout, and convert switches on the
        // same numbers.
        addItemType(1000, R.layout.cm_app_item_head_add_app);
        addItemType(1001, R.layout.cm_app_item_limit_combination);
        addItemType(1002, R.layout.cm_app_item_limit_single_app);
        addItemType(1003, R.layout.cm_app_item_forbid_single_app);
        addItemType(1004, R.layout.cm_app_item_add_new_single_app);

        setDiffCallback(new DiffUtil.ItemCallback<AppManagerMultipleEntity>() {
            @Override
            public boolean areItemsTheSame(@NonNull AppManagerMultipleEntity oldItem, @NonNull AppManagerMultipleEntity newItem) {
                // Entities are the same item when view type and identifying key match. Content
                // changes are then decided by areContentsTheSame.
                return oldItem.getItemType() == newItem.getItemType() &&
                        Objects.equals(itemKey(oldItem), itemKey(newItem));
            }
            @Override
            public boolean areContentsTheSame(@NonNull AppManagerMultipleEntity oldItem, @NonNull AppManagerMultipleEntity newItem) {
                // Header and group rows are always treated as changed, so every diff rebinds them
                // and a group's member count stays current.
                if(oldItem.getItemType() == 1000 || oldItem.getItemType() == 1001 ){
                    return false;
                }
                RuleItem oldRuleItem = (RuleItem) oldItem.getData();
                RuleItem newRuleItem = (RuleItem) newItem.getData();
                // If either side has no RuleItem or an empty package list, the row counts as
                // changed and is rebound.
                if(oldRuleItem == null || newRuleItem == null || oldRuleItem.getPackageIds() == null || oldRuleItem.getPackageIds().isEmpty() ||
                        newRuleItem.getPackageIds() == null || newRuleItem.getPackageIds().isEmpty()){
                    return false;
                }

                // The first package id (ignoring case), the time length and the schedule are
                // compared. Group-name edits alone do not trigger a rebind.
                return oldRuleItem.getPackageIds().get(0).equalsIgnoreCase(newRuleItem.getPackageIds().get(0)) &&
                        oldRuleItem.getTimeLength() == newRuleItem.getTimeLength() &&
                        Objects.equals(oldRuleItem.getSchedule(), newRuleItem.getSchedule());
            }
        });
        // Only these view ids send clicks to onItemChildClick, so a new clickable view must be
        // added here first.
        addChildClickViewIds(R.id.tv_forbid_use, R.id.tv_new_limit_use, R.id.tv_cancel_forbid, R.id.tv_forbid_limit_use, R.id.view_limit_combination, R.id.tv_delete_group, R.id.view_limit_single);
        // The adapter handles its own child clicks and passes them on to mListener.
        setOnItemChildClickListener(this);
    }

    /**
     * Setting the type does not rebind anything, so rows already on screen keep their old text
     * until the data changes or the adapter is notified.
     */
    public void setDeviceType(DeviceType deviceType){
        this.mDeviceType = deviceType;
    }

    /**
     * Gives the key used by areItemsTheSame. Group rows are keyed by group name and other rows by
     * their first package id. The key is null when the data is not a RuleItem or has no packages,
     * so two such rows of the same type match each other.
     */
    private static String itemKey(AppManagerMultipleEntity item) {
        if (!(item.getData() instanceof RuleItem)) {
            return null;
        }
        RuleItem ruleItem = (RuleItem) item.getData();
        if (item.getItemType() == 1001) {
            return ruleItem.getGroupName();
        }
        return ruleItem.getPackageIds() == null || ruleItem.getPackageIds().isEmpty() ? null : ruleItem.getPackageIds().get(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppManagerMultipleEntity item) {
        switch (item.getItemType()) {
            case 1000:
                // The header layout is static, so nothing is bound.
                break;

            case 1001:
                bindLimitCombinationView(holder, item);
                break;

            case 1002:
                bindLimitSingleAppView(holder, item);
                break;
            
            case 1003:
                bindForbidAppView(holder, item);
                break;

            case 1004:
                bindAddNewAppView(holder, item);
                break;

            default:
                break;
        }
    }

    /**
     * Expects a non-empty package list, because get(0) throws on an empty or null list. Only the
     * first package is shown.
     */
    private void bindForbidAppView(BaseViewHolder holder, AppManagerMultipleEntity item) {
        RuleItem ruleItem = (RuleItem) item.getData();

        String packageId = ruleItem.getPackageIds().get(0);
        holder.setText(R.id.tv_app_name, mDataManager.getAppName(packageId));
        String picUrl = mDataManager.getAppIcon(packageId);
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_app_icon), picUrl, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }

    /**
     * Binds the same fields as a forbidden row, with the same rule that the package list must not
     * be empty.
     */
    private void bindAddNewAppView(BaseViewHolder holder, AppManagerMultipleEntity item) {
        RuleItem ruleItem = (RuleItem) item.getData();

        String packageId = ruleItem.getPackageIds().get(0);
        holder.setText(R.id.tv_app_name, mDataManager.getAppName(packageId));
        String picUrl = mDataManager.getAppIcon(packageId);
        ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_app_icon), picUrl, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
    }

    private void bindLimitCombinationView(BaseViewHolder holder, AppManagerMultipleEntity item) {
        RuleItem ruleItem = (RuleItem) item.getData();
        holder.setText(R.id.tv_combination_name, ruleItem.getGroupName());
        // Shows the number of package ids in the group, so the list must not be null.
        holder.setText(R.id.tv_app_num, String.valueOf(ruleItem.getPackageIds().size()));

        if(mDeviceType == DeviceType.IOS){
            List<RuleItem.Schedule> scheduleList = ruleItem.getSchedule();
            // Groups the time windows by weekday. For example, Monday windows starting at 3600 and
            // 0 seconds end up in one list, which is then sorted so 0 comes first.
            Map<String, List<RuleItem.Schedule>> schedules = new HashMap<>();
            if(scheduleList!=null){
                for(RuleItem.Schedule schedule:scheduleList){
                    List<RuleItem.Schedule> scheduleList1 = schedules.get(schedule.getWeekDay());
                    if(scheduleList1 == null){
                        scheduleList1 = new ArrayList<>();
                    }
                    scheduleList1.add(schedule);
                    schedules.put(schedule.getWeekDay(), scheduleList1);
                }
            }

            StringBuffer tip = new StringBuffer();
            // Weekdays follow HashMap iteration order and are not sorted. Each day adds its label,
            // a space, its ranges separated by commas and then a trailing space.
            for(String weekday:schedules.keySet()){
                List<RuleItem.Schedule> schedulesTmp = schedules.get(weekday);
                Collections.sort(schedulesTmp, new Comparator<RuleItem.Schedule>() {
                    @Override
                    public int compare(RuleItem.Schedule s1, RuleItem.Schedule s2) {
                        // Sorts by begin time in seconds from lowest to highest, so ranges are
                        // listed in time order within a day.
                        return s1.getBeginTime() - s2.getBeginTime();
                    }
                });
                tip.append(TimeUtils.formatWeekday(mContext, weekday));
                tip.append(" ");
                if(schedulesTmp != null && !schedulesTmp.isEmpty()){
                    for(int i=0; i<schedulesTmp.size(); i++){
                        RuleItem.Schedule schedule = schedulesTmp.get(i);
                        tip.append(TimeUtils.formatSecondToHHMM(schedule.getBeginTime()) + "-" + TimeUtils.formatSecondToHHMM(schedule.getEndTime()));
                        if(i<schedulesTmp.size()-1){
                            tip.append(",");
                        }
                    }

                }
                tip.append(" ");
            }
            // The text is a fixed prefix followed by the schedule. An empty or null schedule
            // leaves only the prefix.
            holder.setText(R.id.tv_limit_tip, "可用时段为" + tip.toString());
        }else{
            // On non-IOS devices only the total allowed time is shown, with timeLength in seconds
            // converted to minutes inside the string resource.
            holder.setText(R.id.tv_limit_tip, mContext.getResources().getString(R.string.cm_app_manage_limit_tip, TimeUtils.formatSecondToMinute(ruleItem.getTimeLength())));
        }
    }


    private void bindLimitSingleAppView(BaseViewHolder holder, AppManagerMultipleEntity item) {
        RuleItem ruleItem = (RuleItem) item.getData();
        // If there is no package, nothing is bound, so the view holder keeps whatever it showed
        // last.
        if(ruleItem.getPackageIds() != null && ruleItem.getPackageIds().size()>0){
            String packageId = ruleItem.getPackageIds().get(0);
            holder.setText(R.id.tv_app_name, mDataManager.getAppName(packageId));

            // Builds the same weekday schedule text as the group row, but writes it to
            // tv_limit_time.
            if(mDeviceType == DeviceType.IOS){
                List<RuleItem.Schedule> scheduleList = ruleItem.getSchedule();
                Map<String, List<RuleItem.Schedule>> schedules = new HashMap<>();
                if(scheduleList!=null){
                    for(RuleItem.Schedule schedule:scheduleList){
                        List<RuleItem.Schedule> scheduleList1 = schedules.get(schedule.getWeekDay());
                        if(scheduleList1 == null){
                            scheduleList1 = new ArrayList<>();
                        }
                        scheduleList1.add(schedule);
                        schedules.put(schedule.getWeekDay(), scheduleList1);
                    }
                }

                StringBuffer tip = new StringBuffer();
                for(String weekday:schedules.keySet()){
                    List<RuleItem.Schedule> schedulesTmp = schedules.get(weekday);
                    Collections.sort(schedulesTmp, new Comparator<RuleItem.Schedule>() {
                        @Override
                        public int compare(RuleItem.Schedule s1, RuleItem.Schedule s2) {
                            return s1.getBeginTime() - s2.getBeginTime();
                        }
                    });
                    tip.append(TimeUtils.formatWeekday(mContext, weekday));
                    tip.append(" ");
                    if(schedulesTmp != null && !schedulesTmp.isEmpty()){
                        for(int i=0; i<schedulesTmp.size(); i++){
                            RuleItem.Schedule schedule = schedulesTmp.get(i);
                            tip.append(TimeUtils.formatSecondToHHMM(schedule.getBeginTime()) + "-" + TimeUtils.formatSecondToHHMM(schedule.getEndTime()));
                            if(i<schedulesTmp.size()-1){
                                tip.append(",");
                            }
                        }

                    }
                    tip.append(" ");
                }
                holder.setText(R.id.tv_limit_time, "可用时段为" + tip.toString());
            }else{
                holder.setText(R.id.tv_limit_time, mContext.getResources().getString(R.string.cm_app_manage_limit_tip, TimeUtils.formatSecondToMinute(ruleItem.getTimeLength())));
            }

            // The icon uses the same package as the name, with the default logo shown while
            // loading and on error.
            String picUrl = mDataManager.getAppIcon(packageId);
            ImageLoader.loadImage((ImageView) holder.getView(R.id.iv_app_icon), picUrl, R.mipmap.common_app_logo, R.mipmap.common_app_logo);
        }

    }


    @Override
    public long getItemId(int position) {
        // The id comes from the entity's hashCode, so equal entities share an id and an id changes
        // whenever the hash does.
        return getData().get(position).hashCode();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        if(view.getId() == R.id.tv_forbid_use){
            forbidUseClick(position);
        }else if(view.getId() == R.id.tv_new_limit_use || view.getId() == R.id.tv_forbid_limit_use){
            limitUseClick(position);
        }else if(view.getId() == R.id.tv_cancel_forbid){
            cancelForbidClick(position);
        }else if(view.getId() == R.id.tv_delete_group){
            deleteLimitGroup(position);
        }else if(view.getId() == R.id.view_limit_combination || view.getId() == R.id.view_limit_single){
            onLimitItemCLick(position);
        }
    }

    private void onLimitItemCLick(int position) {
        // Filters by view type, so a limit-row view placed in another layout does not report
        // clicks.
        if(getData().get(position).getItemType() == 1001 || getData().get(position).getItemType() == 1002){
            if(mListener !=null ){
                mListener.onLimitItemClick(getData().get(position));
            }
        }
    }

    /**
     * Casts the row data to RuleItem, so this must only be reached from rows that hold one.
     * Without a listener the click is ignored.
     */
    private void forbidUseClick(int position){
        if(mListener !=null ){
            mListener.onForbidUseClick((RuleItem) getData().get(position).getData());
        }
    }

    private void limitUseClick(int position) {
        if(mListener !=null ){
            mListener.onLimitUseClick((RuleItem) getData().get(position).getData());
        }
    }

    private void cancelForbidClick(int position) {
        if(mListener !=null ){
            mListener.onCancelForbidClick((RuleItem) getData().get(position).getData());
        }
    }

    /**
     * Passes the whole entity, not just its RuleItem, so the receiver can find or remove the row
     * itself.
     */
    private void deleteLimitGroup(int position){
        if(mListener !=null ){
            mListener.onDeleteLimitGroup((AppManagerMultipleEntity) getData().get(position));
        }
    }

    /**
     * Receives the row actions. The first three methods must be implemented, while row taps and
     * group deletion have empty defaults.
     */
    public interface OnItemClickListener{

        void onForbidUseClick(RuleItem ruleItem);
        void onLimitUseClick(RuleItem ruleItem);

        void onCancelForbidClick(RuleItem ruleItem);

        default void onLimitItemClick(AppManagerMultipleEntity appManagerMultipleEntity){

        }

        default void onDeleteLimitGroup(AppManagerMultipleEntity appManagerMultipleEntity){

        }

    }

    /**
     * Only one listener is kept, and a new call replaces the previous one.
     */
    public void setOnItemOptClickListener(OnItemClickListener listener){
        mListener = listener;
    }
}
