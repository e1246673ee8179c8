package com.lib.data.rule.callback;

import com.lib.data.rule.data.RuleData;

/**
 * Reports the outcome of one rule request. On failure, result and detail describe the reason.
 */
public interface OnRuleActionCallback {
    /**
     *
     * 设置规则成功
     *
     * @param ruleData 修改之后的规则
     */
    void onRuleActionSuccess(RuleData ruleData);

    /**
     *
     * 设置规则失败
     *
     * @param result result
     * @param detail detail
     */
    void onRuleActionFail(String result, String detail);
}
