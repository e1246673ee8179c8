package com.drabenex.panda.component.manager.rest;

import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.lock.LockScreenActivity;
import com.drabenex.panda.component.manager.study.StudyModeActivity;
import com.drabenex.panda.component.manager.browse.website.WebsiteFilterActivity;
import com.drabenex.panda.component.manager.contact.ContactServiceActivity;
import com.drabenex.panda.component.manager.timinglock.TimingLockScreenActivity;
import com.drabenex.panda.parent.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ZzMgrShotTest extends RestTestBase {
    @Test
    public void shots() throws Exception {
        logIn();
        KRouter.getInstance().build("page/appManager/lockNow").go();
        LockScreenActivity lock = started(LockScreenActivity.class);
        idleUntilLoaded(lock, R.id.view_wrapper);
        Screen.png(new File("/tmp/mgr/lock.png"));
        lock.finish();
        KRouter.getInstance().build("page/studyModel").go();
        StudyModeActivity s = started(StudyModeActivity.class);
        idleUntilLoaded(s, R.id.ry_study_list);
        Screen.png(new File("/tmp/mgr/study.png"));
        s.finish();
        KRouter.getInstance().build("page/browseLimit/websiteFilter").withString("duid", duid).go();
        WebsiteFilterActivity w = started(WebsiteFilterActivity.class);
        idleUntilLoaded(w, R.id.ry_content);
        Screen.png(new File("/tmp/mgr/web.png"));
        w.finish();
        KRouter.getInstance().build("page/appManager/lockTiming").go();
        TimingLockScreenActivity t = started(TimingLockScreenActivity.class);
        idleUntilLoaded(t, R.id.ry_sleep_list);
        Screen.png(new File("/tmp/mgr/timing.png"));
        t.finish();
        KRouter.getInstance().build("page/contact/service").go();
        ContactServiceActivity c = started(ContactServiceActivity.class);
        idleUntil(() -> ((android.widget.TextView) c.findViewById(R.id.tv_wechat)).getText().length() > 0);
        Screen.png(new File("/tmp/mgr/contact.png"));
    }
}
