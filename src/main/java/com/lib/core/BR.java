/*
 * Declares the single data-binding id constant _all for this package.
 */
package com.lib.core;

public class BR{
  public static final int _all = 0;
}
