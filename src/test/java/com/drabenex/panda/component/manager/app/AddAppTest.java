/*
 * Follows the add-app round trip. The time setting screen starts the picker for a result, the test
 * builds the picker from that exact intent, and it checks which categories are offered. It expands
 * one category, picks the app in it, and confirms. It then feeds the picker's result back by hand
 * and checks that the setting's list now holds the caller's app plus the picked one.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.AddAppActivity;
import com.drabenex.panda.component.manager.app.setting.AppTimeSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/** Apps picked from the time setting's "add app" go back to it. */
public class AddAppTest extends AppScreenTestBase {

    @Test
    public void pickedAppsGoBackToTheCaller() {
        duid = logInWithChild("android");
        // A time of 0 makes this rule forbid the game.
        save(rule("f1", 0, "com.example.game"));
        AppTimeSettingActivity setting = open("page/appManager/setting", extras("appList",
                new ArrayList<>(Arrays.asList("com.example.chat"))));
        setting.findViewById(R.id.tv_add_app).performClick();
        // Takes the intent the setting screen started for a result, so the picker receives the
        // same extras.
        Intent asked = shadowOf(setting).getNextStartedActivityForResult().intent;
        // Built by hand, since the test environment does not launch activities by itself.
        AddAppActivity activity = Robolectric.buildActivity(AddAppActivity.class, asked).setup().get();
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.ry_app_list);
        // The list is filled after a load, so the test waits for its first rows.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Categories, collapsed; the forbidden game and the caller's chat app are left out.
        String categories = "";
        int video = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row's texts are joined with a bar after each one, so a collapsed category row
            // reads as its name followed by "|".
            String text = texts(row(list, i));
            categories += text;
            if (text.equals("影音|")) {
                video = i;
            }
        }
        // The category holding the caller's chat app must be absent; the game category is still
        // listed.
        assertFalse(categories, categories.contains("社交"));
        assertTrue(categories, categories.contains("游戏|"));
        // Expanding a category puts its apps on the rows directly below it.
        row(list, video).performClick();
        assertEquals("短视频|", texts(row(list, video + 1)));
        // Confirm stays unselected until at least one app is picked.
        assertFalse(activity.findViewById(R.id.tv_sure).isSelected());
        row(list, video + 1).performClick();
        assertTrue(activity.findViewById(R.id.tv_sure).isSelected());

        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
        // The result is handed back by hand, because nothing here delivers it.
        shadowOf(setting).receiveResult(asked, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        RecyclerView apps = setting.findViewById(R.id.ry_app_list);
        // Compared as sets, since only the members matter and not their order.
        assertEquals(new HashSet<>(Arrays.asList("com.example.chat", "com.example.video")),
                new HashSet<>(((BaseQuickAdapter<String, ?>) apps.getAdapter()).getData()));
    }
}
