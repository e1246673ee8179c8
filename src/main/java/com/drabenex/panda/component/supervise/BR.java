/*
 * Holds binding variable ids; _all, with id 0, is the only one.
 */
package com.drabenex.panda.component.supervise;

public class BR {
  public static final int _all = 0;
}
