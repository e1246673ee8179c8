/*
 * Holds the live data that carries app lists from the view model to the activity. showAppList
 * passes the current field to the base class's createLiveData and keeps the result.
 */
package com.drabenex.panda.component.manager.study.addusable;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.lib.data.app.data.AppItem;

import java.util.List;

public class AddUsableAppListBehavior extends ViewBehaviorEvent {

    private ViewBehaviorLiveData<List<AppItem>> onShowAppList;

    public ViewBehaviorLiveData<List<AppItem>> showAppList() {
        onShowAppList = createLiveData(onShowAppList);
        return onShowAppList;
    }
}
