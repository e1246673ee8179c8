package com.drabenex.panda.component.supervise;

/**
 * 监督页常量
 */
public class SuperviseConstance {
    /**
     * 顶部
     */
    public final static int SUPERVISE_TYPE_HEAD = 1;

    /**
     * GroupItem
     */
    public final static int SUPERVISE_TYPE_GROUP = 2;
}
