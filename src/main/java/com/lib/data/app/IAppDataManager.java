package com.lib.data.app;

import com.lib.data.app.callback.OnAppListCallback;

/**
 * 获取应用名称 {@link #getAppName(String)}
 * <p>
 * 获取应用图标 {@link #getAppIcon(String)}
 */
public interface IAppDataManager {

    /**
     * 加载应用列表
     */
    void loadAppList(String duid);

    /**
     * Answers from the in-memory cache when the DUID is present, otherwise requests it.
     */
    void getAppListByDuid(String duid, OnAppListCallback callback);

    String getAppName(String packageId);

    String getAppIcon(String packageId);
}
