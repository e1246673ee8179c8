package com.drabenex.panda.component.account.view.binddevice.api.response;

import java.io.Serializable;

/**
 * Reply data of /api/captcha/get. No field of it is read, so it has none.
 */
public class CaptchaData implements Serializable {
}
