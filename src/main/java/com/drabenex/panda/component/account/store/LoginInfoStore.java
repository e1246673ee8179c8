/*
 * Persists the login record as Gson JSON under one key in an MMKVStorage, behind a lazily created
 * process-wide singleton. A save writes the whole record, so any field not set on the passed
 * object is lost from storage. Reads decode the JSON back into a record, and clear deletes the
 * key.
 */
package com.drabenex.panda.component.account.store;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lib.common.utils.MMKVStorage;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

public class LoginInfoStore implements ILoginInfoStore {

    private final static String MMKV_STORAGE_ID = "com.drabenex.account";
    private final static String SAVE_LOGIN_INFO_KEY = "LoginInfo";

    private final Gson mGson;
    private MMKVStorage mMMKVStorage;

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile LoginInfoStore sInstance = null;

    public static LoginInfoStore getInstance() {
        if (sInstance == null) {
            synchronized (LoginInfoStore.class) {
                if (sInstance == null) {
                    sInstance = new LoginInfoStore();
                }
            }
        }
        return sInstance;
    }

    private LoginInfoStore() {
        mGson = new Gson();
        mMMKVStorage = new MMKVStorage(MMKV_STORAGE_ID);
    }

    @Override
    public void saveLoginInfo(DevicesData deviceData) {
        // A null record is ignored, leaving any earlier record in place.
        if (deviceData == null) {
            return;
        }
        String loginInfoJson = mGson.toJson(deviceData);
        mMMKVStorage.saveString(SAVE_LOGIN_INFO_KEY, loginInfoJson);
    }

    @Override
    public DevicesData getLoginInfo() {
        String loginInfo = mMMKVStorage.getString(SAVE_LOGIN_INFO_KEY, "");
        if (TextUtils.isEmpty(loginInfo)) {
            // A missing key or empty string means nothing is stored; a JSON parse failure also
            // returns null, after printing the stack trace.
            return null;
        }
        DevicesData deviceData = null;
        try {
            deviceData = mGson.fromJson(loginInfo, DevicesData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceData;
    }

    @Override
    public void clearLoginInfo() {
        mMMKVStorage.deleteString(SAVE_LOGIN_INFO_KEY);
    }

}
