/*
 * Holds the two event streams the view model posts after an order query, one for a successful
 * trade and one for any failure; neither carries a payload. Each getter stores whatever
 * createLiveData returns in its field and hands it back.
 */
package com.drabenex.panda.parent.pay.status;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

public class PayStatusBehaviorEvent extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<Void> onQueryStatusSuccess;
    private ViewBehaviorLiveData<Void> onQueryStatusFail;

    public ViewBehaviorLiveData<Void> onQueryStatusSuccess() {
        onQueryStatusSuccess = createLiveData(onQueryStatusSuccess);
        return onQueryStatusSuccess;
    }

    public ViewBehaviorLiveData<Void> onQueryStatusFail() {
        onQueryStatusFail = createLiveData(onQueryStatusFail);
        return onQueryStatusFail;
    }
}
