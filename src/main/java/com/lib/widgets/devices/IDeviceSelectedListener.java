/*
 * Receives the device a user taps in the device list.
 */
package com.lib.widgets.devices;

import com.lib.service.common.IDevice;

public interface IDeviceSelectedListener {

    void onDevicesSelected(IDevice device);

}
