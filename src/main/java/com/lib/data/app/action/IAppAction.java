/*
 * Declares the two asynchronous app requests, each answering through its own callback type instead
 * of a return value.
 */
package com.lib.data.app.action;

import com.lib.data.app.callback.OnAppActionCallback;
import com.lib.data.app.callback.OnAppIconActionCallback;
import com.lib.data.app.request.AppIconRequest;

public interface IAppAction {

    void getAppList(String duid, OnAppActionCallback callback);

    void getAppIconList(AppIconRequest appIconRequest, OnAppIconActionCallback callback);
}
