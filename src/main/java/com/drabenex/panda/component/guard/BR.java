/*
 * Holds data-binding property ids; this module defines only _all, with id 0.
 */
package com.drabenex.panda.component.guard;

public class BR {
  public static final int _all = 0;
}
