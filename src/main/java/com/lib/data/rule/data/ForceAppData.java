/*
 * Holds the forced-app settings: a version number starting at 1, string switch flags keyed by
 * name, and a black list of ForceAppBlackWhiteData entries. The getters return the stored
 * collections themselves, so edits through them change this object.
 */
package com.lib.data.rule.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForceAppData implements Serializable{
    private int ver = 1;
    private Map<String,String> switchFlag = new HashMap<>();
    private List<ForceAppBlackWhiteData> blackList = new ArrayList<>();

    private static final long serialVersionUID = 4105780634695099418L;

    public List<ForceAppBlackWhiteData> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<ForceAppBlackWhiteData> blackList) {
        this.blackList = blackList;
    }

    public Map<String, String> getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(Map<String, String> switchFlag) {
        this.switchFlag = switchFlag;
    }
}
