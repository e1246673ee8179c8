/*
 * Key-value storage contract for ints and strings, where reads return the given default when a key
 * holds nothing.
 */
package com.lib.common.utils.storage;

public interface ILocalStorage {

    void saveIntToLocal(String key, int value);

    int getIntFromLocal(String key, int defaultValue);

    void saveStringToLocal(String key, String string);

    String getStringFromLocal(String key, String defaultValue);

    void removeStringFromLocal(String key);

    void clearLocalAll();
}
