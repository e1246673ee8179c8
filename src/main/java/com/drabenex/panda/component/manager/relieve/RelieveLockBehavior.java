/*
 * Holds the two events RelieveLockViewModel posts to RelieveLockActivity: show the countdown card
 * for a CmdItem, or show the time picker.
 */
package com.drabenex.panda.component.manager.relieve;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.lib.data.cmd.data.CmdItem;

public class RelieveLockBehavior extends ViewBehaviorEvent {

    private ViewBehaviorLiveData<CmdItem> onShowLockView;
    private ViewBehaviorLiveData<Void> onShowEmptyLockView;
    public RelieveLockBehavior() {
    }

    /**
     * Each getter stores what createLiveData returns back in its field, so later calls pass that
     * object to createLiveData again.
     */
    public ViewBehaviorLiveData<CmdItem> onShowLockView() {
        return onShowLockView = createLiveData(onShowLockView);
    }

    public ViewBehaviorLiveData<Void> onShowEmptyLockView() {
        return onShowEmptyLockView = createLiveData(onShowEmptyLockView);
    }

}
