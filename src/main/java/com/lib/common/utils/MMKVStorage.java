/*
 * Wraps one named MMKV instance so callers can store, read and delete string values and clear
 * everything under that ID.
 */
package com.lib.common.utils;

import com.tencent.mmkv.MMKV;

/**
 * 用腾讯MMKV存储
 */

public class MMKVStorage {

    private MMKV mMMKV;

    public MMKVStorage(String name) {
        // Opens the instance for this ID; MMKV must already be initialized.
        mMMKV = MMKV.mmkvWithID(name);
    }

    public void saveString(String key, String value) {
        mMMKV.encode(key, value);
    }

    public String getString(String key, String defaultValue) {
        return mMMKV.decodeString(key, defaultValue);
    }

    public void deleteString(String key) {
        mMMKV.remove(key).commit();
    }

    public void clearAll() {
        mMMKV.clearAll();
    }

}
