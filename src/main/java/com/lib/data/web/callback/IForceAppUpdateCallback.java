/*
 * Callback that reports either a flat list of ForceAppBlackWhiteData, or a failure code and
 * message.
 */
package com.lib.data.web.callback;

import com.lib.data.rule.data.ForceAppBlackWhiteData;

import java.util.List;

public interface IForceAppUpdateCallback {
    public void onForceAppSuccess(List<ForceAppBlackWhiteData> list);

    public void onForceAppFail(String code, String msg);
}
