/*
 * Carries the purpose and the mobile number for an SMS code request. The fetcher turns it into
 * form fields through BaseRequest's getRequestMap.
 */
package com.drabenex.panda.component.account.view.sendsms.api.request;

import com.lib.network.http.BaseRequest;

import java.io.Serializable;

public class SendSmsRequest extends BaseRequest implements Serializable {

  /**
   * The fixed serialVersionUID keeps serialized instances readable while the class shape stays
   * compatible.
   */
  private static final long serialVersionUID = -7539674831342689159L;

  private String smsPurpose;
  private String mobileNumber;

  public SendSmsRequest(String smsPurpose, String mobileNumber) {
    this.smsPurpose = smsPurpose;
    this.mobileNumber = mobileNumber;
  }

  public String getSmsPurpose() {
    return smsPurpose;
  }

  public void setSmsPurpose(String smsPurpose) {
    this.smsPurpose = smsPurpose;
  }

  public String getMobileNumber() {
    return mobileNumber;
  }

  public void setMobileNumber(String mobileNumber) {
    this.mobileNumber = mobileNumber;
  }
}
