package com.drabenex.panda.component.manager.study.model;

import java.util.List;

/**
 * The time windows of one weekday, as the study, sleep and app-group lists show them. type is 110
 * for another day, 111 for the window in progress and 112 for today.
 */
public class ScheduleModel {
    private String appRule;
    private String weekday;
    private String showText;
    private int type;
    private List<ScheduleTime> scheduleTimes;

    public String getAppRule() {
        return appRule;
    }

    public void setAppRule(String appRule) {
        this.appRule = appRule;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ScheduleTime> getScheduleTimes() {
        return scheduleTimes;
    }

    public void setScheduleTimes(List<ScheduleTime> scheduleTimes) {
        this.scheduleTimes = scheduleTimes;
    }

    /**
     * One window, begin and end in seconds since midnight.
     */
    public static class ScheduleTime {
        private String id;
        private int beginTime;
        private int endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
}
