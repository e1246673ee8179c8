package com.drabenex.panda.component.home.push;

import com.igexin.sdk.GTIntentService;

//接收个推透传消息的服务，继承GTIntentService
public class GeTuiIntentService extends GTIntentService {
}
