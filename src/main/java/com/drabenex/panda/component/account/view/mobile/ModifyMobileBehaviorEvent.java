/*
 * Holds three no-payload live-data channels that the view model posts to: code sent, code failed
 * and change failed. Each getter passes its field to createLiveData and stores the result back, so
 * later calls hand the stored instance in. The Void type means only the occurrence is signalled,
 * and the view model posts null.
 */
package com.drabenex.panda.component.account.view.mobile;

import com.lib.core.behavior.ViewBehaviorEvent;
import com.lib.core.behavior.ViewBehaviorLiveData;

public class ModifyMobileBehaviorEvent extends ViewBehaviorEvent {
    private ViewBehaviorLiveData<Void> onSendCodeSuccess;
    private ViewBehaviorLiveData<Void> onSendCodeFail;
    private ViewBehaviorLiveData<Void> onModifyMobileFail;

    /**
     * 验证码获取成功
     */
    public ViewBehaviorLiveData<Void> onSendCodeSuccess() {
        onSendCodeSuccess = createLiveData(onSendCodeSuccess);
        return onSendCodeSuccess;
    }

    /**
     * 验证码获取失败
     */
    public ViewBehaviorLiveData<Void> onSendCodeFail() {
        onSendCodeFail = createLiveData(onSendCodeFail);
        return onSendCodeFail;
    }


    /**
     * 修改手机号失败
     */
    public ViewBehaviorLiveData<Void> onModifyMobileFail() {
        onModifyMobileFail = createLiveData(onModifyMobileFail);
        return onModifyMobileFail;
    }
}
