/*
 * Runs RuleDataManager against two service proxies that answer only getApplication and
 * isFakeDevice, so a device the account marks as fake keeps its rules locally. Each test instance
 * uses its own random "fake-" device id. Every call reports through a callback that stores into
 * result, and await idles the main looper until that slot fills or 10 s pass, then clears it, so
 * each call must be awaited before the next starts. Results are rendered as "name:seconds" or
 * "weekday begin-end" in minutes for comparison.
 */
package com.lib.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Looper;

import com.lib.data.rule.RuleDataManager;
import com.lib.data.rule.callback.OnRuleCallback;
import com.lib.data.rule.callback.OnScheduleCallback;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleItem;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.network.NetConstance;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.api.IApplicationApi;
import com.lib.service.core.IBaseService;
import com.lib.service.core.Servicer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * RuleDataManager's merging of app groups and of schedule slots, on a device the account marks as fake
 * (its rules are kept in local files, so the whole path runs without a server).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuleDataManagerTest {

    private final String duid = "fake-" + UUID.randomUUID();
    private final Object[] result = new Object[1];

    @Before
    public void setUp() {
        // Sets the network environment before any manager is built.
        NetConstance.initEnv(true, "http://127.0.0.1/");
        register(IApplicationApi.class);
        register(IAccountInfoApi.class);
    }

    private <T extends IBaseService> void register(Class<T> api) {
        // Every other method of the proxied interface returns null.
        Servicer.getInstance().register(api, api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class[]{api},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getApplication": return RuntimeEnvironment.getApplication();
                        case "isFakeDevice": return true;
                        default: return null;
                    }
                })));
    }

    /**
     * Polls instead of blocking so main-looper callbacks can run; Thread.yield gives worker
     * threads a turn.
     */
    private Object await() {
        long end = System.currentTimeMillis() + 10_000;
        while (result[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        // Clearing the slot keeps the next await from returning this result; a timeout returns
        // null.
        Object r = result[0];
        result[0] = null;
        return r;
    }

    private final OnRuleCallback ruleCallback = new OnRuleCallback() {
        public void onRuleSuccess(RuleData ruleData) { result[0] = ruleData; }
        // A failure is stored as non-null text, so it also ends the wait.
        public void onUpdateFail(String r, String detail) { result[0] = "fail " + r; }
    };

    private final OnScheduleCallback scheduleCallback = new OnScheduleCallback() {
        public void onScheduleSuccess(List<ScheduleItem> list) { result[0] = list; }
        public void onScheduleFail(String r, String detail) { result[0] = "fail " + r; }
    };

    private static RuleItem group(String name, int seconds, String... packages) {
        RuleItem item = new RuleItem();
        item.setGroupName(name);
        item.setTimeLength(seconds);
        item.setPackageIds(Arrays.asList(packages));
        return item;
    }

    private static List<String> names(RuleData data) {
        List<String> names = new ArrayList<>();
        for (RuleItem item : data.getApp().getNormalRuleList().getList()) {
            names.add(item.getGroupName() + ":" + item.getTimeLength());
        }
        return names;
    }

    @Test
    public void newGroupsComeFirstAndReplaceOrDropCachedOnes() {
        RuleDataManager manager = new RuleDataManager();
        // The first load only fills the manager's cache; its result is discarded.
        manager.getRuleList(duid, ruleCallback);
        await();
        RuleItem games = group("games", 3600, "com.example.game");
        manager.updateAppNormalRule(duid, new ArrayList<>(Arrays.asList(games)), "", ruleCallback);
        await();
        RuleItem video = group("video", 0, "com.example.video");
        // The new group comes first, then the cached one: "video:0", "games:3600".
        RuleData data = (RuleData) await(manager, video, "");
        assertEquals(Arrays.asList("video:0", "games:3600"), names(data));

        RuleItem gamesLonger = group("games", 7200, "com.example.game");
        // Sharing games' id makes this item replace the cached games, while video's id is passed
        // for deletion, leaving only "games:7200".
        gamesLonger.setGroupId(games.getGroupId());
        data = (RuleData) await(manager, gamesLonger, video.getGroupId());
        assertEquals(Arrays.asList("games:7200"), names(data));
        // what was saved is read back as the device's rules
        manager.getRuleList(duid, ruleCallback);
        assertEquals(Arrays.asList("games:7200"), names((RuleData) await()));
    }

    private Object await(RuleDataManager manager, RuleItem item, String deleteGroupId) {
        manager.updateAppNormalRule(duid, new ArrayList<>(Arrays.asList(item)), deleteGroupId, ruleCallback);
        return await();
    }

    /**
     * Slots are seconds of the day under the "forsleep" rule.
     */
    private static ScheduleItem slot(String weekDay, int begin, int end) {
        ScheduleItem item = new ScheduleItem();
        item.setAppRule("forsleep");
        item.setWeekDay(weekDay);
        item.setBeginTime(begin);
        item.setEndTime(end);
        return item;
    }

    @SuppressWarnings("unchecked")
    private String addSlot(RuleDataManager manager, ScheduleItem item) {
        manager.updateForSleepSchedule(duid, Arrays.asList(item), scheduleCallback);
        List<ScheduleItem> list = (List<ScheduleItem>) await();
        StringBuilder sb = new StringBuilder();
        for (ScheduleItem s : list) {
            // Seconds are divided by 60 for minutes, so 8 h, 28,800 s, renders as 480.
            sb.append(s.getWeekDay()).append(' ').append(s.getBeginTime() / 60).append('-').append(s.getEndTime() / 60).append(';');
        }
        return sb.toString();
    }

    @Test
    public void slotsOfOneWeekdayMergeOnlyWhereTheyOverlap() {
        RuleDataManager manager = new RuleDataManager();
        manager.getScheduleForSleep(duid, scheduleCallback);
        await();
        int h = 3600;
        // 08:00–09:00 renders 480-540; a non-overlapping 14:00–15:00 is kept as a second slot.
        assertEquals("2 480-540;", addSlot(manager, slot("2", 8 * h, 9 * h)));
        assertEquals("2 480-540;2 840-900;", addSlot(manager, slot("2", 14 * h, 15 * h)));
        // overlaps the 14:00 slot only
        assertEquals("2 480-540;2 840-960;", addSlot(manager, slot("2", 14 * h + 1800, 16 * h)));
        // begins before the 14:00 slot and ends inside it
        assertEquals("2 480-540;2 780-960;", addSlot(manager, slot("2", 13 * h, 14 * h + 1800)));
        // another weekday is kept apart
        assertEquals("2 480-540;2 780-960;3 480-540;", addSlot(manager, slot("3", 8 * h, 9 * h)));
        // covers one slot of the day, not the other
        assertEquals("2 450-570;2 780-960;3 480-540;", addSlot(manager, slot("2", 7 * h + 1800, 9 * h + 1800)));
        // covers every slot of the day
        assertEquals("2 420-1020;3 480-540;", addSlot(manager, slot("2", 7 * h, 17 * h)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void editedSlotKeepsTheDaysOtherSlots() {
        RuleDataManager manager = new RuleDataManager();
        manager.getScheduleForSleep(duid, scheduleCallback);
        await();
        int h = 3600;
        // Weekday "6", 07:15–08:00, renders as 435-480; the next slot is 20:00–22:15.
        addSlot(manager, slot("6", 7 * h + 900, 8 * h));
        addSlot(manager, slot("6", 20 * h, 22 * h + 900));
        // a fresh fetch gives the slots the ids that an edit names
        manager.getScheduleForSleep(duid, scheduleCallback);
        // Slots come back sorted by begin, so index 1 is the evening slot.
        ScheduleItem evening = ((List<ScheduleItem>) await()).get(1);
        ScheduleItem edited = slot("6", 5 * h + 1800, 6 * h + 1800);
        edited.setId(evening.getId());
        // Editing by id moves the evening slot to 05:30–06:30 (330-390) instead of adding a third
        // slot.
        assertEquals("6 330-390;6 435-480;", addSlot(manager, edited));
        // edited to lie inside the day's other slot: that slot is kept whole
        manager.getScheduleForSleep(duid, scheduleCallback);
        edited = slot("6", 7 * h + 1800, 7 * h + 2700);
        // After the refetch index 0 is the 05:30 slot; moved to 07:30–07:45 it falls inside
        // 07:15–08:00 and is absorbed.
        edited.setId(((List<ScheduleItem>) await()).get(0).getId());
        assertEquals("6 435-480;", addSlot(manager, edited));
        // edited to share the other slot's begin and end before it: the day is not cleared
        addSlot(manager, slot("7", 7 * h, 8 * h));
        addSlot(manager, slot("7", 20 * h, 22 * h));
        manager.getScheduleForSleep(duid, scheduleCallback);
        edited = slot("7", 7 * h, 7 * h + 1800);
        // sorted by begin: Saturday 07:00, Friday 07:15, Saturday 20:00
        edited.setId(((List<ScheduleItem>) await()).get(2).getId());
        // The edited slot, 07:00–07:30, shares the 07:00 begin and ends inside; only the
        // 07:00–08:00 slot remains for that day and the other weekday is kept.
        assertEquals("6 435-480;7 420-480;", addSlot(manager, edited));
    }

    private String addGroupSlot(RuleDataManager manager, String groupId, int begin, int end) {
        RuleItem.Schedule slot = new RuleItem.Schedule();
        // Every group slot is on weekday "2".
        slot.setWeekDay("2");
        slot.setBeginTime(begin);
        slot.setEndTime(end);
        RuleItem item = new RuleItem();
        item.setGroupId(groupId);
        item.setSchedule(Arrays.asList(slot));
        manager.updateLimitGroupTime(duid, item, ruleCallback);
        StringBuilder sb = new StringBuilder();
        // Reads the schedule of the first group, the only one this test saves.
        for (RuleItem.Schedule s : ((RuleData) await()).getApp().getNormalRuleList().getList().get(0).getSchedule()) {
            sb.append(s.getBeginTime() / 60).append('-').append(s.getEndTime() / 60).append(';');
        }
        return sb.toString();
    }

    @Test
    public void groupSlotsMergeOnlyWithTheSlotsTheyOverlap() {
        RuleDataManager manager = new RuleDataManager();
        manager.getRuleList(duid, ruleCallback);
        await();
        RuleItem games = group("games", 3600, "com.example.game");
        manager.updateAppNormalRule(duid, new ArrayList<>(Arrays.asList(games)), "", ruleCallback);
        await();
        int h = 3600;
        // Adds 08:00–09:00; 14:00–15:00 is kept apart as 840-900.
        addGroupSlot(manager, games.getGroupId(), 8 * h, 9 * h);
        assertEquals("480-540;840-900;", addGroupSlot(manager, games.getGroupId(), 14 * h, 15 * h));
        // begins inside the 14:00 slot and ends after every slot
        assertEquals("480-540;840-960;", addGroupSlot(manager, games.getGroupId(), 14 * h + 1800, 16 * h));
        // begins in the gap and ends inside the 14:00 slot
        assertEquals("480-540;720-960;", addGroupSlot(manager, games.getGroupId(), 12 * h, 14 * h + 1800));
    }
}
