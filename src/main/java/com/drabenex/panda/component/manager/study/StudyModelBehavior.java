/*
 * Holds the two view events the study screen observes: the parsed schedule list and a
 * schedule-load error.
 */
package com.drabenex.panda.component.manager.study;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.drabenex.panda.component.manager.study.model.ScheduleModel;

import java.util.List;

public class StudyModelBehavior extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<List<ScheduleModel>> onShowScheduleList;
    private ViewBehaviorLiveData<Void> onShowScheduleListError;

    public ViewBehaviorLiveData<List<ScheduleModel>> showScheduleList() {
        // The result is stored back into the field, so later calls pass that instance to
        // createLiveData.
        return onShowScheduleList = createLiveData(onShowScheduleList);
    }

    public ViewBehaviorLiveData<Void> showScheduleError() {
        return onShowScheduleListError = createLiveData(onShowScheduleListError);
    }
}
