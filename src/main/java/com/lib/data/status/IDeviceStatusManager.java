/*
 * Contract for asking the server for device statuses and receiving them through a callback.
 */
package com.lib.data.status;

import com.lib.data.status.api.DeviceStatusRequest;
import com.lib.data.status.callback.IDeviceStatusCallback;

public interface IDeviceStatusManager {

    void getDeviceStatus(DeviceStatusRequest request, IDeviceStatusCallback callback);

}
