/*
 * Holds the navigation event that carries SMS parameters from SendSmsViewModel to SendSmsActivity.
 */
package com.drabenex.panda.component.account.view.sendsms;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

import java.util.Map;

public class SendSmsBehaviorEvent extends ViewBehaviorEvent {

    private ViewBehaviorLiveData<Map<String, String>> mGotoInputCode;

    /**
     * The current field is passed to createLiveData and reassigned from its result on every call.
     */
    public ViewBehaviorLiveData<Map<String, String>> getGotoInputCode() {
        mGotoInputCode = createLiveData(mGotoInputCode);
        return mGotoInputCode;
    }

}
