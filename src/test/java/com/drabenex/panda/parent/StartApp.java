package com.drabenex.panda.parent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.standin.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the back-end stand-in (AppTestBase), then the app under Robolectric as the host starts
 * it: the manifest's application, then its launcher activity. Prints the texts on the screen and
 * writes a picture of it to target/start.png. Run: mvn -B test -Dtest=StartApp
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
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("The app (" + app.getClass().getName() + ") shows " + launcher.getSimpleName() + ":");
        for (String text : Screen.texts()) {
            System.out.println("  " + text);
        }
        File png = new File("target", "start.png");
        Screen.png(png);
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }
}
