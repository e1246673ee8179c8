package com.drabenex.panda.component.home.push;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，继承 PushService
 */
public class GeTuiPushService extends PushService {


}
