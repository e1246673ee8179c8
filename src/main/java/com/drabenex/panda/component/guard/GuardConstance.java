package com.drabenex.panda.component.guard;

/**
 * Item type codes for the guard list; GuardFragment tags every group row with GUARD_TYPE_GROUP.
 */
public class GuardConstance {

    /**
     * 管理界面
     */
    public static final int GUARD_TYPE_HEAD = 1;
    /**
     * 管理组
     */
    public static final int GUARD_TYPE_GROUP = 2;

}
