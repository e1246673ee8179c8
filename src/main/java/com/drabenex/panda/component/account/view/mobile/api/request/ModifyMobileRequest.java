/*
 * Carries the new number, SMS key and SMS code for a mobile change request, all set once in the
 * constructor.
 */
package com.drabenex.panda.component.account.view.mobile.api.request;

public class ModifyMobileRequest {

    /*
     * 新手机号
     */
    private String newMobile;

    /*
     * 验证码key
     */
    private String smsKey;

    /*
     * 验证码
     */
    private String smsCode;


    /**
     * All three parameters are Strings, so swapping their order still compiles.
     */
    public ModifyMobileRequest(String newMobile, String smsKey, String smsCode) {
        this.newMobile = newMobile;
        this.smsKey = smsKey;
        this.smsCode = smsCode;
    }

    public String getNewMobile() {
        return newMobile;
    }
}
