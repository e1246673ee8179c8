/*
 * Callback that reports either a map from string keys to lists of ForceAppBlackWhiteData, or a
 * failure code and message.
 */
package com.lib.data.web.callback;

import com.lib.data.rule.data.ForceAppBlackWhiteData;

import java.util.List;
import java.util.Map;

public interface IForceAppCallback {
    public void onForceAppSuccess( Map<String, List<ForceAppBlackWhiteData>> list);

    public void onForceAppFail( String code, String msg);
}
