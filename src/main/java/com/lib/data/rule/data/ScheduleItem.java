package com.lib.data.rule.data;

import java.io.Serializable;

/**
 * One time window of a schedule. appRule names the rule list it belongs to ("forstudy" or
 * "forsleep"), weekDay is "1".."7" (1 = Sunday), beginTime and endTime are seconds of the day. id is
 * set on the client only, to tell items apart while editing.
 */
public class ScheduleItem implements Serializable {

    private static final long serialVersionUID = 2967094391265706043L;

    private String id;
    private String appRule;
    private String weekDay;
    private int beginTime;
    private int endTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppRule() {
        return appRule;
    }

    public void setAppRule(String appRule) {
        this.appRule = appRule;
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

    @Override
    public String toString() {
        return "ScheduleItem{appRule=" + appRule + ", weekDay=" + weekDay + ", beginTime=" + beginTime
                + ", endTime=" + endTime + "}";
    }
}
