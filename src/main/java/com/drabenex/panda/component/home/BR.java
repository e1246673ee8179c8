/*
 * Declares the binding id _all as 0, the only id here.
 */
package com.drabenex.panda.component.home;

public class BR {
  public static final int _all = 0;
}
