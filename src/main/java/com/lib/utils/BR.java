package com.lib.utils;

/**
 * BR will generate class file
 */
public class BR {
    /**
     * In data binding, id 0 means "all properties", so notifying with it refreshes every bound
     * field.
     */
    public static final int _all = 0;
}
