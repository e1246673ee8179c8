/*
 * Receives either a loaded device list or an error code and message.
 */
package com.lib.service.listener;

import com.lib.service.common.IDevice;

import java.util.List;

public interface DeviceInfoListener {

    void onSuccess(List<IDevice> deviceList);

    void onFail(String errorCode, String errorMessage);

}
