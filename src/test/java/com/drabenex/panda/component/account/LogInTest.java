/*
 * Runs the SMS login flow against the test's server. The send screen needs a valid phone and a
 * ticked agreement before it requests a code and opens the code screen with the phone and smsKey.
 * The code screen logs in with that code and stores the login. A wrong code stores nothing. The
 * resend test replaces RxJava's computation scheduler so the countdown can be run forward without
 * waiting. openCodeScreen skips the send screen by calling the same fetcher and route that it
 * uses.
 */
package com.drabenex.panda.component.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.sendsms.SendSmsActivity;
import com.drabenex.panda.component.account.view.sendsms.api.SendSmsFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.smslogin.SmsLoginActivity;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Phone and agreement tick get a code; the code logs in. */
public class LogInTest extends AccountTestBase {

    @Test
    public void phoneAndTickGetCodeAndOpenCodeScreen() {
        SendSmsActivity screen = open(KRouter.getInstance().build("login/sendSms"));
        ((EditText) screen.findViewById(R.id.et_phone)).setText(PHONE);
        // Ticks the user agreement, without which the send is refused.
        screen.findViewById(R.id.view_arg).performClick();
        screen.findViewById(R.id.tv_btn_login).performClick();

        // The router starts the code screen only after the send succeeds.
        Intent next = awaitStarted();
        assertEquals(SmsLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PHONE, next.getStringExtra("mobileNumber"));
        assertNotNull(next.getStringExtra("smsKey"));
        assertNotNull(server.smsCode(PHONE));
        assertEquals(app().getString(R.string.ca_login_send_sms_success), toast());
    }

    @Test
    public void noTickOrBadPhoneSendsNoCode() {
        SendSmsActivity screen = open(KRouter.getInstance().build("login/sendSms"));
        EditText phone = screen.findViewById(R.id.et_phone);
        phone.setText(PHONE);
        screen.findViewById(R.id.tv_btn_login).performClick();
        // With no tick the send is refused with the agreement toast, even for a valid phone.
        assertEquals(app().getString(R.string.ca_login_input_user_agreement), toast());

        screen.findViewById(R.id.view_arg).performClick();
        // A number starting with 12 is rejected: the button stays unselected and the click sends
        // nothing.
        phone.setText("12800138000");
        assertFalse(screen.findViewById(R.id.tv_btn_login).isSelected());
        screen.findViewById(R.id.tv_btn_login).performClick();
        // A condition that is always true idles once, so any send that had been queued would have
        // reached the server.
        idleUntil(() -> true);
        assertNull(nextStarted());
        assertNull(server.smsCode(PHONE));
        assertNull(server.smsCode("12800138000"));
    }

    @Test
    public void codeLogsInStoresTheLoginAndOpensBindDevices() {
        SmsLoginActivity screen = openCodeScreen();
        // The subtitle is the tip string formatted with the phone.
        assertEquals(app().getString(R.string.ca_login_input_code_tip, PHONE), text(screen, R.id.tv_code_sub_title));
        ((EditText) screen.findViewById(R.id.et_input_code)).setText(server.smsCode(PHONE));
        screen.findViewById(R.id.tv_btn_code).performClick();

        Intent bind = awaitStarted();
        // After login the code screen hands off to the bind-devices screen and finishes itself.
        assertEquals("com.drabenex.panda.component.account.view.binddevice.BindDevicesActivity", bind.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        DevicesData login = LoginInfoStore.getInstance().getLoginInfo();
        assertEquals(PHONE, login.getPhone());
        assertNotNull(login.getPtoken());
        assertNotNull(login.getPuid());
        // The fresh login comes with exactly one group.
        assertEquals(1, login.getGroupInfo().size());
    }

    @Test
    public void wrongCodeToastsAndStoresNothing() {
        SmsLoginActivity screen = openCodeScreen();
        String code = server.smsCode(PHONE);
        // Changing only the first digit gives a code that surely differs: 123456 becomes 223456,
        // and 987654 becomes 187654.
        String wrong = (code.charAt(0) == '1' ? "2" : "1") + code.substring(1);
        ((EditText) screen.findViewById(R.id.et_input_code)).setText(wrong);
        screen.findViewById(R.id.tv_btn_code).performClick();

        idleUntil(() -> "验证码错误，请重新输入".equals(toast()));
        assertNull(LoginInfoStore.getInstance().getLoginInfo());
        assertNull(nextStarted());
    }

    @Test
    public void resendAfterCountdownSendsANewCodeThatLogsIn() {
        TestScheduler clock = new TestScheduler();
        // The countdown reads the computation scheduler, so routing it to the TestScheduler lets
        // the test move its time by hand.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            SmsLoginActivity screen = openCodeScreen();
            View resend = screen.findViewById(R.id.tv_send_code);
            idleUntil(() -> {
                // Each idle check moves the clock 120 seconds, until the resend button turns
                // selected.
                clock.advanceTimeBy(120, TimeUnit.SECONDS);
                return resend.isSelected();
            });
            assertEquals(app().getString(R.string.ca_login_input_send_code_again), text(screen, R.id.tv_send_code));
            String first = server.smsCode(PHONE);
            resend.performClick();
            // Waits for a different code from the server and a fresh success toast. The old code
            // is no longer the one to use.
            idleUntil(() -> !first.equals(server.smsCode(PHONE)) && app().getString(R.string.ca_login_send_sms_success).equals(toast()));

            ((EditText) screen.findViewById(R.id.et_input_code)).setText(server.smsCode(PHONE));
            screen.findViewById(R.id.tv_btn_code).performClick();
            awaitStarted();
            assertEquals(PHONE, LoginInfoStore.getInstance().getLoginInfo().getPhone());
        } finally {
            // Puts the default scheduler back even if the test fails, so later tests are not
            // affected.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    /** A code sent by the app's own fetcher, then the code screen by its route, as SendSmsActivity opens it. */
    private static SmsLoginActivity openCodeScreen() {
        // blockingFirst waits for the send's response in place and takes the smsKey from its data.
        String smsKey = new SendSmsFetcher().fetch(new SendSmsRequest("login", PHONE)).blockingFirst().data.getSmsKey();
        return open(KRouter.getInstance().build("login/smsLogin")
                .withString("mobileNumber", PHONE).withString("smsKey", smsKey));
    }

}
