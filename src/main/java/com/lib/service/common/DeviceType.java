/*
 * Platform categories for a device, with OTHER covering anything other than Android or iOS.
 */
package com.lib.service.common;

public enum DeviceType {
    ANDROID, IOS, OTHER
}
