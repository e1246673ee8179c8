/*
 * Opens the contact screen and waits for the service id to load into its text view. It checks the
 * id is one of two known values and that the copy button puts the same text on the clipboard.
 */
package com.drabenex.panda.component.manager.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.contact.ContactServiceActivity;

import org.junit.Test;

import java.util.Arrays;

/** The service WeChat id from /api/config/public/get, and its copy. */
public class ContactServiceTest extends RestTestBase {

    @Test
    public void showsAndCopiesServiceId() {
        KRouter.getInstance().build("page/contact/service").go();
        ContactServiceActivity contact = started(ContactServiceActivity.class);
        TextView wechat = contact.findViewById(R.id.tv_wechat);
        // The id arrives from a request, so the test waits until the text view is filled.
        idleUntil(() -> wechat.getText().length() > 0);
        String id = wechat.getText().toString();
        // Either of two ids may be served, so the check tests membership rather than one value.
        assertTrue(Arrays.asList("kefu_standin_01", "kefu_standin_02").contains(id));

        contact.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) contact.getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the clip must match the shown text exactly.
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
