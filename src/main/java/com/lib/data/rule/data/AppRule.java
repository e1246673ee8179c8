/*
 * Holds a device's app rules: named RuleList groups and a flat list of ScheduleItem entries, each
 * tagged with a rule name. Lookups match names against the keys normal, forstudy and forsleep,
 * ignoring case: a group lookup returns the first matching RuleList or null, and a schedule lookup
 * builds a new list of the matching entries, or of all other entries, leaving the stored list
 * untouched.
 */
package com.lib.data.rule.data;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppRule implements Serializable{
    private static final long serialVersionUID = -4839813008262680524L;

    /**
     * Names compared, ignoring case, against RuleList.getName and ScheduleItem.getAppRule.
     */
    public static String KEY_NORMAL_APP_RULE = "normal";
    public static String KEY_FOR_STUDY_APP_RULE = "forstudy";
    public static String KEY_FOR_SLEEP_APP_RULE = "forsleep";

    private String undefSchedule = "normal";
    private int ver = 1;
    /**
     * Both lists start empty rather than null, but the setters can replace them with null, which
     * the lookups below check for.
     */
    private List<RuleList> rules = new ArrayList<>();
    private List<ScheduleItem> schedule = new ArrayList<>();


    public List<ScheduleItem> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<ScheduleItem> schedule) {
        this.schedule = schedule;
    }

    public List<RuleList> getRules() {
        return rules;
    }

    public void setRules(List<RuleList> rules) {
        this.rules = rules;
    }


    public RuleList getNormalRuleList(){
        return getRuleList(KEY_NORMAL_APP_RULE);
    }

    /**
     * 学习应用规则
     *
     * @return null or ruleList
     */

    public RuleList getForStudyRuleList(){
        return getRuleList(KEY_FOR_STUDY_APP_RULE);
    }

    /**
     * 禁用规则
     * @return null or ruleList
     */
    public RuleList getForSleepRuleList(){
        return getRuleList(KEY_FOR_SLEEP_APP_RULE);
    }

    /**
     * 标签学习模式，获取作息时间表
     *
     * @return List<ScheduleItem>
     */
    public List<ScheduleItem> getScheduleForStudy(){

        return getScheduleByName(KEY_FOR_STUDY_APP_RULE);
    }

    /**
     * 禁用模式，获取作息时间表
     *
     * @return List<ScheduleItem>
     */
    public List<ScheduleItem> getScheduleForSleep(){

        return getScheduleByName(KEY_FOR_SLEEP_APP_RULE);
    }


    /**
     * 去除学习应用的schedule
     *
     * @return List<ScheduleItem>
     */
    public List<ScheduleItem> getScheduleWithoutForStudy(){
        return getScheduleWithoutName(KEY_FOR_STUDY_APP_RULE);
    }

    /**
     * 根据appRule获取对应的rule
     *
     * @param name key
     *
     * @return RuleList
     */
    private RuleList getRuleList(String name){
        // Returns null when the name is empty, when there are no rules, or when no group matches;
        // null entries and groups with an empty name are skipped, and a group named "ForStudy" is
        // found for the key "forstudy".
        if (!TextUtils.isEmpty(name)){
            if (rules != null && !rules.isEmpty()){
                for (RuleList ruleList: rules){
                    if (ruleList != null && !TextUtils.isEmpty(ruleList.getName()) && ruleList.getName()
                            .equalsIgnoreCase(name)){
                        return ruleList;
                    }
                }
            }
        }
        return null;
    }
    /**
     * 根据appRule获取对应的ScheduleItem
     *
     * @param name key
     *
     * @return List<ScheduleItem>
     */
    public List<ScheduleItem> getScheduleByName(String name){
        List<ScheduleItem> scheduleItemList = new ArrayList<>();
        if (schedule != null && !schedule.isEmpty()) {
            for (ScheduleItem item : schedule) {
                // Example: with entries tagged "ForStudy", "normal" and "forsleep", the name
                // "forstudy" yields only the first entry.
                if (item.getAppRule().equalsIgnoreCase(name)) {
                    scheduleItemList.add(item);
                }
            }
        }
        return scheduleItemList;
    }

    /**
     * 根据name区分，返回非此name的ScheduleItem
     * @param name name
     * @return ScheduleItemList
     */
    private List<ScheduleItem> getScheduleWithoutName(String name){
        List<ScheduleItem> scheduleItemList = new ArrayList<>();
        if (schedule != null && !schedule.isEmpty()) {
            for (ScheduleItem item : schedule) {
                // The complement of getScheduleByName: for the same three entries and "forstudy"
                // this returns the "normal" and "forsleep" entries, so the two results together
                // hold every entry once.
                if (!item.getAppRule().equalsIgnoreCase(name)){
                    scheduleItemList.add(item);
                }
            }
        }
        return scheduleItemList;
    }
}
