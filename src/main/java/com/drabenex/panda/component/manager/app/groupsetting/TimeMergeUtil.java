/*
 * Keeps a rule's weekly time slots and turns them into rows for display. mergeTimeGroup folds
 * edited slots into the rule's existing ones, weekday by weekday, merging any that overlap into
 * one slot. deleteSchedule drops slots by id. parseScheduleList groups slots into ScheduleModel
 * rows: one for the slot running now, one for the rest of today, and one for each other weekday.
 * All three work on RuleItem.Schedule values keyed by a weekday string with numeric begin and end
 * times, and the first two return the RuleItem they were given after replacing its schedule list.
 */
package com.drabenex.panda.component.manager.app.groupsetting;

import android.content.Context;
import android.text.TextUtils;

import com.lib.common.utils.TimeUtils;
import com.lib.data.rule.data.RuleItem;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TimeMergeUtil {
    /**
     * Returns null for a null item. When the item has no schedule yet, the edit list becomes its
     * schedule as it is, with no merging. Otherwise only the weekdays named in the edit list are
     * rebuilt, and other weekdays keep their old slots untouched.
     */
    public static RuleItem mergeTimeGroup(RuleItem item, List<RuleItem.Schedule> schedule) {
        if (item == null) {
            return null;
        }

        if (item.getSchedule() == null) {
            item.setSchedule(schedule);
        } else {
            List<RuleItem.Schedule> oldSchedule = item.getSchedule();
            List<RuleItem.Schedule> allScheduleList = new ArrayList<>();
            if (oldSchedule != null) {
                allScheduleList.addAll(oldSchedule);
            }
            if (allScheduleList.isEmpty()) {
                allScheduleList.addAll(schedule);
            }

            // Groups the old slots by weekday. LinkedHashMap keeps the order in which each weekday
            // first appears, and that order decides the final flattened list, with newly added
            // weekdays at the end.
            Map<String, List<RuleItem.Schedule>> allScheduleMap = new LinkedHashMap<>();
            //构建map结构
            for (RuleItem.Schedule schedule1 : oldSchedule) {
                List<RuleItem.Schedule> childrenSchedule = allScheduleMap.get(schedule1.getWeekDay());
                if (childrenSchedule == null) {
                    childrenSchedule = new ArrayList<>();
                }
                childrenSchedule.add(schedule1);
                allScheduleMap.put(schedule1.getWeekDay(), childrenSchedule);
            }

            //构建编辑数据map
            Map<String, RuleItem.Schedule> modeScheduleMap = new LinkedHashMap<>();
            // Only one edit per weekday survives: a later edit for the same weekday replaces an
            // earlier one in this map.
            for (RuleItem.Schedule schedule1 : schedule) {
                modeScheduleMap.put(schedule1.getWeekDay(), schedule1);
            }

            for (String weekDay : modeScheduleMap.keySet()) {
                //总数据
                List<RuleItem.Schedule> allChildSchedule = allScheduleMap.get(weekDay);
                //编辑的数据
                RuleItem.Schedule modeSchedule = modeScheduleMap.get(weekDay);
                // No old slot exists on this weekday, so the edit is stored on its own.
                if (allChildSchedule == null) {
                    List<RuleItem.Schedule> addAllChildSchedule = new ArrayList<>();
                    addAllChildSchedule.add(modeSchedule);
                    allScheduleMap.put(weekDay, addAllChildSchedule);
                    continue;
                }

                // An old slot with the same non-empty id as the edit is the one being changed. It
                // takes the edit's times in place before the overlap search, so it counts as
                // overlapping the edit below and is folded into the merge.
                for (RuleItem.Schedule tempChildSchedule : allChildSchedule) {
                    if (!TextUtils.isEmpty(tempChildSchedule.getId()) && !TextUtils.isEmpty(modeSchedule.getId())) {
                        if (tempChildSchedule.getId().equals(modeSchedule.getId())) {
                            tempChildSchedule.setBeginTime(modeSchedule.getBeginTime());
                            tempChildSchedule.setEndTime(modeSchedule.getEndTime());
                            tempChildSchedule.setWeekDay(modeSchedule.getWeekDay());
                        }
                    }
                }

                // Sorting by begin time puts the earliest slot first, and the overlap search below
                // then yields one index range of neighbouring slots.
                Collections.sort(allChildSchedule, new Comparator<RuleItem.Schedule>() {
                    @Override
                    public int compare(RuleItem.Schedule o1, RuleItem.Schedule o2) {
                        return o1.getBeginTime() - o2.getBeginTime();
                    }
                });

                //循环查找需要合并的开始index和结束的index,-1表示未找到
                int startIndex = -1;
                int endIndex = -1;
                int modeStartTime = modeSchedule.getBeginTime();
                int modeEndTime = modeSchedule.getEndTime();

                // The edit spans from the earliest begin to the end of the last-starting slot, so
                // it replaces the whole day. Example: slots 60-120 and 200-300 with edit 0-400
                // leave only 0-400.
                if (modeStartTime <= allChildSchedule.get(0).getBeginTime()
                        && modeEndTime >= allChildSchedule.get(allChildSchedule.size() - 1).getEndTime()) {
                    allChildSchedule.clear();
                    allChildSchedule.add(modeSchedule);
                    allScheduleMap.put(weekDay, allChildSchedule);
                    continue;
                }

                // The first guess at the range is the slot whose id matches the edit; the overlap
                // pass below can widen it.
                for (int j = 0; j < allChildSchedule.size(); j++) {
                    RuleItem.Schedule tempChildSchedule = allChildSchedule.get(j);
                    if (!TextUtils.isEmpty(modeSchedule.getId()) && !TextUtils.isEmpty(tempChildSchedule.getId())) {
                        if (tempChildSchedule.getId().equals(modeSchedule.getId())) {
                            startIndex = j;
                            endIndex = startIndex;
                        }
                    }
                }

                // Bounds are inclusive. The range runs from the first to the last entry that the
                // edit overlaps.
                for (int j = 0; j < allChildSchedule.size(); j++) {
                    RuleItem.Schedule tempChildSchedule = allChildSchedule.get(j);
                    int childStartTime = tempChildSchedule.getBeginTime();
                    int childEndTime = tempChildSchedule.getEndTime();
                    // Both tests are inclusive, so touching counts as overlap: edit 100-200 and
                    // slot 200-300 merge into one.
                    if (modeStartTime <= childEndTime && modeEndTime >= childStartTime) {
                        if (startIndex == -1 || j < startIndex) {
                            startIndex = j;
                        }
                        endIndex = Math.max(endIndex, j);
                    }
                }

                //如果开始和结束都没有找到,直接将数据插入list
                if (startIndex == -1 && endIndex == -1) {
                    allChildSchedule.add(modeSchedule);
                    allScheduleMap.put(weekDay, allChildSchedule);
                    continue;
                }

                if (startIndex == -1) {
                    startIndex = 0;
                }
                if (endIndex == -1) {
                    endIndex = 0;
                }

                RuleItem.Schedule startBeginSchdule = allChildSchedule.get(startIndex);
                RuleItem.Schedule endBeginSchdule = allChildSchedule.get(endIndex);

                // The new begin is the smallest of the edit's times and the first overlapped
                // slot's times. Example: slots 60-120, 200-300 and 400-500 with edit 100-250
                // overlap indices 0 and 1, which gives a begin of 60.
                int[] startArray = new int[4];
                startArray[0] = modeStartTime;
                startArray[1] = modeEndTime;
                startArray[2] = startBeginSchdule.getBeginTime();
                startArray[3] = startBeginSchdule.getEndTime();
                Arrays.sort(startArray);
                // The edit object itself is widened and stored, so the caller's edit list sees the
                // new times.
                modeSchedule.setBeginTime(startArray[0]);

                // The new end is the largest of the edit's times and the last overlapped slot's
                // times; in the example above that is 300.
                int[] endArray = new int[4];
                endArray[0] = modeStartTime;
                endArray[1] = modeEndTime;
                endArray[2] = endBeginSchdule.getBeginTime();
                endArray[3] = endBeginSchdule.getEndTime();
                Arrays.sort(endArray);
                modeSchedule.setEndTime(endArray[3]);

                //保留start之前和end之后的数据,再插入合并后的数据
                List<RuleItem.Schedule> addSchdule = new ArrayList<>();
                // Slots from startIndex to endIndex are dropped and replaced by the widened edit;
                // in the example the day becomes 60-300 and 400-500.
                if (startIndex != 0) {
                    addSchdule.addAll(allChildSchedule.subList(0, startIndex));
                }
                if (endIndex != allChildSchedule.size() - 1) {
                    addSchdule.addAll(allChildSchedule.subList(endIndex + 1, allChildSchedule.size()));
                }
                addSchdule.add(modeSchedule);

                Collections.sort(addSchdule, new Comparator<RuleItem.Schedule>() {
                    @Override
                    public int compare(RuleItem.Schedule o1, RuleItem.Schedule o2) {
                        return o1.getBeginTime() - o2.getBeginTime();
                    }
                });

                allScheduleMap.put(weekDay, addSchdule);
            }

            // Flattens the map back in weekday-map order. Within each weekday, slots are in
            // begin-time order except after the append case above.
            List<RuleItem.Schedule> allSchdule = new ArrayList<>();
            for (List<RuleItem.Schedule> scheduleList : allScheduleMap.values()) {
                allSchdule.addAll(scheduleList);
            }
            item.setSchedule(allSchdule);
        }
        return item;
    }

    /**
     * Removes every slot whose id matches the given slot's id, ignoring case. It works on a copy
     * of the list and then sets that copy on the item. Slots with a null id are kept, and a null
     * target id removes nothing. An item with no slots is returned unchanged.
     */
    public static RuleItem deleteSchedule(RuleItem item, RuleItem.Schedule schedule) {
        if (item == null) {
            return null;
        }

        if (item.getSchedule() == null || item.getSchedule().isEmpty()) {
            return item;
        }

        List<RuleItem.Schedule> tempSchedule = new ArrayList<>();
        tempSchedule.addAll(item.getSchedule());
        Iterator<RuleItem.Schedule> iterator = tempSchedule.iterator();
        while (iterator.hasNext()) {
            RuleItem.Schedule tempSchedule1 = iterator.next();
            if (tempSchedule1.getId() != null && tempSchedule1.getId().equalsIgnoreCase(schedule.getId())) {
                iterator.remove();
            }
        }
        item.setSchedule(tempSchedule);
        return item;
    }

    /**
     * Builds display rows from the slots. A row of type 111 holds today's slots whose range
     * contains the current time, a row of type 112 holds today's other slots, and one row of type
     * 110 per other weekday is labelled by TimeUtils.formatWeekday. Returns null for a null or
     * empty list.
     */
    public static List<ScheduleModel> parseScheduleList(Context mContext, List<RuleItem.Schedule> scheduleList) {
        if (scheduleList == null || scheduleList.isEmpty()) {
            return null;
        }

        // Sorts the caller's list in place by numeric weekday; a weekday that is not an integer
        // makes parseInt throw.
        Collections.sort(scheduleList, new Comparator<RuleItem.Schedule>() {
            @Override
            public int compare(RuleItem.Schedule item1, RuleItem.Schedule item2) {
                return Integer.parseInt(item1.getWeekDay()) - Integer.parseInt(item2.getWeekDay());
            }
        });
        Map<String, ScheduleModel> itemHashMap = new LinkedHashMap<>();
        List<ScheduleModel> scheduleModels = new ArrayList<>();
        ScheduleModel scheduleItemToady = null, scheduleItemStuding = null;
        for (RuleItem.Schedule schedule : scheduleList) {
            //判断当前时间是否在应用学习时间内，如果是当前正在学习的需要显示不同的内容
            if (TimeUtils.getDayofweek() == Integer.parseInt(schedule.getWeekDay())) {
                // Begin and end are compared with TimeUtils.getCurrentSecond(), inclusive at both
                // ends, so they share its scale. Today's slots can be split across the running row
                // and the today row.
                if (TimeUtils.getCurrentSecond() >= schedule.getBeginTime() && TimeUtils.getCurrentSecond() <= schedule.getEndTime()) {
                    if (scheduleItemStuding == null) {
                        scheduleItemStuding = new ScheduleModel();
                        scheduleItemStuding.setAppRule("");
                        scheduleItemStuding.setWeekday(schedule.getWeekDay());
                        scheduleItemStuding.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_ing));
                        scheduleItemStuding.setType(111);
                    }

                    List<ScheduleModel.ScheduleTime> scheduleTimes = scheduleItemStuding.getScheduleTimes();
                    if (scheduleTimes == null) {
                        scheduleTimes = new ArrayList<>();
                    }

                    ScheduleModel.ScheduleTime time = new ScheduleModel.ScheduleTime();
                    time.setId(schedule.getId());
                    time.setBeginTime(schedule.getBeginTime());
                    time.setEndTime(schedule.getEndTime());
                    time.setId(schedule.getId());
                    scheduleTimes.add(time);
                    scheduleItemStuding.setScheduleTimes(scheduleTimes);
                } else {
                    if (scheduleItemToady == null) {
                        scheduleItemToady = new ScheduleModel();
                        scheduleItemToady.setAppRule("");
                        scheduleItemToady.setWeekday(schedule.getWeekDay());
                        scheduleItemToady.setShowText(mContext.getResources().getString(R.string.cm_app_manage_study_model_toady));
                        scheduleItemToady.setType(112);
                    }

                    List<ScheduleModel.ScheduleTime> scheduleTimes = scheduleItemToady.getScheduleTimes();
                    if (scheduleTimes == null) {
                        scheduleTimes = new ArrayList<>();
                    }

                    ScheduleModel.ScheduleTime time = new ScheduleModel.ScheduleTime();
                    time.setId(schedule.getId());
                    time.setBeginTime(schedule.getBeginTime());
                    time.setEndTime(schedule.getEndTime());
                    time.setId(schedule.getId());
                    scheduleTimes.add(time);
                    scheduleItemToady.setScheduleTimes(scheduleTimes);
                }
            } else {
                if (itemHashMap.containsKey(schedule.getWeekDay())) {
                    // Adds to the row already created for this weekday; the fetched list is the
                    // one that row holds, so adding to it updates the row.
                    List<ScheduleModel.ScheduleTime> scheduleTimes = itemHashMap.get(schedule.getWeekDay()).getScheduleTimes();
                    if (scheduleTimes == null) {
                        scheduleTimes = new ArrayList<>();
                    }

                    ScheduleModel.ScheduleTime time = new ScheduleModel.ScheduleTime();
                    time.setBeginTime(schedule.getBeginTime());
                    time.setEndTime(schedule.getEndTime());
                    time.setId(schedule.getId());
                    scheduleTimes.add(time);
                } else {
                    ScheduleModel scheduleItem = new ScheduleModel();
                    scheduleItem.setAppRule("");
                    scheduleItem.setWeekday(schedule.getWeekDay());
                    scheduleItem.setShowText(TimeUtils.formatWeekday(mContext, schedule.getWeekDay()));
                    scheduleItem.setType(110);

                    List<ScheduleModel.ScheduleTime> scheduleTimes = new ArrayList<>();
                    ScheduleModel.ScheduleTime time = new ScheduleModel.ScheduleTime();
                    time.setId(schedule.getId());
                    time.setBeginTime(schedule.getBeginTime());
                    time.setEndTime(schedule.getEndTime());
                    time.setId(schedule.getId());
                    scheduleTimes.add(time);
                    scheduleItem.setScheduleTimes(scheduleTimes);
                    itemHashMap.put(scheduleItem.getWeekday(), scheduleItem);
                }
            }
        }

        // Row order is the running row, then the today row, then the other weekdays in the
        // ascending order sorted above.
        if (scheduleItemStuding != null) {
            scheduleModels.add(scheduleItemStuding);
        }
        if (scheduleItemToady != null) {
            scheduleModels.add(scheduleItemToady);
        }

        // firstOther marks where the per-weekday rows start, after at most two today rows.
        int firstOther = scheduleModels.size();
        if (!itemHashMap.isEmpty()) {
            scheduleModels.addAll(itemHashMap.values());
        }

        //weekday为1的数据放到最后
        if (firstOther < scheduleModels.size() && Integer.parseInt(scheduleModels.get(firstOther).getWeekday()) == 1) {
            // Only the first other-weekday model is checked and moved. Example: days 1, 3 and 5
            // come out as 3, 5, 1.
            scheduleModels.add(scheduleModels.remove(firstOther));
        }

        // Times inside each row are sorted by begin time, so the order within a row does not
        // depend on the input order.
        for (ScheduleModel model : scheduleModels) {
            List<ScheduleModel.ScheduleTime> itemScheduleTimes = model.getScheduleTimes();
            if (itemScheduleTimes != null && !itemScheduleTimes.isEmpty()) {
                Collections.sort(model.getScheduleTimes(), new Comparator<ScheduleModel.ScheduleTime>() {
                    @Override
                    public int compare(ScheduleModel.ScheduleTime item1, ScheduleModel.ScheduleTime item2) {
                        return item1.getBeginTime() - item2.getBeginTime();
                    }
                });
            }
        }
        return scheduleModels;
    }
}
