/*
 * Binding id constant for all properties, with _all set to 0.
 */
package com.drabenex.panda.component.manager;

public class BR {

    // 所有属性
    public static final int _all = 0;
}
