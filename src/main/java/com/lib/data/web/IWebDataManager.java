/*
 * Declares the operations on a duid's web white and black lists, its forced-open app switch flags
 * and its forced-open web switch flags. Every method returns void and delivers its outcome,
 * success or failure, to the callback passed in.
 */
package com.lib.data.web;

import com.lib.data.web.callback.IForceAppCallback;
import com.lib.data.web.callback.IForceAppUpdateCallback;
import com.lib.data.web.callback.IForceWebSwitchCallback;
import com.lib.data.web.callback.IWebBlackWhiteListCallback;

/**
 * All six list methods share IWebBlackWhiteListCallback, so each call hands back a single list of
 * web ids. Both flag updates take the flag value as a String, and the implementation stores it
 * unchanged.
 */
public interface IWebDataManager {
    /**
     * 获取网页白名单
     */
    void getWhiteList(String duid, IWebBlackWhiteListCallback callback);

    /**
     * 网页白名单切换到黑名单
     */
    void switchWhiteToBlack(String duid, String webId, IWebBlackWhiteListCallback callback);

    /**
     * 添加网页白名单
     */
    void addWhite(String duid, String webId, IWebBlackWhiteListCallback callback);

    /**
     * 获取网页黑名单
     */
    void getBlackList(String duid, IWebBlackWhiteListCallback callback);

    /**
     * 网页黑名单切换到白名单
     */
    void switchBlackToWhite(String duid, String webId, IWebBlackWhiteListCallback callback);

    /**
     * 添加网页黑名单
     */
    void addBlack(String duid, String webId, IWebBlackWhiteListCallback callback);

    /**
     * 获取强制开屏App列表
     */
    void getForceAppList(String duid, IForceAppCallback callback);

    /**
     * 更新强制开屏App开关状态
     */
    void updateForceAppSwitchFlag(String duid, String packageId, String appPageId, String flag, IForceAppUpdateCallback callback);

    /**
     * 获取强制开屏网页开关状态
     */
    void getForceWebSwitchFlag(String duid, IForceWebSwitchCallback callback);

    /**
     * 更新强制开屏网页开关状态
     */
    void updateForceWebSwitchFlag(String duid, String webId, String flag, IForceWebSwitchCallback callback);
}
