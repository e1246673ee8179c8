/*
 * Has no fields, so a captcha-verify reply carries nothing beyond its FetcherStatusResponse
 * wrapper.
 */
package com.drabenex.panda.component.account.view.smslogin.api.response;

import java.io.Serializable;

public class InputCodeData implements Serializable {
    private static final long serialVersionUID = -6937165969207129065L;
}
