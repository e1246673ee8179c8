/*
 * Holds the forced-web settings as a version starting at 1 and a map of string switch flags, which
 * the getter returns as the stored map itself.
 */
package com.lib.data.rule.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ForceWebData implements Serializable{
    private static final long serialVersionUID = 4350007370393006322L;

    private int ver = 1;
    private Map<String,String> switchFlag = new HashMap<>();


    public Map<String, String> getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(Map<String, String> switchFlag) {
        this.switchFlag = switchFlag;
    }
}
