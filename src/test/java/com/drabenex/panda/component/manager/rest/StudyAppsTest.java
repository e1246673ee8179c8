/*
 * Covers the apps usable in study mode. The study screen's first row opens the usable-app list,
 * and that list's top-right button opens the device's apps. Two apps are ticked and confirmed,
 * then one is deleted. Each change is checked on the server through rules() and in the usable
 * list's adapter, whose data are package-id strings. The usable screen's controller is kept so the
 * screen can be paused and resumed to reload after the add page closes.
 */
package com.drabenex.panda.component.manager.rest;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.study.StudyModeActivity;
import com.drabenex.panda.component.manager.study.addusable.AddUsableAppListActivity;
import com.drabenex.panda.component.manager.study.usable.UsableAppListActivity;
import com.lib.data.app.data.AppItem;
import com.lib.data.rule.data.RuleList;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The apps usable in study mode, added from the device's apps and deleted. */
public class StudyAppsTest extends RestTestBase {

    @Test
    public void addTwoUsableAppsThenDeleteOne() {
        logIn();
        KRouter.getInstance().build("page/studyModel").go();
        StudyModeActivity study = started(StudyModeActivity.class);
        RecyclerView studyList = list(study, R.id.ry_study_list);
        // The study list has two items, and row 0 carries the usable-apps tip that opens the next
        // screen.
        idleUntil(() -> studyList.getAdapter().getItemCount() == 2);
        row(studyList, 0).findViewById(R.id.view_use_tip).performClick();

        ActivityController<UsableAppListActivity> usableController = startedController(UsableAppListActivity.class);
        UsableAppListActivity usable = usableController.get();
        RecyclerView usableList = list(usable, R.id.ry_app_list);
        BaseQuickAdapter<?, ?> usableAdapter = (BaseQuickAdapter<?, ?>) usableList.getAdapter();
        // Waits until the status frame stops showing its loading message, so the first load cannot
        // overwrite what comes next.
        idleUntilLoaded(usable, R.id.ry_app_list);
        usable.findViewById(R.id.iv_common_right).performClick();

        // Tick two of the device's apps and confirm.
        AddUsableAppListActivity add = started(AddUsableAppListActivity.class);
        RecyclerView apps = list(add, R.id.ry_app_list);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<AppItem, ?> appAdapter = (BaseQuickAdapter<AppItem, ?>) apps.getAdapter();
        idleUntil(() -> !appAdapter.getData().isEmpty());
        // tick looks each app up by package id in the loaded list and fails the test if the id is
        // absent.
        tick(apps, appAdapter, "com.example.chat");
        tick(apps, appAdapter, "com.example.game");
        add.findViewById(R.id.tv_sure).performClick();
        idleUntil(add::isFinishing);
        // The server's first study rule list now holds both ids, in this order.
        assertEquals(Arrays.asList("com.example.chat", "com.example.game"), studyApps());

        // The list shows them; delete the first.
        usableController.pause().resume();
        idleUntilLoaded(usable, R.id.ry_app_list);
        assertEquals(Arrays.asList("com.example.chat", "com.example.game"), usableAdapter.getData());
        row(usableList, 0).findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The delete asks for confirmation. Only after sure does the server drop the first id,
        // leaving the second.
        idleUntil(() -> studyApps().equals(Collections.singletonList("com.example.game")));
        idleUntil(() -> usableAdapter.getData().equals(Collections.singletonList("com.example.game")));
    }

    /**
     * The data index doubles as the row position, which holds while the app list has no header
     * rows.
     */
    private static void tick(RecyclerView apps, BaseQuickAdapter<AppItem, ?> adapter, String packageId) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (packageId.equals(adapter.getData().get(i).getPackageId())) {
                row(apps, i).performClick();
                return;
            }
        }
        throw new AssertionError("no app " + packageId);
    }

    private List<String> studyApps() {
        RuleList forStudy = rules().getApp().getForStudyRuleList();
        // A missing study rule list counts as no apps. Otherwise the package ids of its first list
        // entry are returned.
        return forStudy == null ? Collections.emptyList() : forStudy.getList().get(0).getPackageIds();
    }
}
