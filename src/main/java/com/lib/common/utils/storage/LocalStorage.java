/*
 * Implements ILocalStorage over one MMKV instance opened by the ID given to the constructor,
 * mapping each call onto its encode, decode, remove and clearAll methods.
 */
package com.lib.common.utils.storage;

import com.tencent.mmkv.MMKV;

/**
 * 本地缓存工具类
 */
public class LocalStorage implements ILocalStorage {
    private MMKV mMMKV;

    public LocalStorage(String mmapId) {
        mMMKV = MMKV.mmkvWithID(mmapId);
    }

    public void saveIntToLocal(String key, int value) {
        mMMKV.encode(key, value);
    }

    public int getIntFromLocal(String key, int defaultValue) {
        return mMMKV.decodeInt(key, defaultValue);
    }

    public void saveStringToLocal(String key, String string) {
        mMMKV.encode(key, string);
    }

    public String getStringFromLocal(String key, String defaultValue) {
        return mMMKV.decodeString(key, defaultValue);
    }

    public void removeStringFromLocal(String key) {
        // remove drops the key whatever type its value has, and commit applies the removal.
        mMMKV.remove(key).commit();
    }

    public void clearLocalAll() {
        mMMKV.clearAll();
    }
}
