/*
 * Checks the bind screen's steps on the guard button. It shows a download QR first. A click asks
 * for the server's bind QR, which replaces the first one. The screen polls until a child device
 * joins, then stores that device and shows success. A final click opens the main screen. The
 * second test starts logged out, so the QR request fails and the button asks to try again. It
 * succeeds after a login.
 */
package com.drabenex.panda.component.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.binddevice.BindDevicesActivity;

import org.junit.Test;

/** The download QR, the server's bind QR, a child device joining. */
public class BindDeviceTest extends AccountTestBase {

    @Test
    public void childJoiningIsFoundStoredAndShown() {
        logInWithChild(null);
        BindDevicesActivity screen = open(KRouter.getInstance().build("main/bindDevices"));
        View button = screen.findViewById(R.id.tv_btn_guard);
        // The button turns selected once the download QR is shown.
        idleUntil(button::isSelected);
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        Drawable download = qr.getDrawable();
        assertTrue(download instanceof BitmapDrawable);
        assertEquals(app().getString(R.string.ca_login_bind_app_install_success), text(screen, R.id.tv_btn_guard));

        screen.findViewById(R.id.iv_android).performClick();
        // Picking the Android device hides the selection panel.
        assertEquals(View.GONE, screen.findViewById(R.id.view_select).getVisibility());
        button.performClick();
        // The new label marks the bind request as answered. The button is then unselected and the
        // right-hand option is selected.
        idleUntil(() -> app().getString(R.string.ca_login_bind_to_guard_now).equals(text(screen, R.id.tv_btn_guard)));
        assertFalse(button.isSelected());
        assertTrue(screen.findViewById(R.id.tv_right).isSelected());
        // Compares by identity: the QR must be a new, non-null drawable, not the download bitmap.
        idleUntil(() -> qr.getDrawable() != download && qr.getDrawable() != null);

        String duid = server.joinChildDevice("android");
        // The screen polls for the join that the server just recorded and shows the success mark
        // once it finds it.
        idleUntil(() -> screen.findViewById(R.id.iv_qr_code_success).getVisibility() == View.VISIBLE);
        assertTrue(button.isSelected());
        // The joined device is stored as the first device of the first group.
        assertEquals(duid, LoginInfoStore.getInstance().getLoginInfo().getGroupInfo().get(0).getDeviceList().get(0).getDuid());

        button.performClick();
        // Compared by class-name string, since that class sits outside this module's code under
        // test.
        assertEquals("com.drabenex.panda.parent.main.MainActivity", awaitStarted().getComponent().getClassName());
    }

    @Test
    public void qrFailureToastsAndTryAgainAsksAgain() {
        BindDevicesActivity screen = open(KRouter.getInstance().build("main/bindDevices"));
        View button = screen.findViewById(R.id.tv_btn_guard);
        idleUntil(button::isSelected);
        // Without a login the QR request fails. The server's reason, tokenInvalid, is set into the
        // failure toast.
        button.performClick();
        idleUntil(() -> app().getString(R.string.common_string_try_again).equals(text(screen, R.id.tv_btn_guard)));
        assertEquals(app().getString(R.string.ca_login_bind_app_qrcode_fail, "tokenInvalid"), toast());
        ImageView qr = screen.findViewById(R.id.iv_qr_code);
        assertNull(qr.getDrawable());

        // Logging in on the same open screen lets the retry get a QR.
        logInWithChild(null);
        idleUntil(button::isSelected);
        button.performClick();
        idleUntil(() -> app().getString(R.string.ca_login_bind_to_guard_now).equals(text(screen, R.id.tv_btn_guard)));
        idleUntil(() -> qr.getDrawable() != null);
    }
}
