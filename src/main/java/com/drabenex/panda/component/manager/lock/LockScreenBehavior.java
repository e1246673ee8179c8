/*
 * Exposes two event channels, one carrying the active lock command and one with no payload for the
 * "no lock" state. Each getter stores what `createLiveData` returns for its field, so every caller
 * reaches the same channel through that getter.
 */
package com.drabenex.panda.component.manager.lock;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;
import com.lib.data.cmd.data.CmdItem;

public class LockScreenBehavior extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<CmdItem> onShowLockView;
    private ViewBehaviorLiveData<Void> onShowEmptyLockView;

    public ViewBehaviorLiveData<CmdItem> onShowLockView(){
        onShowLockView = createLiveData(onShowLockView);
        return onShowLockView;
    }

    public ViewBehaviorLiveData<Void> onShowEmptyLockView(){
        onShowEmptyLockView = createLiveData(onShowEmptyLockView);
        return onShowEmptyLockView;
    }
}
