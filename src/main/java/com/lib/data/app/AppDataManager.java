/*
 * Keeps app lists per DUID, a combined app list and app icons in memory, saves them as Gson JSON
 * in an MMKV store, and refreshes them through IAppAction. loadAppList restores all three maps
 * from storage, then always fetches the given DUID from the network; getAppListByDuid answers from
 * cache when the DUID is present and otherwise fetches it. Each successful list fetch merges into
 * the combined map, saves both list maps, answers the callback, then requests icons for the same
 * package ids. getAppName and getAppIcon read the combined and icon maps, reloading from storage
 * while those are empty.
 */
package com.lib.data.app;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.common.utils.LogUtil;
import com.lib.common.utils.MMKVStorage;
import com.lib.data.app.action.AppAction;
import com.lib.data.app.action.IAppAction;
import com.lib.data.app.callback.OnAppActionCallback;
import com.lib.data.app.callback.OnAppIconActionCallback;
import com.lib.data.app.callback.OnAppListCallback;
import com.lib.data.app.data.AppIcon;
import com.lib.data.app.data.AppItem;
import com.lib.data.app.request.AppIconRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 使用：{@link #loadAppList(String)}  拉取 DUID 应用数据，缓存本地一份全部数据列表 和 本地一份分 DUID 的数据列表
 * <p>
 * {@link #getAppName(String)}  获取应用名称
 * <p>
 * {@link #getAppIcon(String)}  获取应用图标
 * <p>
 * {@link #getAppListByDuid(String, OnAppListCallback)}  获取某个 DUID 的应用数据，有数据就取数据，没数据就网络请求(带 DUID)
 */
public class AppDataManager implements IAppDataManager {

    private static final String TAG = "AppDataManager_TAG";
    /**
     * Name of the MMKV instance that holds the three JSON entries keyed below.
     */
    private static final String MMKV_STORAGE_ID = "com.drabenex.app";
    private static final String SAVE_APP_DUID_NAME_LIST_KEY = "app_duid_name_list";
    private static final String SAVE_APP_ALL_NAME_LIST_KEY = "app_all_name_list";
    private static final String SAVE_APP_ICON_LIST_KEY = "app_icon_list";

    private Gson mGson = new Gson();
    private MMKVStorage mMMKVStorage = new MMKVStorage(MMKV_STORAGE_ID);
    /**
     * Outer key is the DUID and the inner map goes from package id to item; restoring from storage
     * replaces the whole map.
     */
    private Map<String, Map<String, AppItem>> mAppItemMap = new HashMap<>();
    /**
     * Icons keyed by package id, merged across every icon response whatever its DUID.
     */
    private Map<String, AppIcon> mAppIconMap = new HashMap<>();

    /**
     * Items from every DUID fetched so far; a package seen under two DUIDs keeps the item merged
     * last.
     */
    private Map<String, AppItem> mAllAppMap = new HashMap<>();
    private IAppAction mAppAction = new AppAction();

    @Override
    public void loadAppList(String duid) {
        // Restoring first makes names and icons available before the network answers; the fetch
        // below then replaces this DUID's entry.
        loadAppListFromLocal();
        loadAppIconFromLocal();
        // No callback, so this fetch only refreshes the caches and storage.
        loadAppListByDuid(duid, null);
    }

    @Override
    public void getAppListByDuid(String duid, OnAppListCallback callback) {
        // Any entry counts, including an empty one or one restored from storage, so this method
        // does not fetch that DUID again.
        if (mAppItemMap.containsKey(duid)) {
            if (Objects.nonNull(callback)) {
                // The values are copied into a new list, so the caller cannot change the cached
                // map through it.
                callback.onAppListSuccess(new ArrayList<>(mAppItemMap.get(duid).values()));
            }
        } else {
            loadAppListByDuid(duid, callback);
        }
    }

    private void loadAppListByDuid(String duid, OnAppListCallback callback) {
        mAppAction.getAppList(duid, new OnAppActionCallback() {
            @Override
            public void onAppListActionSuccess(List<AppItem> data) {
                // A null list is answered with an empty list, but nothing is cached, so the next
                // getAppListByDuid for this DUID fetches again.
                if (Objects.isNull(data)) {
                    if (Objects.nonNull(callback)) {
                        callback.onAppListSuccess(new ArrayList<>());
                    }
                    return;
                }
                Map<String, AppItem> appItemMap = new HashMap<>();
                // Duplicate package ids in the response collapse to the last one.
                for (AppItem appItem : data) {
                    appItemMap.put(appItem.getPackageId(), appItem);
                }
                // Example: DUID A returns p1 and p2, then DUID B returns p2 and p3; mAllAppMap
                // then holds p1, p2 from B, and p3, while mAppItemMap keeps A and B apart.
                mAllAppMap.putAll(appItemMap);
                mAppItemMap.put(duid, appItemMap);

                // Both maps are written in full each time, not only the new DUID.
                saveAppListToLocal(mAllAppMap, mAppItemMap);

                if (Objects.nonNull(callback)) {
                    callback.onAppListSuccess(new ArrayList<>(mAppItemMap.get(duid).values()));
                }
                // Icons are requested after the callback already has its list; icon results and
                // failures are not reported to that callback.
                getAppIcon(duid, new ArrayList<>(appItemMap.keySet()), callback);
            }

            @Override
            public void onAppListActionFail(String result, String msg) {
                if (Objects.nonNull(callback)) {
                    callback.onAppListFail();
                }
            }
        });
    }

    private void saveAppListToLocal(Map<String, AppItem> allAppMap, Map<String, Map<String, AppItem>> appItemMap) {
        // Empty maps are skipped, so an empty map never overwrites stored data.
        if (Objects.nonNull(allAppMap) && !allAppMap.isEmpty()) {
            mMMKVStorage.saveString(SAVE_APP_ALL_NAME_LIST_KEY, mGson.toJson(allAppMap));
            LogUtil.e(TAG, "保存本地数据成功 allAppMap = " + allAppMap.toString());
        }
        if (Objects.nonNull(appItemMap) && !appItemMap.isEmpty()) {
            mMMKVStorage.saveString(SAVE_APP_DUID_NAME_LIST_KEY, mGson.toJson(appItemMap));
            LogUtil.e(TAG, "保存本地数据成功 appItemMap = " + appItemMap.toString());
        }
    }

    private void loadAppListFromLocal() {
        String allAppMapJson = mMMKVStorage.getString(SAVE_APP_ALL_NAME_LIST_KEY, "");
        String appItemMapJson = mMMKVStorage.getString(SAVE_APP_DUID_NAME_LIST_KEY, "");
        // A missing key yields the empty default and leaves the in-memory map as it is.
        if (!TextUtils.isEmpty(allAppMapJson)) {
            mAllAppMap = mGson.fromJson(allAppMapJson, new TypeToken<Map<String, AppItem>>() {
            }.getType());
            LogUtil.e(TAG, "获取本地数据成功 AllAppMap = " + (Objects.isNull(mAllAppMap) ? "null" : mAllAppMap.toString()));
        }
        if (!TextUtils.isEmpty(appItemMapJson)) {
            mAppItemMap = mGson.fromJson(appItemMapJson, new TypeToken<Map<String, Map<String, AppItem>>>() {
            }.getType());
            LogUtil.e(TAG, "获取本地数据成功 AppItemMap = " + (Objects.isNull(mAppItemMap) ? "null" : mAppItemMap.toString()));
        }
    }

    private void getAppIcon(String duid, List<String> data, OnAppListCallback callback) {
        AppIconRequest appIconRequest = new AppIconRequest(data);
        mAppAction.getAppIconList(appIconRequest, new OnAppIconActionCallback() {
            @Override
            public void onAppIconActionSuccess(List<AppIcon> data) {
                // A null icon list leaves the cache and storage unchanged.
                if (Objects.isNull(data)) {
                    return;
                }
                for (AppIcon appIcon : data) {
                    mAppIconMap.put(appIcon.getPackageId(), appIcon);
                }

                // The whole merged icon map is saved, not only this response.
                saveAppIconToLocal(mAppIconMap);
            }

            // On failure, icons already cached stay as they are.
            @Override
            public void onAppIconActionFail(String result, String msg) {

            }
        });
    }

    private void saveAppIconToLocal(Map<String, AppIcon> appIconMap) {
        if (Objects.nonNull(appIconMap) && !appIconMap.isEmpty()) {
            mMMKVStorage.saveString(SAVE_APP_ICON_LIST_KEY, mGson.toJson(appIconMap));
            LogUtil.e(TAG, "保存本地数据成功 appIconMap = " + appIconMap.toString());
        }
    }

    private void loadAppIconFromLocal() {
        String appIconJson = mMMKVStorage.getString(SAVE_APP_ICON_LIST_KEY, "");
        if (!TextUtils.isEmpty(appIconJson)) {
            mAppIconMap = mGson.fromJson(appIconJson, new TypeToken<Map<String, AppIcon>>() {
            }.getType());
            LogUtil.e(TAG, "获取本地数据成功 mAppIconMap = " + (Objects.isNull(mAppIconMap) ? "null" : mAppIconMap.toString()));
        }
    }

    @Override
    public String getAppIcon(String packageId) {
        // Covers calls made before loadAppList or before any icon fetch has succeeded.
        if (Objects.isNull(mAppIconMap) || mAppIconMap.isEmpty()) {
            loadAppIconFromLocal();
        }
        if (TextUtils.isEmpty(packageId)) {
            return "";
        } else {
            if (mAppIconMap.containsKey(packageId)) {
                // An empty or unknown package id gives an empty string instead of an icon value.
                return mAppIconMap.get(packageId).getImg();
            } else {
                return "";
            }
        }
    }

    @Override
    public String getAppName(String packageId) {
        if (Objects.isNull(mAllAppMap) || mAllAppMap.isEmpty()) {
            loadAppListFromLocal();
        }
        if (TextUtils.isEmpty(packageId)) {
            return "未知应用";
        } else {
            if (mAllAppMap.containsKey(packageId)) {
                // The name comes from getPackageName; an empty or unknown id gets the fixed
                // placeholder name.
                return mAllAppMap.get(packageId).getPackageName();
            } else {
                return "未知应用";
            }
        }
    }
}
