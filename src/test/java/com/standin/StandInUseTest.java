package com.standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lib.common.utils.TimeUtils;
import com.lib.network.NetConstance;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;

import org.junit.Test;

/** The app, as its application starts it, asks the back-end stand-in and finds the account unpaid. */
public class StandInUseTest extends AppTestBase {

    @Test
    public void theAppAsksTheStandInAndItsAccountIsUnpaid() {
        assertEquals(server.url(), NetConstance.getHost());

        // One android child is bound, so the cached device list should hold exactly one entry.
        logInWithChild("android");

        IAccountInfoApi account = Servicer.getInstance().getService(IAccountInfoApi.class);
        assertEquals(1, account.getDeviceList().size());
        assertEquals(0, account.getPurchaseCount());
        assertEquals(0, account.getMaxGroupNumber());
        // Service time is set to the moment the account was made, so it cannot be later than now.
        assertTrue(TimeUtils.formatTimeToMillis(account.getServiceTime()) <= System.currentTimeMillis());
    }
}
