/*
 * Receives the outcome of a device status query: the status list, or a reason with detail.
 */
package com.lib.data.status.callback;

import com.lib.data.status.api.ClientStatus;

import java.util.List;

public interface IDeviceStatusCallback {

    void onDeviceStatusSuccess(List<ClientStatus> clientStatusList);

    void onDeviceStatusFail(String reason, String detail);

}
