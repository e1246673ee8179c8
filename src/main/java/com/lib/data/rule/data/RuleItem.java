/*
 * Serializable rule for one app group: the member package ids, a daily allowance in seconds, and
 * optional weekly time windows held as nested Schedule objects. Both classes are plain holders
 * with getters and setters and fixed serial version ids, so instances can be written and read back
 * with Java serialization.
 */
package com.lib.data.rule.data;

import java.io.Serializable;
import java.util.List;

/**
 * One group of apps with a daily time length in seconds (0 = forbidden) and optional time windows.
 * groupId is set on the client when the server sends none.
 */
public class RuleItem implements Serializable {

    /**
     * A fixed serial id lets stored or passed copies be read back while the fields keep their
     * shape; changing it makes old copies unreadable.
     */
    private static final long serialVersionUID = -3710282937366513460L;

    private String groupId;
    private String groupName;
    /**
     * Nothing initializes this list or schedule, so both are null until set.
     */
    private List<String> packageIds;
    /**
     * In seconds per day: 3600 allows one hour, and 0 forbids the group outright.
     */
    private int timeLength;
    private List<Schedule> schedule;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getPackageIds() {
        return packageIds;
    }

    public void setPackageIds(List<String> packageIds) {
        this.packageIds = packageIds;
    }

    public int getTimeLength() {
        return timeLength;
    }

    public void setTimeLength(int timeLength) {
        this.timeLength = timeLength;
    }

    public List<Schedule> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<Schedule> schedule) {
        this.schedule = schedule;
    }

    /**
     * One time window of the group: weekDay is "1".."7" (1 = Sunday), beginTime and endTime are
     * seconds of the day.
     */
    public static class Schedule implements Serializable {

        /**
         * Own serial id, since the nested class is serialized as part of the enclosing rule's
         * schedule list.
         */
        private static final long serialVersionUID = 5519613745036260891L;

        private String id;
        /**
         * A string rather than a number: "1" is Sunday, so "2" is Monday and "7" is Saturday.
         */
        private String weekDay;
        /**
         * Seconds since midnight: 28800 is 08:00 and 72000 is 20:00.
         */
        private int beginTime;
        private int endTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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
            // Leaves out id, so two windows that differ only by id print the same.
            return "Schedule{weekDay=" + weekDay + ", beginTime=" + beginTime + ", endTime=" + endTime + "}";
        }
    }
}
