/*
 * Holds the event LiveData that carries the chosen WeChat ID from the view model to the activity.
 */
package com.drabenex.panda.component.account.view.bindios;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

public class ContactServiceBehavior extends ViewBehaviorEvent {

    private ViewBehaviorLiveData<String> onShowWechat;

    public ViewBehaviorLiveData<String> onShowWechat() {
        onShowWechat = createLiveData(onShowWechat);
        return onShowWechat;
    }

}
