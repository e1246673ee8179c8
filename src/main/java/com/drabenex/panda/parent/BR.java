/*
 * Holds this module's binding-variable ids, where only _all, id 0, exists.
 */
package com.drabenex.panda.parent;

public class BR {
    public static final int _all = 0;
}
