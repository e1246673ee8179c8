package com.drabenex.panda.parent.main;

import com.drabenex.panda.parent.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzShotTest extends MainRouteTestBase {
    @Test
    public void shots() throws Exception {
        logInWithChild("android");
        server.joinChildDevice("ios");
        refreshGroup();
        MainActivity main = openMain();
        idleUntil(() -> shows("使用了短视频"));
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) d.dismiss();
        for (int t = 0; t < 4; t++) {
            tab(main, t);
            for (int i = 0; i < 50; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(20); }
            Screen.png(new File("/tmp/shot" + t + ".png"));
        }
    }
}
