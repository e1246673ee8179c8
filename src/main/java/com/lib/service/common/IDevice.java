/*
 * Read-only view of a device: its duid, its name, its type as a string and as an enum, and a fake
 * flag.
 */
package com.lib.service.common;

public interface IDevice {

    String getDuid();

    String getDevName();

    String getDevTypeStr();

    DeviceType getDeviceType();

    boolean isFake();

}
