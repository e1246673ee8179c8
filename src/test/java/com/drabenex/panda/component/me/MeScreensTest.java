/*
 * Opens each "me" screen through its route and checks what it shows and where its buttons lead.
 * The logged-in account is read back through IAccountInfoApi. Started activities come from the
 * application's shadow and dialogs from ShadowDialog's latest dialog, so each check follows the
 * click that raised it. Two tests then call server.reset() and check how the screen shows the
 * refusal. This class keeps its own helpers: list() looks only one level below a view, and shows()
 * matches a shown text view anywhere in the tree.
 */
package com.drabenex.panda.component.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.account.view.mobile.ModifyMobileActivity;
import com.drabenex.panda.component.manager.contact.ContactServiceActivity;
import com.drabenex.panda.me.R;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account settings, global guard, orders, supervised devices: each from its route. */
public class MeScreensTest extends AppTestBase {

    @Test
    public void accountSettingShowsTheAccountAndLeadsOn() {
        logInWithChild(null);
        IAccountInfoApi account = Servicer.getInstance().getService(IAccountInfoApi.class);
        Activity screen = route("me/accountSetting");
        // The screen shows the account's id and phone exactly as the account service holds them.
        assertEquals(account.getPUid(), text(screen, R.id.tv_id));
        assertEquals(account.getPhone(), text(screen, R.id.tv_phone));

        screen.findViewById(R.id.view_set_mobile).performClick();
        // started() consumes the next started intent, so each check sees only what the preceding
        // click launched.
        assertEquals(ModifyMobileActivity.class.getName(), started().getComponent().getClassName());
        screen.findViewById(R.id.view_cancel).performClick();
        // view_cancel goes through a confirmation dialog, and only the dialog's sure button leads
        // to the contact-service screen.
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        assertEquals(ContactServiceActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void guardIsTurnedOffAndOnPerDevice() {
        logInWithChild("android");
        Activity screen = route("me/guardManager");
        RecyclerView list = list(screen.findViewById(R.id.ry_device_list));
        // The login added one device, so the list has exactly one row once loaded.
        idleUntil(() -> list.getChildCount() == 1);
        TextView status = list.getChildAt(0).findViewById(R.id.tv_status);
        assertEquals("关闭守护", status.getText().toString());

        // In this state a click asks for confirmation first. After the switch, the status view is
        // selected and its text changes.
        status.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString().equals("开启守护"));
        assertTrue(list.getChildAt(0).findViewById(R.id.tv_status).isSelected());

        // Switching back needs no dialog, and the text returns to its first state.
        list.getChildAt(0).findViewById(R.id.tv_status).performClick();
        idleUntil(() -> ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString().equals("关闭守护"));

        // The account is gone at the server: the update is refused.
        server.reset();
        // Back in the first state, the dialog appears again. The refused update ends in a failure
        // toast, read from the toast's own text view.
        list.getChildAt(0).findViewById(R.id.tv_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null && "操作失败，请重试！".contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lib.utils.R.id.tv_content)).getText()));
    }

    @Test
    public void unpaidAccountHasNoOrders() {
        logInWithChild(null);
        KRouter.getInstance().build("me/myOrder").go();
        // The controller is kept so the same page can be recreated below.
        ActivityController<Activity> orders = nextScreen();
        Activity screen = orders.get();
        // The empty-data text appears once the order list loads with nothing in it. shows()
        // searches the whole window.
        idleUntil(() -> shows(screen.getWindow().getDecorView(), screen.getString(R.string.common_data_empty)));

        // The phone is turned: the page is built again from its saved state and loads again.
        Activity turned = orders.recreate().get();
        idleUntil(() -> shows(turned.getWindow().getDecorView(), turned.getString(R.string.common_data_empty)));

        // Once the server refuses (the account is gone), the list shows its error view.
        server.reset();
        // A fresh page is opened after the reset, so it loads against the refusing server.
        Activity refused = route("me/myOrder");
        idleUntil(() -> shows(refused.getWindow().getDecorView(), refused.getString(R.string.common_load_fail)));
    }

    @Test
    public void devicesAreCappedAndUnbound() {
        logInWithChild("android");
        IAccountInfoApi account = Servicer.getInstance().getService(IAccountInfoApi.class);
        Activity screen = route("me/superviseDevices");
        RecyclerView list = list(screen.findViewById(R.id.ry_supervise_devices));
        // The single device row is counted right after the route, without waiting.
        assertEquals(1, list.getChildCount());

        // The unpaid account's cap (maxGroupNumber 0) shows the tip instead of the bind page.
        screen.findViewById(com.lib.utils.R.id.iv_common_right).performClick();
        // No activity is started; the tip dialog appears instead.
        assertNull(started());
        assertEquals(screen.getString(R.string.cm_device_tip_content),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_content)).getText().toString());

        list.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        // After the confirmed unbind, the account's device list and then the shown list both empty
        // out. The status view then shows the no-device message.
        idleUntil(() -> account.getDeviceList().isEmpty());
        idleUntil(() -> list.getChildCount() == 0);
        assertEquals(screen.getString(R.string.ce_me_device_empty), text(screen, com.lib.widgets.R.id.tv_status_message));
    }

    private static Activity route(String path) {
        KRouter.getInstance().build(path).go();
        return nextScreen().get();
    }

    private static Intent started() {
        // Returns null when nothing was started, which the cap check relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The list itself: the page status view puts it in a frame that takes its id. */
    private static RecyclerView list(View view) {
        // Checks the view itself, then only its direct children. A list nested deeper fails the
        // test.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no list in " + view);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(View view, String text) {
        // A text view matches only if it is shown and its whole text equals the target. Groups are
        // searched depth-first, stopping at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
