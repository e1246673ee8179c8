/*
 * Opens a limit group's usable-app list with two packages passed in and deletes the first one
 * after its confirm dialog. It then checks that the add button hands the remaining list to the add
 * screen.
 */
package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.groupsetting.usable.LimitUsableAppListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** A limit group's usable apps: the list, deleting one after confirming, and the way to add more. */
public class LimitUsableAppListTest extends AppScreenTestBase {

    @Test
    public void listDeleteAndAdd() {
        duid = logInWithChild("android");
        LimitUsableAppListActivity activity = open("page/limitUsable/usableAppList", extras("app_list",
                new ArrayList<>(Arrays.asList("com.example.chat", "com.example.video"))));
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.ry_app_list);
        // The list is filled from the passed extra straight away, so no idle wait comes before the
        // count.
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        // Deletion only happens on the dialog's confirm button; the count checked next drops only
        // after this click.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        // After a fresh layout only one row exists, so there is no holder at position 1 and row()
        // gives null.
        assertNull(row(list, 1));

        activity.findViewById(R.id.iv_common_right).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.drabenex.panda.component.manager.study.addusable.AddUsableAppListActivity", next.getComponent().getClassName());
        // Only com.example.video is handed on, which shows the deleted package has left the list
        // the add screen receives.
        assertEquals(Arrays.asList("com.example.video"), next.getSerializableExtra("app_list"));
    }
}
