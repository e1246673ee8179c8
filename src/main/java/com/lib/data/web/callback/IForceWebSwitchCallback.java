/*
 * Callback that delivers a string-to-string map on success, or a failure code and message.
 */
package com.lib.data.web.callback;

import java.util.Map;

public interface IForceWebSwitchCallback {
    public void onSuccess(Map<String, String> list);

    public void onFail( String code, String msg);
}
