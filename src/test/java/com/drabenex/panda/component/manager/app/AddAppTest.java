package com.drabenex.panda.component.manager.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.app.add.AddAppActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J21: picking apps (from the time setting) hands them back to the caller. */
public class AddAppTest extends AppScreenTestBase {

    @Test
    public void pickedAppsGoBackToTheCaller() {
        duid = logInWithChild("android");
        save(rule("f1", 0, "com.example.game"));
        AddAppActivity activity = open("page/appManager/addApp", extras("add_app_source", "add_app_from_setting",
                "app_list", new ArrayList<>(Arrays.asList("com.example.chat"))));
        RecyclerView list = list(activity.getWindow().getDecorView(), R.id.ry_app_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Categories, collapsed; the forbidden game and the caller's chat app are left out.
        String categories = "";
        int video = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String text = texts(row(list, i));
            categories += text;
            if (text.equals("影音|")) {
                video = i;
            }
        }
        assertFalse(categories, categories.contains("社交"));
        assertTrue(categories, categories.contains("游戏|"));
        row(list, video).performClick();
        assertEquals("短视频|", texts(row(list, video + 1)));
        assertFalse(activity.findViewById(R.id.tv_sure).isSelected());
        row(list, video + 1).performClick();
        assertTrue(activity.findViewById(R.id.tv_sure).isSelected());

        activity.findViewById(R.id.tv_sure).performClick();
        assertTrue(activity.isFinishing());
        List<String> picked = (List<String>) shadowOf(activity).getResultIntent().getSerializableExtra("app_list");
        assertEquals(Arrays.asList("com.example.video"), picked);
    }
}
