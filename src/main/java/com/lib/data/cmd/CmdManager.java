/*
 * Caches one command item per duid over the command action, storing each item that a fetch or
 * update succeeds with. Single-device calls pass the action's results on to the caller. The guard
 * list pairs each device from the account service with its command, fetching uncached ones from an
 * IO thread and waiting on a latch before answering on the UI thread. Updating a guard item
 * updates the command, then rebuilds the whole list from the refreshed cache.
 */
package com.lib.data.cmd;

import android.text.TextUtils;

import com.lib.common.utils.ThreadUtils;
import com.lib.data.cmd.action.CmdAction;
import com.lib.data.cmd.action.ICmdAction;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.callback.OnGuardCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.cmd.data.GuardCmdItem;
import com.lib.service.api.IAccountInfoApi;
import com.lib.service.common.IDevice;
import com.lib.service.core.Servicer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

public class CmdManager implements ICmdManager {
    private ICmdAction mCmdAction = new CmdAction();
    /**
     * Written from action callbacks and read from the IO thread in the guard listing. Values can
     * be null: a fetch that found no command stores null, and containsKey still treats that device
     * as cached.
     */
    private Map<String, CmdItem> mCmdMap = Collections.synchronizedMap(new HashMap<String, CmdItem>());

    /**
     * A null callback makes this a no-op; only a successful fetch touches the cache.
     */
    @Override
    public void getCmd(final String duid, final OnCmdCallback callback) {
        if (callback == null) {
            return;
        }

        mCmdAction.getCmd(duid, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdList) {
                mCmdMap.put(duid, cmdList);
                callback.onCmdSuccess(cmdList);
            }

            @Override
            public void onCmdFail(String code, String msg) {
                callback.onCmdFail(code, msg);
            }
        });
    }

    @Override
    public void updateCmd(String duid, CmdItem cmdItem, final OnCmdCallback callback) {
        if (callback == null) {
            return;
        }

        // A missing item or an empty command line fails locally with an empty code, never reaching
        // the action or the cache.
        if (cmdItem == null || TextUtils.isEmpty(cmdItem.getCmdLine())) {
            callback.onCmdFail("", "参数异常");
            return;
        }

        updateAction(duid, cmdItem, callback);
    }

    /**
     * Skips updateCmd's checks and sends the item down the same update path, so a successful
     * delete also overwrites the cached item.
     */
    @Override
    public void deleteCmd(String duid, CmdItem cmdItem, final OnCmdCallback callback) {

        updateAction(duid, cmdItem, callback);
    }

    private void updateAction(final String duid, CmdItem cmdItem, final OnCmdCallback callback) {
        mCmdAction.updateCmd(duid, cmdItem, new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                mCmdMap.put(duid, cmdItem);
                callback.onCmdSuccess(cmdItem);
            }

            @Override
            public void onCmdFail(String code, String msg) {
                callback.onCmdFail(code, msg);
            }
        });
    }

    @Override
    public void getGuardCmdList(final OnGuardCmdCallback callback) {
        if (callback == null) {
            return;
        }

        // A null or empty device list is answered at once on the calling thread with an empty
        // list.
        List<IDevice> tmpdeviceList = Servicer.getInstance().getService(IAccountInfoApi.class).getDeviceList();
        final List<IDevice> deviceList = tmpdeviceList;

        if (deviceList == null || deviceList.isEmpty()) {
            callback.onGuardCmdSuccess(new ArrayList<GuardCmdItem>());
            return;
        }

        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                final List<IDevice> localDeviceList = new ArrayList<>();
                final List<GuardCmdItem> guardCmdItemList = new ArrayList<>();

                // Use cached commands where available, collect the rest for fetching
                for (IDevice device : deviceList) {
                    // Cached devices, even those cached as null, skip fetching and come first in
                    // the result.
                    if (mCmdMap.containsKey(device.getDuid())) {
                        CmdItem mCmdItem = mCmdMap.get(device.getDuid());

                        GuardCmdItem guardCmdItem = new GuardCmdItem();
                        guardCmdItem.setCmdItem(mCmdItem);
                        guardCmdItem.setDevice(device);
                        guardCmdItemList.add(guardCmdItem);
                    } else {
                        localDeviceList.add(device);
                    }
                }

                if (localDeviceList.isEmpty()) {
                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onGuardCmdSuccess(guardCmdItemList);
                        }
                    });

                    return;
                }

                try {
                    // Wait until every uncached device has answered
                    final CountDownLatch countDownLatch = new CountDownLatch(localDeviceList.size());

                    // Example: with three devices of which one is cached, the latch starts at 2;
                    // if one fetch fails, the result holds two items, because a failure counts
                    // down but adds nothing.
                    for (final IDevice device : localDeviceList) {

                        // Fetching through getCmd also caches each result for later listings.
                        getCmd(device.getDuid(), new OnCmdCallback() {
                            @Override
                            public void onCmdSuccess(CmdItem cmdItem) {
                                GuardCmdItem guardCmdItem = new GuardCmdItem();
                                guardCmdItem.setCmdItem(cmdItem);
                                guardCmdItem.setDevice(device);
                                guardCmdItemList.add(guardCmdItem);
                                countDownLatch.countDown();
                            }

                            @Override
                            public void onCmdFail(String code, String msg) {
                                countDownLatch.countDown();
                            }
                        });
                    }

                    // On the network path the fetch callbacks run on the main thread, so waiting
                    // here on the IO thread does not stall them.
                    countDownLatch.await();

                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onGuardCmdSuccess(guardCmdItemList);
                        }
                    });

                } catch (final Exception e) {
                    // An interrupted wait, or an exception while starting the fetches, is posted
                    // to the UI thread as code -1 with the exception text.
                    e.printStackTrace();

                    ThreadUtils.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onGuardCmdFail("-1", e.toString());
                        }
                    });
                }
            }
        });

    }

    /**
     * The item and its device must be non-null. On success the list is rebuilt, reading this
     * device's fresh entry from the cache rather than refetching it; a failure at either stage
     * reaches onGuardCmdFail.
     */
    @Override
    public void updateGuardCmdItem(final GuardCmdItem guardCmdItem, final OnGuardCmdCallback callback) {

        if (callback == null) {
            return;
        }

        updateCmd(guardCmdItem.getDevice().getDuid(), guardCmdItem.getCmdItem(), new OnCmdCallback() {
            @Override
            public void onCmdSuccess(CmdItem cmdItem) {
                getGuardCmdList(new OnGuardCmdCallback() {
                    @Override
                    public void onGuardCmdSuccess(List<GuardCmdItem> guardCmdItemList) {
                        callback.onGuardCmdSuccess(guardCmdItemList);
                    }

                    @Override
                    public void onGuardCmdFail(String code, String msg) {
                        callback.onGuardCmdFail(code, msg);
                    }
                });

            }

            @Override
            public void onCmdFail(String code, String msg) {
                callback.onGuardCmdFail(code, msg);
            }
        });
    }
}
