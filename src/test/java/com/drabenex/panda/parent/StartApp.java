package com.drabenex.panda.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.drabenex.panda.component.account.R;
import com.standin.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start: the back-end stand-in (AppTestBase), then the app under Robolectric as the host starts
 * it: the manifest's application, then its launcher activity. Prints the texts on the screen and
 * writes a picture of it to target/start-splash.png. Then it goes on as a person would: agrees,
 * logs in with the phone start.phone and the code the stand-in sent, binds a child's Android phone
 * (the stand-in plays the child scanning the code) and shows the main screen's four tabs, each
 * printed and pictured. Run: mvn -B test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, launch).setup();
        show("The app (" + app.getClass().getName() + ") shows " + launcher.getSimpleName(), "splash");

        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        String phone = System.getProperty("start.phone", "13800138000");
        Activity sendSms = nextScreen().get();
        ((EditText) sendSms.findViewById(R.id.et_phone)).setText(phone);
        sendSms.findViewById(R.id.view_arg).performClick();
        sendSms.findViewById(R.id.tv_btn_login).performClick();
        Activity smsLogin = nextScreen().get();
        ((EditText) smsLogin.findViewById(R.id.et_input_code)).setText(server.smsCode(phone));
        smsLogin.findViewById(R.id.tv_btn_code).performClick();
        Activity bind = nextScreen().get();
        idleUntil(() -> bind.findViewById(R.id.tv_btn_guard).isSelected());
        bind.findViewById(R.id.iv_android).performClick();
        bind.findViewById(R.id.tv_btn_guard).performClick();
        String scan = app.getString(R.string.ca_login_bind_to_guard_now);
        idleUntil(() -> scan.contentEquals(((android.widget.TextView) bind.findViewById(R.id.tv_btn_guard)).getText()));
        server.joinChildDevice("android");
        idleUntil(() -> bind.findViewById(R.id.tv_btn_guard).isSelected());
        bind.findViewById(R.id.tv_btn_guard).performClick();
        bind.finish();
        Activity main = nextScreen().get();
        String[] tabs = {"home", "guard", "supervise", "me"};
        for (int i = 0; i < tabs.length; i++) {
            ((ViewGroup) main.findViewById(com.drabenex.panda.parent.main.R.id.bottom_bar)).getChildAt(i).performClick();
            String loading = app.getString(com.lib.utils.R.string.common_string_loading);
            idleUntil(() -> !Screen.texts().contains(loading));
            show("Logged in as " + phone + " with a child's phone, the main screen's " + tabs[i] + " tab", tabs[i]);
        }
    }

    private static void show(String what, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(what + ":");
        for (String text : Screen.texts()) {
            System.out.println("  " + text);
        }
        File png = new File("target", "start-" + name + ".png");
        Screen.png(png);
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }
}
