package com.drabenex.panda.component.account.view.smslogin.api.request;

import com.lib.network.http.BaseRequest;

/**
 * Request for captchaVerify. Nothing builds one, so it has no fields.
 */
public class InputCodeRequest extends BaseRequest {
}
