/*
 * Drives two account screens through the router and checks what each one shows and does. The iOS
 * tips test waits for the loaded service id and checks that the copy button puts exactly that id
 * on the clipboard. The phone change test sends a code to a new number, enters the code the test's
 * server recorded for it, and waits until the stored login holds the new phone.
 */
package com.drabenex.panda.component.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.account.store.LoginInfoStore;
import com.drabenex.panda.component.account.view.bindios.BindIOSTipActivity;
import com.drabenex.panda.component.account.view.mobile.ModifyMobileActivity;

import org.junit.Test;

/** iOS tips and change phone. */
public class AccountScreensTest extends AccountTestBase {

    @Test
    public void iosTipsShowTheServiceIdAndCopyIt() {
        BindIOSTipActivity screen = open(KRouter.getInstance().build("main/bindIOSDevices"));
        // The id appears only after a load, so the test idles until the text is non-empty before
        // reading it.
        idleUntil(() -> !TextUtils.isEmpty(text(screen, R.id.tv_wechat)));
        String id = text(screen, R.id.tv_wechat);

        screen.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first clip item must equal the text shown on screen, character for character.
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());
    }

    @Test
    public void codeChangesTheStoredPhone() {
        // Changing the phone needs a logged-in account.
        logInWithChild(null);
        ModifyMobileActivity screen = open(KRouter.getInstance().build("me/modifyMobile"));
        String phone = "13700137000";
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        screen.findViewById(R.id.tv_view_send_code).performClick();
        // Waits for two signs of the send: a code recorded for this number and the success toast.
        idleUntil(() -> server.smsCode(phone) != null && app().getString(R.string.ca_login_send_sms_success).equals(toast()));

        ((EditText) screen.findViewById(R.id.et_code)).setText(server.smsCode(phone));
        screen.findViewById(R.id.tv_sure).performClick();
        // The change counts as done once the stored login carries the new number; the screen
        // finishes after that.
        idleUntil(() -> phone.equals(LoginInfoStore.getInstance().getLoginInfo().getPhone()));
        assertTrue(screen.isFinishing());
    }
}
