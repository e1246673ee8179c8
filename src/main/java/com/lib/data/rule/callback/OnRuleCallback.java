package com.lib.data.rule.callback;

import com.lib.data.rule.data.RuleData;

/**
 * Outcome of a rule read or change: success passes rule data, failure passes result and detail.
 */
public interface OnRuleCallback {

    /**
     * 修改成功重新return
     *
     * @param ruleData 规则
     */
    void onRuleSuccess(RuleData ruleData);

    /**
     * 修改普通规则失败
     *
     * @param result result
     * @param detail detail
     */
    void onUpdateFail(String result, String detail);
}
