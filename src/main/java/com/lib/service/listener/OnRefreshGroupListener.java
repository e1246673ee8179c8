package com.lib.service.listener;

/**
 * Reports whether a group refresh succeeded, or its error code and message.
 */
public interface OnRefreshGroupListener {
	/**
	 * 刷新群组成功
	 */
	void onRefreshSuccess();
	
	/**
	 * 刷新群组失败
	 * @param errCode 错误码
	 * @param errMsg 错误消息
	 */
	void onRefreshFail(String errCode, String errMsg);

}
