package com.lib.data.rule.action;

import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.request.RuleUpdateRequest;

/**
 * Fetches or updates a device's whole rule set. Both calls report only through
 * OnRuleActionCallback.
 */
public interface IRuleAction {
    /**
     *
     * 获取规则列表
     *
     * @param duid duid
     * @param onRuleActionCallback callback
     */
    void getRuleList(String duid, OnRuleActionCallback onRuleActionCallback);

    /**
     *
     * 更新规则
     *
     * @param ruleUpdateRequest request
     * @param onRuleActionCallback callback
     */
    void updateRuleData(RuleUpdateRequest ruleUpdateRequest, OnRuleActionCallback onRuleActionCallback);
}
