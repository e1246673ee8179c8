/*
 * Keeps two privacy-policy version numbers for each signed-in user in a dedicated local store: the
 * version the server last reported and the version the user accepted. Each key is a base key
 * followed by the current user id, so every account keeps its own pair, and with no id the bare
 * keys are shared. isUpdatePrivacyVersion compares the two to decide whether the policy must be
 * shown again.
 */
package com.drabenex.panda.parent.main.splash;

import android.text.TextUtils;

import com.lib.common.utils.storage.ILocalStorage;
import com.lib.common.utils.storage.LocalStorage;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;

public class PrivacyUtils {
    private static final String PRIVACY_MMKV_ID = "privacy_version_mmkv_id";

    private static final String PRIVACY_SERVICE_VERSION_KEY = "privacy_service_version_key";
    private static final String PRIVACY_USER_VERSION_KEY = "privacy_user_version_key";
    private static ILocalStorage localStorage = new LocalStorage(PRIVACY_MMKV_ID);
    /**
     * Looked up once when the class loads; getUserKey reads the id from it on every call, so the
     * keys follow whichever account is current at the time of the call.
     */
    private static IAccountInfoApi accountService = Servicer.getInstance().getService(IAccountInfoApi.class);

    /**
     * 服务端隐私政策版本号
     */
    public static void saveServicePrivacyVersion(int versionCode) {
        localStorage.saveIntToLocal(PRIVACY_SERVICE_VERSION_KEY + getUserKey(), versionCode);
    }
    public static int getServicePrivacyVersion() {
        // Returns 1 when nothing has been saved for this user.
        return localStorage.getIntFromLocal(PRIVACY_SERVICE_VERSION_KEY + getUserKey(), 1);
    }

    /**
     * 用户已经接收的隐私政策版本号
     * 当用户点击同意时候就要存入最新的version code
     */
    public static void saveUserPrivacyVersion(int versionCode) {
        localStorage.saveIntToLocal(PRIVACY_USER_VERSION_KEY + getUserKey(), versionCode);
    }

    /**
     * 每个uid 存入一个key
     */
    private static String getUserKey() {
        // A null or empty id gives "", so values written before login land under the bare key
        // names.
        if (TextUtils.isEmpty(accountService.getPUid())) {
            return "";
        } else {
            return accountService.getPUid();
        }
    }

    public static boolean isUpdatePrivacyVersion() {
        // The server version defaults to 1 and the user version to -1, so a fresh install gives 1
        // > -1, which is true and shows the dialog. Once the user has saved version 1, this stays
        // false until a higher server version is saved.
        return localStorage.getIntFromLocal(PRIVACY_SERVICE_VERSION_KEY + getUserKey(), 1)
                > localStorage.getIntFromLocal(PRIVACY_USER_VERSION_KEY + getUserKey(), -1);
    }
}
