/*
 * Defines the only binding variable id in this module: _all is 0.
 */
package com.drabenex.panda.component.account;

public class BR {
  public static final int _all = 0;
}
