package com.lib.service.common;

/**
 * Logged-in state is split by whether any device is bound.
 */
public enum LoginStatus {
    LOGOUT,//登出
    LOGIN_WITHOUT_DEVICES,//登录, 没有绑定的设备
    LOGIN_WITH_DEVICES//登录,存在绑定的设备
}
