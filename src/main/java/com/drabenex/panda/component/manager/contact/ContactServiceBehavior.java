/*
 * Holds the channel through which ContactServiceViewModel hands the chosen wechat id to
 * ContactServiceActivity.
 */
package com.drabenex.panda.component.manager.contact;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

public class ContactServiceBehavior extends ViewBehaviorEvent {
    // 该接口用以通知视图层刷新
    private ViewBehaviorLiveData<String> onShowWechat;

    /**
     * Both the posting view model and the observing activity reach the value through this
     * accessor.
     */
    public ViewBehaviorLiveData<String> onShowWechat() {
        onShowWechat = createLiveData(onShowWechat);
        return onShowWechat;
    }
}
