/*
 * Carries the grouped app list from the view model to the activity through one lazily created live
 * data, which showAppList returns.
 */
package com.drabenex.panda.component.manager.app.add;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

import java.util.List;

public class AppListBehaviorEvent extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<List<BaseNode>> onShowAppList;

    public ViewBehaviorLiveData<List<BaseNode>> showAppList() {
        onShowAppList = createLiveData(onShowAppList);
        return onShowAppList;
    }
}
