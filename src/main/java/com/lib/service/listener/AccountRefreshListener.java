package com.lib.service.listener;

/**
 * 描述：账号刷新，包含群、陪护等群内账号属性发生变化回调
 */
public interface AccountRefreshListener {
}
