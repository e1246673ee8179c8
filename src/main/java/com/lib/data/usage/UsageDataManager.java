/*
 * Forwards both usage queries unchanged to a UsageAction it creates, so callers depend only on the
 * manager interface while the action object does the network work.
 */
package com.lib.data.usage;

import com.lib.data.usage.action.IUsageAction;
import com.lib.data.usage.action.UsageAction;
import com.lib.data.usage.callback.OnDevicesActionCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;

import java.util.List;

public class UsageDataManager implements IUsageDataManager {

    /**
     * One UsageAction per manager, so all calls share its fetcher and its subscription container.
     */
    private IUsageAction mUsageAction;

    public UsageDataManager() {
        this.mUsageAction = new UsageAction();
    }

    @Override
    public void getUsageList(List<String> duids, OnUsageActionCallback callback) {
        mUsageAction.getUsageList(duids, callback);
    }

    @Override
    public void getDeviceAction(String duid, OnDevicesActionCallback callback) {
        mUsageAction.getDeviceAction(duid, callback);
    }

}
