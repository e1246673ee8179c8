/*
 * Contract for fetching usage statistics for several devices and the action list of one device,
 * each delivered to a callback.
 */
package com.lib.data.usage;

import com.lib.data.usage.callback.OnDevicesActionCallback;
import com.lib.data.usage.callback.OnUsageActionCallback;

import java.util.List;

public interface IUsageDataManager {

    void getUsageList(List<String> duids, OnUsageActionCallback callback);

    void getDeviceAction(String duid, OnDevicesActionCallback callback);
}
