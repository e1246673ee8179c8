package com.drabenex.panda.component.account.view.smslogin.api.request;

import com.lib.network.http.BaseRequest;

/**
 * Request for pLogin: the typed number, the typed code and the key of the sent code.
 */
public class LoginRequest extends BaseRequest {

    private String mobileNumber;
    private String smsCode;
    private String smsKey;

    public LoginRequest(String mobileNumber, String smsCode, String smsKey) {
        this.mobileNumber = mobileNumber;
        this.smsCode = smsCode;
        this.smsKey = smsKey;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }
}
