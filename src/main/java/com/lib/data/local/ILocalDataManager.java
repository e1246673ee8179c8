/*
 * Contract for local storage of per-device rule data and command items, keyed by duid, with
 * results delivered asynchronously through rule or command callbacks.
 */
package com.lib.data.local;

import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.request.RuleUpdateRequest;

public interface ILocalDataManager {
    void getRuleListFromLocal(String duid, OnRuleActionCallback callback);
    void updateRuleDataToLocal(RuleUpdateRequest request, OnRuleActionCallback callback);
    void getCmdFromLocal(String duid, OnCmdCallback callback);
    void updateCmdToLocal(String duid, CmdItem cmdItem, OnCmdCallback callback);
}
