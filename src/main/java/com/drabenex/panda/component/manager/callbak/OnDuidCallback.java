/*
 * Lets a screen supply the duid that its list requests are made for.
 */
package com.drabenex.panda.component.manager.callbak;

public interface OnDuidCallback {

    String getDuid();
}
