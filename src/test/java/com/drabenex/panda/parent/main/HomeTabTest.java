package com.drabenex.panda.parent.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.home.R;
import com.drabenex.panda.component.home.segment.HomeRecordListLayout;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.core.Servicer;
import com.standin.server.TestPayments;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** The home tab with the stand-in's Android child phone, for an unpaid account. */
public class HomeTabTest extends MainRouteTestBase {

    @Test
    public void homeTabFromTheChildData() {
        logInWithChild("android");
        MainActivity main = openMain();
        // Usage records of the child phone: 30 min of 短视频, 40 of 作业帮手; no guard task runs.
        idleUntil(() -> shows("使用了短视频"));
        assertTrue(shows("30分钟") && shows("40分钟"));
        assertTrue(shows(main.getString(R.string.ch_home_guard_list_empty)));
        assertTrue(shows("会员已到期，请及时续费"));
        assertTrue(main.findViewById(R.id.iv_banner).isShown());

        TextView guard = main.findViewById(R.id.tv_guard);
        TextView record = main.findViewById(R.id.tv_record);
        main.findViewById(R.id.view_record).performClick();
        assertTrue(record.getTextSize() > guard.getTextSize());

        // Rename through the head, stored by the stand-in.
        RecyclerView devices = main.findViewById(R.id.ry_devices);
        devices.getChildAt(0).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.ed_title)).setText("小明的手机");
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        idleUntil(() -> shows("小明的手机"));
        assertEquals("小明的手机", Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList().get(0).getDevName());

        // Adding a device: the unpaid account's cap is 0.
        devices = main.findViewById(R.id.ry_devices);
        devices.getChildAt(devices.getChildCount() - 1).performClick();
        assertTrue(shows(main.getString(R.string.cm_device_tip_content)));

        // A tool behind the expired membership.
        main.findViewById(R.id.view_lock_now).performClick();
        assertTrue(shows("您的会员已到期"));
        assertEquals(null, nextStarted());
    }

    /** The tools check membership first, then a bound device; paid with a device, they open. */
    @Test
    public void toolsAskForMembershipBeforeADevice() {
        logInWithChild(null);
        String phone = Servicer.getInstance().getService(IAccountInfoApi.class).getPhone();
        MainActivity main = openMain();
        main.findViewById(R.id.view_study_model).performClick();
        assertTrue(shows("您的会员已到期"));
        assertFalse(shows("请先绑定一个设备"));
        ShadowDialog.getLatestDialog().dismiss();

        TestPayments.setAccountPaid(phone, 30, 1);
        refreshGroup();
        main.findViewById(R.id.view_study_model).performClick();
        assertTrue(shows("请先绑定一个设备"));
        ShadowDialog.getLatestDialog().findViewById(com.lib.utils.R.id.tv_sure).performClick();
        assertEquals("com.drabenex.panda.component.account.view.binddevice.BindDevicesActivity", nextStarted());
    }

    /** Two children used apps in the same hour: each usage block holds only the apps of the child it names. */
    @Test
    public void usageBlocksHoldOnlyTheirChildsApps() {
        logInWithChild("android");
        server.joinChildDevice("ios");
        refreshGroup();
        MainActivity main = openMain();
        main.findViewById(R.id.view_record).performClick();
        // The stand-in's minutes: 20, 30, 10 and 40 on the Android phone, 15 and 25 on the iPhone.
        idleUntil(() -> shows("15分钟") && shows("40分钟"));
        List<HomeRecordListLayout> blocks = new ArrayList<>();
        collect(main.getWindow().getDecorView(), blocks);
        Map<String, List<String>> minutesByChild = new TreeMap<>();
        for (HomeRecordListLayout block : blocks) {
            String child = ((TextView) block.findViewById(R.id.tv_device_name)).getText().toString();
            List<String> minutes = minutesByChild.computeIfAbsent(child, k -> new ArrayList<>());
            RecyclerView rows = first(block, RecyclerView.class);
            for (int i = 0; i < rows.getChildCount(); i++) {
                // The last block's "more" footer has no time.
                TextView time = rows.getChildAt(i).findViewById(R.id.tv_time);
                if (time != null) {
                    minutes.add(time.getText().toString());
                }
            }
            Collections.sort(minutes);
        }
        Map<String, List<String>> expected = new TreeMap<>();
        expected.put("孩子的安卓手机", List.of("10分钟", "20分钟", "30分钟", "40分钟"));
        expected.put("孩子的iPhone", List.of("15分钟", "25分钟"));
        assertEquals(expected, minutesByChild);
    }

    private static void collect(View view, List<HomeRecordListLayout> blocks) {
        if (view instanceof HomeRecordListLayout) {
            blocks.add((HomeRecordListLayout) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), blocks);
            }
        }
    }
}
