/*
 * Walks the browse-limit screens after login: the forced-app list, one app's page switch turned
 * off and on, a website category switch, and sites added to and moved between the white and black
 * lists. After each click the test reads the rules back and waits until the stored flag or list
 * matches. It then waits for the row's button text to follow. Each list has a header row before
 * its data, so a row's position is its data index plus one.
 */
package com.drabenex.panda.component.manager.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvelor.api.KRouter;
import com.drabenex.panda.component.manager.R;
import com.drabenex.panda.component.manager.browse.BrowseLimitActivity;
import com.drabenex.panda.component.manager.browse.blacklist.BlackListActivity;
import com.drabenex.panda.component.manager.browse.forceapp.LimitDetailActivity;
import com.drabenex.panda.component.manager.browse.website.WebsiteFilterActivity;
import com.drabenex.panda.component.manager.browse.whitelist.WhiteListActivity;
import com.lib.data.rule.data.WebData;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Forced apps and their pages, the website categories, the white and black lists. */
public class BrowseLimitTest extends RestTestBase {

    @Test
    public void forcedAppPageIsForbiddenAndAllowedAgain() {
        logIn();
        KRouter.getInstance().build("page/browseLimit").go();
        BrowseLimitActivity browse = started(BrowseLimitActivity.class);
        RecyclerView apps = list(browse, R.id.ry_limit_list);
        BaseQuickAdapter<?, ?> appAdapter = (BaseQuickAdapter<?, ?>) apps.getAdapter();
        // The app list loads asynchronously, so the test waits for both apps before reading the
        // data.
        idleUntil(() -> appAdapter.getData().size() == 2);
        assertTrue(appAdapter.getData().containsAll(Arrays.asList("com.example.browser", "com.example.video")));

        // The header row comes first, so the browser row sits one below its data index.
        row(apps, appAdapter.getData().indexOf("com.example.browser") + 1).performClick();
        LimitDetailActivity detail = started(LimitDetailActivity.class);
        RecyclerView pages = list(detail, R.id.ry_detail_list);
        // Row 0 is the first page entry; while the page is allowed its button shows the forbid
        // text.
        TextView opt = row(pages, 0).findViewById(R.id.tv_opt);
        assertEquals(detail.getString(R.string.common_string_forbid), opt.getText().toString());

        opt.performClick();
        // Forbidding stores disable under the key browser.private in the forced-app switch flags.
        idleUntil(() -> "disable".equals(rules().getForceApp().getSwitchFlag().get("browser.private")));
        // The button then changes to the allow text; row() lays the list out again on each poll,
        // so the rebound view is the one read.
        idleUntil(() -> detail.getString(R.string.common_string_allow)
                .equals(((TextView) row(pages, 0).findViewById(R.id.tv_opt)).getText().toString()));

        row(pages, 0).findViewById(R.id.tv_opt).performClick();
        // A second click turns the page back on and stores enable.
        idleUntil(() -> "enable".equals(rules().getForceApp().getSwitchFlag().get("browser.private")));
    }

    @Test
    public void websiteCategoryAndWhiteAndBlackLists() {
        logIn();
        KRouter.getInstance().build("page/browseLimit/websiteFilter").withString("duid", duid).go();
        WebsiteFilterActivity filter = started(WebsiteFilterActivity.class);
        RecyclerView categories = list(filter, R.id.ry_content);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) categories.getAdapter();
        // All three categories must load before any row is used.
        idleUntil(() -> adapter.getData().size() == 3);
        // Row 1 (below the header) is the first category, pornList.
        row(categories, 1).findViewById(R.id.tv_opt).performClick();
        // Category switches are kept in the forced-web switch flags under the category's key.
        idleUntil(() -> "disable".equals(rules().getForceWeb().getSwitchFlag().get("pornList")));
        idleUntil(() -> filter.getString(R.string.common_string_allow)
                .equals(((TextView) row(categories, 1).findViewById(R.id.tv_opt)).getText().toString()));

        // The header's white-list entry; add a site, then move it to the black list.
        row(categories, 0).findViewById(R.id.view_white).performClick();
        WhiteListActivity white = started(WhiteListActivity.class);
        // Waits for the page to finish loading before typing into its header.
        idleUntilLoaded(white, R.id.view_root);
        addSite(white.findViewById(R.id.view_header), "a.example");
        // The added site is saved as the white list's only entry.
        idleUntil(() -> web().getWhiteList().equals(Collections.singletonList("a.example")));
        RecyclerView whiteRows = list(white, R.id.ry_host_list);
        idleUntil(() -> whiteRows.getAdapter().getItemCount() == 1);
        // The row button moves the site across: it leaves the white list and becomes the black
        // list's only entry.
        row(whiteRows, 0).findViewById(R.id.tv_opt).performClick();
        idleUntil(() -> web().getBlackList().equals(Collections.singletonList("a.example")));
        assertTrue(web().getWhiteList().isEmpty());

        // The black list shows it; add one more, then move the first back to the white list.
        row(categories, 0).findViewById(R.id.view_black).performClick();
        BlackListActivity black = started(BlackListActivity.class);
        RecyclerView blackRows = list(black, R.id.ry_host_list);
        // The black list screen shows a.example, moved there in the step above.
        idleUntil(() -> blackRows.getAdapter().getItemCount() == 1);
        addSite(black.findViewById(R.id.view_header), "b.example");
        // New sites are added at the end, so b.example follows a.example.
        idleUntil(() -> web().getBlackList().equals(Arrays.asList("a.example", "b.example")));
        idleUntil(() -> blackRows.getAdapter().getItemCount() == 2);
        row(blackRows, 0).findViewById(R.id.tv_opt).performClick();
        idleUntil(() -> web().getWhiteList().equals(Collections.singletonList("a.example")));
        // Moving a.example back removes only that site from the black list.
        assertEquals(Collections.singletonList("b.example"), web().getBlackList());
    }

    /**
     * Types into the header's name field and presses its confirm button; saving happens in the
     * screen, so callers wait on web() afterwards.
     */
    private void addSite(android.view.View header, String site) {
        ((EditText) header.findViewById(R.id.et_name)).setText(site);
        header.findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Reads the rules again on every call, so each check sees what is stored at that moment.
     */
    private WebData web() {
        return rules().getWeb();
    }
}
