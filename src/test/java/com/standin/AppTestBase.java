package com.standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.binddevice.api.BindDevicesFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.SendSmsFetcher;
import com.drabenex.panda.component.account.view.sendsms.api.request.SendSmsRequest;
import com.drabenex.panda.component.account.view.smslogin.api.SmsLoginFetcher;
import com.drabenex.panda.component.account.view.smslogin.api.request.DevicesRequest;
import com.drabenex.panda.component.account.view.smslogin.api.request.LoginRequest;
import com.drabenex.panda.component.account.view.smslogin.api.response.DevicesData;
import com.drabenex.panda.component.account.view.smslogin.api.response.LoginData;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.server.StandInServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Base of the app's Robolectric tests: starts the back-end stand-in and points the app at it (the setting
 * panda.host, read by PandaApplication.initNetWork when Robolectric creates the application).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StandInServer server;

    @BeforeClass
    public static void startStandIn() {
        server = StandInServer.start();
        System.setProperty("panda.host", server.url());
    }

    /** Rx tasks running now: the app's requests on io threads, and what they hand to the main thread. */
    private static final AtomicInteger running = new AtomicInteger();

    @BeforeClass
    public static void countRunningTasks() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    @Before
    public void resetStandIn() {
        server.reset();
    }

    /** A request the app still has running (a tab's refresh) ends here, so its answer cannot reach the next test. */
    @After
    public void letRequestsEnd() {
        idleUntil(() -> running.get() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until cond holds; fails after about 10 s. */
    protected static void idleUntil(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
    }

    /** Waits until the app asks for a screen (a route, startActivity), then creates it from that intent as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> nextScreen() {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            Class<T> screen = (Class<T>) Class.forName(started[0].getComponent().getClassName());
            return Robolectric.buildActivity(screen, started[0]).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs in through the app's own code, as SmsLoginModel and SmsLoginViewModel do: a login code from the
     * stand-in, pLogin, the group (group/get), all stored with LoginInfoStore. Unless os is null, a child
     * device ("android" or "ios") then joins the account the way a bind does (pGetQRCode, the child scans,
     * group/get stored again). Returns the child's duid, or null without one.
     */
    protected static String logInWithChild(String os) {
        String phone = "13900139000";
        String smsKey = new SendSmsFetcher().fetch(new SendSmsRequest("login", phone)).blockingFirst().data.getSmsKey();
        SmsLoginFetcher fetcher = new SmsLoginFetcher();
        LoginData login = fetcher.pLogin(new LoginRequest(phone, server.smsCode(phone), smsKey)).blockingFirst().data;
        String duid = null;
        while (true) {
            DevicesData data = fetcher.getGroup(new DevicesRequest(login.getPtoken())).blockingFirst().data;
            data.setPtoken(login.getPtoken());
            data.setPuid(login.getPuid());
            data.setFgid(login.getFgid());
            data.setPurchaseCount(login.getPurchaseCount());
            data.setPhone(phone);
            LoginInfoStore.getInstance().saveLoginInfo(data);
            Servicer.getInstance().getService(IAccountInfoApi.class).clearMemoryDeviceData();
            if (os == null || duid != null) {
                return duid;
            }
            new BindDevicesFetcher().getQRCode().blockingFirst();
            duid = server.joinChildDevice(os);
        }
    }
}
