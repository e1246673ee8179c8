/*
 * Contract for assembling guard lists, either for one duid or for a list of duids. The cmd, rule,
 * app and usage managers are passed in on each call rather than held by the implementation.
 * Results come back only through the given callback.
 */
package com.lib.data.home;

import com.lib.data.app.IAppDataManager;
import com.lib.data.callback.OnGuardAndUsageCallback;
import com.lib.data.callback.OnGuardListCallback;
import com.lib.data.cmd.ICmdManager;
import com.lib.data.rule.IRuleDataManager;
import com.lib.data.usage.IUsageDataManager;

import java.util.List;

public interface IHomeDataManager {

    void getGuardList(String duid, ICmdManager iCmdManager, IRuleDataManager iRuleDataManager,
                      IAppDataManager iAppDataManager, IUsageDataManager iUsageDataManager, OnGuardListCallback onGuardListCallback);
    void getGuardAndUsageList(List<String> duidList, IUsageDataManager iUsageDataManager,
                              ICmdManager iCmdManager,
                              IRuleDataManager iRuleDataManager,
                              IAppDataManager iAppDataManager,
                              OnGuardAndUsageCallback onGuardAndUsageCallback);
}
