/*
 * Contract implemented by UsageAction for the same two usage queries the manager exposes, keeping
 * the manager independent of the concrete class.
 */
package com.lib.data.usage.action;

import com.lib.data.usage.callback.OnDevicesActionCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;

import java.util.List;

public interface IUsageAction {

    void getUsageList(List<String> duids, OnUsageActionCallback callback);

    void getDeviceAction(String duid, OnDevicesActionCallback callback);
}
