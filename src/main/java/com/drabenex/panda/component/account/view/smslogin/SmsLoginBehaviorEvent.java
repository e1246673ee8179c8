/*
 * Adds a navigation event carrying a string map to the send-SMS view events; the login view model
 * posts it and the login screen observes it to open bind-devices.
 */
package com.drabenex.panda.component.account.view.smslogin;

import com.lib.core.behavior.ViewBehaviorLiveData;
import com.drabenex.panda.component.account.view.sendsms.SendSmsBehaviorEvent;

import java.util.Map;

public class SmsLoginBehaviorEvent extends SendSmsBehaviorEvent {

  private ViewBehaviorLiveData<Map<String, String>> mGotoBindDevice;

  public ViewBehaviorLiveData<Map<String, String>> getGotoBindDevice() {
    // The current field goes to the base class's createLiveData and the result is kept, so the
    // observer and the poster share the instance held here.
    mGotoBindDevice = createLiveData(mGotoBindDevice);
    return mGotoBindDevice;
  }
}
