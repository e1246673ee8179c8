/*
 * Groups guard items under one guard type and a title for one section of a list. guardType is
 * meant to hold one of the three GUARD_TYPE constants, which match the numeric codes in the
 * comment below, but the setter does not check it.
 */
package com.lib.data.home.data;

import java.util.List;

public class GuardGroup {

    public static final int GUARD_TYPE_ING = 100;
    public static final int GUARD_TYPE_SOON = 101;
    public static final int GUARD_TYPE_SUCCESS = 102;

    //守护状态 100：正在守护 101：即将守护 102：守护成功

    //守护列表子项,按最终守护状态内容分
    private int guardType;
    private String title;
    //列表子项
    private List<GuardItem> guardItems;

    public int getGuardType() {
        return guardType;
    }

    public void setGuardType(int guardType) {
        this.guardType = guardType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<GuardItem> getGuardItems() {
        return guardItems;
    }

    public void setGuardItems(List<GuardItem> guardItems) {
        this.guardItems = guardItems;
    }
}
