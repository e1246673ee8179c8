/*
 * Holds the one live list of hosts that the blacklist view model posts and the activity observes.
 */
package com.drabenex.panda.component.manager.browse.blacklist;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

import java.util.List;

public class BlackAndWhiteListBehavior extends ViewBehaviorEvent {

    private ViewBehaviorLiveData<List<String>> onShowList;

    public ViewBehaviorLiveData<List<String>> onShowList(){
        // Stores whatever createLiveData returns back into the field, so later calls hand it the
        // same instance again.
        return onShowList = createLiveData(onShowList);
    }

}
