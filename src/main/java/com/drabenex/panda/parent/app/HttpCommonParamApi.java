/*
 * Builds the parameter map shared by HTTP requests. It always carries the local UUID, the device
 * id and the current language. It adds the account token and user id only when the account service
 * returns non-empty values for them.
 */
package com.drabenex.panda.parent.app;

import android.content.Context;
import android.text.TextUtils;

import com.lib.common.utils.DeviceUtils;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.api.IHttpCommonParamApi;
import com.lib.service.core.Servicer;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Supplies the common parameters sent with every HTTP request.</p>
 */
public class HttpCommonParamApi implements IHttpCommonParamApi {
    private final Context mContext;
    private final  IAccountInfoApi mAccountInfoApi;
    public HttpCommonParamApi(Context context) {
        mContext = context;
        // The account service is fetched once here, so it must already be registered with Servicer
        // when this object is built.
        mAccountInfoApi = Servicer.getInstance().getService(IAccountInfoApi.class);

    }

    @Override
    public Map<String, String> getRequestCommonParams() {
        // A new map is made on each call, so callers can change it without affecting later calls.
        Map<String, String> params = new HashMap<>();
        params.put("sid", DeviceUtils.getLocalUUID(mContext));
        params.put("hid", DeviceUtils.getDeviceId(mContext));
        params.put("lang", DeviceUtils.getCurrentLang());
        // TextUtils.isEmpty is true for both null and "", so a missing token or uid is left out
        // instead of being sent blank. Each getter is called twice, once to test and once to
        // store.
        if(!TextUtils.isEmpty(mAccountInfoApi.getPToken())){
            params.put("ptoken",mAccountInfoApi.getPToken());
        }
        if(!TextUtils.isEmpty(mAccountInfoApi.getPUid())){
            params.put("puid",mAccountInfoApi.getPUid());
        }

        return params;
    }

}
