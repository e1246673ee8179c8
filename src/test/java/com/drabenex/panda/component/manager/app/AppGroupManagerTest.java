/*
 * Sets up three saved rules: a single app limited to 600 seconds a day, a group g1 limited to 3600
 * seconds, and a group f1 that forbids the game. The test opens the group manager for f1's game,
 * which lists the new-group header, then the groups, then the single apps. Adding the game to g1
 * shows a confirmation dialog. Reading the rules back shows f1 gone and the game added at the end
 * of g1's package list. Confirming the dialog closes the screen.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.group.AppGroupManagerActivity;
import com.lib.data.rule.data.RuleItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Groups and single apps; a forbidden app joins a group, written with rule/update and read back. */
public class AppGroupManagerTest extends AppScreenTestBase {

    @Test
    public void aForbiddenAppJoinsAGroup() {
        duid = logInWithChild("android");
        save(rule("single", 600, "com.example.music"), rule("g1", 3600, "com.example.chat", "com.example.video"),
                rule("f1", 0, "com.example.game"));
        // Opens the screen for the forbidden group's game, so f1 itself is not offered as a
        // target.
        AppGroupManagerActivity activity = open("page/appManager/groupManager", extras("groupId", "f1",
                "app_list", new ArrayList<>(Arrays.asList("com.example.game"))));
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.ry_group_list);
        // The "new group" header, then groups before single apps.
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(texts(row(list, 1)), texts(row(list, 1)).startsWith("g1|"));
        // 600 seconds appear as 10 minutes a day.
        assertTrue(texts(row(list, 2)), texts(row(list, 2)).contains("每天可用10分钟"));

        // Tapping the add button on the g1 row moves the game into that group.
        row(list, 1).findViewById(R.id.tv_add_group).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()), texts(dialog.getWindow().getDecorView()).contains("已加入组合"));

        // Read back after the update: f1 is gone, leaving g1 and the single app.
        List<RuleItem> rules = rules();
        assertEquals(2, rules.size());
        assertEquals("g1", rules.get(0).getGroupId());
        // The joined game comes after g1's existing packages.
        assertEquals(Arrays.asList("com.example.chat", "com.example.video", "com.example.game"), rules.get(0).getPackageIds());
        assertEquals("single", rules.get(1).getGroupId());

        // The dialog's confirm button closes the screen.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
    }
}
