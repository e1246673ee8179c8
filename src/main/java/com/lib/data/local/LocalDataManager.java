/*
 * Stores rule data and command items for each device as files under the app's external cache
 * directory. File work runs on an IO thread, and replies are posted to the UI thread through
 * callbacks. Each of the four data methods builds a path from a fixed prefix plus the duid, then
 * calls getBeanFromLocalFile or saveBeanToLocalFile, which use Java object serialization. A rule
 * update is first merged with the stored copy, so sections the update leaves null keep their saved
 * values.
 */
package com.lib.data.local;

import android.content.Context;
import android.text.TextUtils;

import com.lib.common.utils.ThreadUtils;
import com.lib.data.cmd.callback.OnCmdCallback;
import com.lib.data.cmd.data.CmdItem;
import com.lib.data.rule.callback.OnRuleActionCallback;
import com.lib.data.rule.data.AppRule;
import com.lib.data.rule.data.ForceAppBlackWhiteData;
import com.lib.data.rule.data.ForceAppData;
import com.lib.data.rule.data.ForceWebData;
import com.lib.data.rule.data.RuleData;
import com.lib.data.rule.data.RuleList;
import com.lib.data.rule.data.ScheduleItem;
import com.lib.data.rule.data.WebData;
import com.lib.data.rule.request.RuleUpdateRequest;
import com.lib.service.api.IApplicationApi;
import com.lib.service.core.Servicer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LocalDataManager implements ILocalDataManager {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile LocalDataManager sInstance;

    private Context mContext;
    /**
     * Ends with a separator, so each data file sits directly inside this directory.
     */
    private final String DIR_ROOT ; // 根目录
    private final String RULE_DIR_PREFIX = "rule_";
    private final String CMD_DIR_PREFIX = "cmd_";
    /**
     * Despite this suffix, the files hold Java serialization streams, not JSON.
     */
    private final String FILE_SUFFIX = ".json";
    private LocalDataManager() {
        mContext = Servicer.getInstance().getService(IApplicationApi.class).getApplication().getApplicationContext();
        // For example, the root becomes <externalCacheDir>/fake/, and every file path below is
        // built on it.
        DIR_ROOT = mContext.getExternalCacheDir().getAbsolutePath() + File.separator + "fake" + File.separator;
    }

    public static LocalDataManager getInstance() {

        if (sInstance == null) {
            synchronized (LocalDataManager.class) {
                if (sInstance == null) {
                    sInstance = new LocalDataManager();
                }
            }
        }

        return sInstance;
    }

    //获取规则列表
    @Override
    public void getRuleListFromLocal(final String duid, final OnRuleActionCallback callback) {
        // An empty duid returns before any work, and the callback is never called.
        if (TextUtils.isEmpty(duid)) {

            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                // For duid "abc" the path is <DIR_ROOT>rule_abc.json.
                final File dir = new File(DIR_ROOT,RULE_DIR_PREFIX + duid + FILE_SUFFIX);
                final RuleData ruleData = getBeanFromLocalFile(dir);
                // A null callback skips only the reply; the read has already happened.
                if (callback == null) {
                    return;
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or unreadable file is reported as success with an empty
                        // RuleData, never as a failure.
                        if (ruleData == null) {
                            callback.onRuleActionSuccess(new RuleData());
                            return;
                        }
                        callback.onRuleActionSuccess(ruleData);
                    }
                });

            }
        });
    }

    @Override
    public void updateRuleDataToLocal(final RuleUpdateRequest request,  final OnRuleActionCallback callback) {
        // A null request or empty duid returns silently, with no callback.
        if (request == null || TextUtils.isEmpty(request.getDuid())) {
            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                final File dir = new File(DIR_ROOT,RULE_DIR_PREFIX + request.getDuid() + FILE_SUFFIX);
                // The merge runs before the write, so the saved file keeps stored sections that
                // the update leaves null.
                RuleData ruleData = mergeRuleDataFromLocal(dir, request.getConf());
                final boolean isResult = saveBeanToLocalFile(dir, ruleData);
                if (callback == null) {
                    return;
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isResult) {
                            // Reports the request's conf, not the merged data that was actually
                            // written.
                            callback.onRuleActionSuccess(request.getConf());
                            return;
                        }

                        // The only failure code used here; the message is empty.
                        callback.onRuleActionFail("-1", "");
                    }
                });
            }
        });

    }

    /**
     * Returns the update with each null top-level section (app, forceWeb, forceApp, web) filled
     * from the stored copy. A section the update does set replaces the stored one whole and is not
     * combined with it. If no stored file is readable, the update is returned as is; a null update
     * yields the stored data.
     */
    private RuleData mergeRuleDataFromLocal(File dir, RuleData updateRuleData) {
        RuleData localRuleData =getBeanFromLocalFile(dir);

        if (localRuleData == null) {
            return updateRuleData;
        }

        if (updateRuleData == null) {
            return localRuleData;
        }

        if (updateRuleData.getApp() == null && localRuleData.getApp() != null) {
            List<RuleList> ruleLists = localRuleData.getApp().getRules();
            List<ScheduleItem> scheduleItems = localRuleData.getApp().getSchedule();
            AppRule appRule = updateRuleData.getApp();
            // The branch runs only when the update's app is null, so appRule is always a new
            // AppRule here and receives the stored rules and schedule entries.
            appRule = appRule == null ? new AppRule() : appRule;
            if (ruleLists != null) {
                appRule.getRules().addAll(ruleLists);
            }

            if (scheduleItems != null) {
                appRule.getSchedule().addAll(scheduleItems);
            }

            updateRuleData.setApp(appRule);
        }

        if (updateRuleData.getForceWeb() == null && localRuleData.getForceWeb() != null) {
            Map<String,String> switchFlags  = localRuleData.getForceWeb().getSwitchFlag();

            ForceWebData forceWebData = updateRuleData.getForceWeb();
            // As above, this is always a new ForceWebData, filled with the stored switch flags.
            forceWebData = forceWebData == null ? new ForceWebData() : forceWebData;
            if (switchFlags != null) {
                forceWebData.getSwitchFlag().putAll(switchFlags);
            }


            updateRuleData.setForceWeb(forceWebData);
        }

        if (updateRuleData.getForceApp() == null && localRuleData.getForceApp() != null) {
            Map<String,String> switchFlags  = localRuleData.getForceApp().getSwitchFlag();
            List<ForceAppBlackWhiteData> blackLists = localRuleData.getForceApp().getBlackList();

            ForceAppData forceAppData = updateRuleData.getForceApp();

            // Always a new ForceAppData here, given the stored black list and switch flags.
            forceAppData = forceAppData == null ? new ForceAppData() : forceAppData;
            forceAppData.getBlackList().addAll(blackLists);
            forceAppData.getSwitchFlag().putAll(switchFlags);

            updateRuleData.setForceApp(forceAppData);
        }

        if (updateRuleData.getWeb() == null && localRuleData.getWeb() != null) {
            List<String> whiteLists = localRuleData.getWeb().getWhiteList();
            List<String> blackLists = localRuleData.getWeb().getBlackList();

            WebData webData = updateRuleData.getWeb();
            // Always a new WebData here, given the stored white and black lists.
            webData = webData == null ? new WebData() : webData;
            webData.getWhiteList().addAll(whiteLists);
            webData.getBlackList().addAll(blackLists);

            updateRuleData.setWeb(webData);
        }

        return updateRuleData;
    }


    @Override
    public void getCmdFromLocal(final String duid, final OnCmdCallback callback) {
        if (TextUtils.isEmpty(duid)) {
            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {

                // For duid "abc" the path is <DIR_ROOT>cmd_abc.json, alongside the rule file.
                final File dir = new File(DIR_ROOT,CMD_DIR_PREFIX + duid + FILE_SUFFIX);
                final CmdItem cmdItem = getBeanFromLocalFile(dir);
                if (callback == null) {
                    return;
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing or unreadable file is reported as success with an empty
                        // CmdItem, whose fields are 0, null and 0.
                        if (cmdItem == null) {
                            callback.onCmdSuccess(new CmdItem());
                            return;
                        }

                        callback.onCmdSuccess(cmdItem);
                    }
                });
            }
        });
    }

    @Override
    public void updateCmdToLocal(final String duid, final CmdItem cmdItem, final OnCmdCallback callback) {
        // An empty duid returns silently; a null cmdItem is still written.
        if (TextUtils.isEmpty(duid)) {
            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                final File dir = new File(DIR_ROOT,CMD_DIR_PREFIX + duid + FILE_SUFFIX);
                // A null cmdItem is written as a null object; getCmdFromLocal later reads it as
                // null and returns an empty CmdItem.
                final boolean isResult = saveBeanToLocalFile(dir, cmdItem);
                if (callback == null) {
                    return;
                }
                ThreadUtils.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isResult) {
                            // Echoes the same item that was passed in.
                            callback.onCmdSuccess(cmdItem);
                            return;
                        }

                        callback.onCmdFail("-1", "");
                    }
                });
            }
        });


    }



    /**
     * Reads one serialized object. Any exception, including a missing file or a rejected class, is
     * printed and returned as null. The result type is unchecked and is set by the variable the
     * caller assigns it to.
     */
    private <T extends Serializable> T getBeanFromLocalFile(final File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            ObjectInputStream ois = new ObjectInputStream(fis) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    // Each class descriptor in the stream goes through this check before it is
                    // loaded. A rejected name throws InvalidClassException, which the catch below
                    // turns into a null result.
                    if (!isAllowedClass(desc.getName())) {
                        throw new InvalidClassException(desc.getName());
                    }
                    return super.resolveClass(desc);
                }
            };
            T t = (T) ois.readObject();
            ois.close();

            return t;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Accepts top-level java.lang classes, anything under java.util. or com.lib.data., and arrays
     * of these or of primitives. "java.lang.String" passes, while "java.lang.reflect.Method" fails
     * because another dot follows the prefix. "[[Lcom.lib.data.cmd.data.CmdItem;" passes after
     * being cut down to its element name.
     */
    private static boolean isAllowedClass(String name) {
        int dims = 0;
        // Counts the leading '[' characters, one per array dimension.
        while (dims < name.length() && name.charAt(dims) == '[') {
            dims++;
        }
        if (dims > 0) {
            if (dims < name.length() && name.charAt(dims) == 'L' && name.endsWith(";")) {
                // Object array: drops the brackets, the 'L' and the trailing ';' so the element
                // class is checked by the rule below.
                name = name.substring(dims + 1, name.length() - 1);
            } else {
                // Primitive array: valid only when exactly one type code follows the brackets, so
                // "[I" passes and "[IX" does not.
                return dims + 1 == name.length();
            }
        }
        return (name.startsWith("java.lang.") && name.indexOf('.', "java.lang.".length()) < 0)
                || name.startsWith("java.util.")
                || name.startsWith("com.lib.data.");
    }

    /**
     * Replaces the file by deleting it first, creating any missing parent directories and writing
     * obj. Returns false on any exception, and callers turn that into onRuleActionFail or
     * onCmdFail. Because the old file is deleted first, a failed write leaves no file, and the
     * next read returns an empty object.
     */
    private boolean saveBeanToLocalFile(final File file, final Object obj) {
        try {
            if (file.exists()) {
                file.delete();
            }
            file.getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                ObjectOutputStream oos = new ObjectOutputStream(fos);
                oos.writeObject(obj);
                oos.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
