/*
 * Callback that delivers a list of strings on success, or a failure code and message.
 */
package com.lib.data.web.callback;

import java.util.List;

public interface IWebBlackWhiteListCallback {
    public void onSuccess(List<String> list);
    public void onFail(String code, String msg);
}
