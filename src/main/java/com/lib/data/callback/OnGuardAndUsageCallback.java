/*
 * Success delivers guard items, usage items grouped into lists, a string time map and the home app
 * list; failure carries no details.
 */
package com.lib.data.callback;

import com.lib.data.home.HomeAppListBean;
import com.lib.data.home.data.GuardItem;
import com.lib.data.usage.data.UsageItem;

import java.util.List;
import java.util.Map;

public interface OnGuardAndUsageCallback {
    void onSuccess(List<GuardItem> guardItemList, List<List<UsageItem>> usageItemList, Map<String, String> timeMap, HomeAppListBean homeAppListdata);

    void onFail();
}
