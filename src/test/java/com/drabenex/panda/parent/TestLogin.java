package com.drabenex.panda.parent;

import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.sendsms.api.SendSmsFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.smslogin.api.SmsLoginFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.api.response.LoginData;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.server.StandInServer;

/** Logs a phone in at the stand-in through the app's fetchers and stores the login as the app does. */
final class TestLogin {

    private TestLogin() {
    }

    static void as(String phone) {
        String smsKey = new SendSmsFetcher().fetch(new SendSmsRequest("login", phone)).blockingFirst().data.getSmsKey();
        String code = StandInServer.start().smsCode(phone);
        LoginData login = new SmsLoginFetcher().pLogin(new LoginRequest(phone, code, smsKey)).blockingFirst().data;
        DevicesData stored = new DevicesData();
        stored.setPtoken(login.getPtoken());
        stored.setPuid(login.getPuid());
        LoginInfoStore.getInstance().saveLoginInfo(stored);
        Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();
    }
}
