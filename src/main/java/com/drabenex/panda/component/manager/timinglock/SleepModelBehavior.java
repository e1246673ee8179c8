/*
 * Carries two events from SleepModelViewModel to the screen: the built schedule cards and a
 * load-error signal. Each getter stores createLiveData's result back in its field, passing in
 * whatever that field held before.
 */
package com.drabenex.panda.component.manager.timinglock;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

import java.util.List;

public class SleepModelBehavior extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<List<ScheduleModel>> onShowScheduleList;
    private ViewBehaviorLiveData<Void> onShowScheduleListError;

    public ViewBehaviorLiveData<List<ScheduleModel>> showScheduleList() {
        return onShowScheduleList = createLiveData(onShowScheduleList);
    }

    public ViewBehaviorLiveData<Void> showScheduleError() {
        return onShowScheduleListError = createLiveData(onShowScheduleListError);
    }
}
