/*
 * Checks the pay status page against an order created for each test. Left unpaid, the page's query
 * ends in a failure confirmation dialog, and cancelling it closes the page. Marked paid through
 * TestPayments, the page's view model reports query success and the success content shows. The
 * order is made in the @Before step through the app's own order API, and only its preorder id is
 * kept. open() lets the router build the intent, then runs the activity with it, so the page
 * receives the id exactly as routed.
 */
package com.drabenex.panda.parent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.parent.pay.api.PayApiFetcher;
import com.drabenex.panda.parent.pay.api.request.CreateWechatOrderRequest;
import com.drabenex.panda.parent.pay.status.PayStatusActivity;
import com.drabenex.panda.parent.pay.status.PayStatusBehaviorEvent;
import com.drabenex.panda.parent.pay.status.PayStatusViewModel;
import com.lib.common.CommonConfirmDialog;
import com.standin.AppTestBase;
import com.standin.server.TestPayments;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** page/pay/success asks the stand-in for the order: unpaid → failure dialog, paid (test code only) → content. */
public class PayStatusTest extends AppTestBase {

    private String order;

    @Before
    public void anOrder() {
        // Creating an order needs a logged-in account, so this comes first.
        logInWithChild(null);
        CreateWechatOrderRequest request = new CreateWechatOrderRequest();
        request.setProductid("vip_year");
        request.setTotalAmount("9900");
        request.setCurrencyType("CNY");
        // blockingFirst waits for the order call, so every test starts with a known preorder id.
        order = new PayApiFetcher().createWechatOrder(request).blockingFirst().data.getPreorderid();
    }

    private PayStatusActivity open() {
        KRouter.getInstance().build("page/pay/success").withString("preorderid", order).go();
        // The router only starts the activity. Its intent is taken back, and the page is built
        // with Robolectric and set up to resumed.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(PayStatusActivity.class, intent).setup().get();
    }

    @Test
    public void unpaidShowsTheFailureDialog() {
        PayStatusActivity status = open();
        // The dialog appears only once the order query answers, so the test waits for it instead
        // of checking right after setup.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CommonConfirmDialog && dialog.isShowing());
        assertTrue(Screen.texts().contains("兑换失败"));
        assertFalse(Screen.texts().contains("支付成功"));
        // Cancelling the failure dialog finishes the page.
        dialog.findViewById(com.lib.utils.R.id.tv_cancel).performClick();
        assertTrue(status.isFinishing());
    }

    @Test
    public void paidShowsTheContent() {
        // The order is marked paid before the page opens and queries it.
        TestPayments.setOrderPaid(order);

        PayStatusActivity status = open();
        boolean[] paid = new boolean[1];
        PayStatusBehaviorEvent event = (PayStatusBehaviorEvent) new ViewModelProvider(status).get(PayStatusViewModel.class).getViewBehaviorEvent();
        // The view model's success event sets the flag, which tells the test the query has
        // finished.
        event.onQueryStatusSuccess().observeForever(v -> paid[0] = true);
        idleUntil(() -> paid[0]);

        // After success, neither the querying text nor the failure dialog is present.
        assertFalse(Screen.texts().contains("查询订单状态"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);
        assertTrue(Screen.texts().contains("支付成功"));
    }
}
