/*
 * Holds the smsKey the server returns after sending a code; the login screen keeps it and sends it
 * back with the entered code.
 */
package com.drabenex.panda.component.account.view.sendsms.api.response;

import java.io.Serializable;

public class SendSmsData implements Serializable {

  private static final long serialVersionUID = -7616595821552578403L;

  private String smsKey;

  public String getSmsKey() {
    return smsKey;
  }

  public void setSmsKey(String smsKey) {
    this.smsKey = smsKey;
  }
}
