package com.lib.data.rule.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Web address lists of a device. Both lists start empty and are null only if set so.
 */
public class WebData implements Serializable {
    private static final long serialVersionUID = -1597734461840342386L;

    private List<String> whiteList = new ArrayList<>();
    private List<String> blackList = new ArrayList<>();

    public List<String> getWhiteList() {
        return whiteList;
    }

    public void setWhiteList(List<String> whiteList) {
        this.whiteList = whiteList;
    }

    public List<String> getBlackList() {
        return blackList;
    }

    public void setBlackList(List<String> blackList) {
        this.blackList = blackList;
    }
}
