package com.lib.data.home.data;

/**
 * One row of the guard lists: a task on one device with the texts shown for it. guardType is the
 * group it belongs to (100 guarding now, 101 guarding soon, 102 guarded). weekDay is "1".."7"
 * (1 = Sunday) and beginTime/endTime are seconds of the day; they are set only for scheduled tasks.
 */
public class GuardItem {

    private String duid;
    private String taskName;
    private String showTime;
    private String showTaskType;
    private int guardType;
    private String weekDay;
    private int beginTime;
    private int endTime;

    public String getDuid() {
        return duid;
    }

    public void setDuid(String duid) {
        this.duid = duid;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public String getShowTaskType() {
        return showTaskType;
    }

    public void setShowTaskType(String showTaskType) {
        this.showTaskType = showTaskType;
    }

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }
}
