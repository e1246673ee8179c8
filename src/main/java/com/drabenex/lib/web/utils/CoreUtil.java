/*
 * Static helpers that read package version info, find the current process name, and discover
 * classes by scanning the app's dex files. The process name comes from three sources tried in
 * turn: /proc, then ActivityManager, then reflection into framework objects. The first non-empty
 * result wins, and isMainProcess compares it with the package name. Most failures are caught and
 * turned into empty, zero or partial results instead of being thrown.
 */
package com.drabenex.lib.web.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

public class CoreUtil {


    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // An empty name signals a failed package lookup; getVersionCode uses 0 the same way.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isMainProcess(Context mContext) {

        if (mContext == null) {
            return false;
        }
        String packageName = mContext.getApplicationContext().getPackageName();
        String processName = getCurrentProcessName(mContext);
        // The default process is named after the package, while one declared with
        // android:process=":remote" runs as "<package>:remote", so only the default process
        // matches. An empty or null name also gives false.
        return packageName.equals(processName);
    }


    public static String getCurrentProcessName(Context mContext) {
        // Each later source is tried only when the one before produced null or an empty string.
        String currentProcess = getCurrentProcessNameByFile();
        if (!TextUtils.isEmpty(currentProcess)) {
            return currentProcess;
        }
        currentProcess = getCurrentProcessNameByAms(mContext);
        if (!TextUtils.isEmpty(currentProcess)) {
            return currentProcess;
        }
        currentProcess = getCurrentProcessNameByReflect(mContext);
        return currentProcess;
    }

    private static String getCurrentProcessNameByFile() {
        try {
            // For an app process, /proc/<pid>/cmdline holds the process name padded with NUL bytes
            // and no newline, so readLine returns the whole content. trim strips the trailing NULs
            // because it removes every character up to U+0020.
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String processName = reader.readLine();
            processName = processName.trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            // An unreadable or empty file also ends here, because a null from readLine makes trim
            // throw, and the caller falls through to the next source.
            return "";
        }
    }

    private static String getCurrentProcessNameByAms(Context mContext) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return "";
            }
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = am.getRunningAppProcesses();
            if (runningAppProcesses == null || runningAppProcesses.size() == 0) {
                return "";
            }
            // Picks the entry whose pid equals this process's pid; no match or any exception
            // yields an empty string.
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcesses) {
                if (process.pid == pid && process.processName != null) {
                    return process.processName;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }

    private static String getCurrentProcessNameByReflect(Context mContext) {
        String processName = "";
        try {
            // Reads context, then mLoadedApk, then mActivityThread, then calls getProcessName
            // through reflection. Any missing member or failed access lands in the catch and
            // returns the initial empty string.
            Field loadedApkField = mContext.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(mContext);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);

            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return processName;
        }
    }

    public static List<Class<?>> getClasses(final Context ctx, String entityPackage) {

        List<Class<?>> classes = new ArrayList<Class<?>>();
        try {
            // If the thread's context class loader is not a PathClassLoader, the cast throws, the
            // catch below runs and the list comes back empty.
            PathClassLoader classLoader = (PathClassLoader) Thread.currentThread().getContextClassLoader();
            List<String> paths = getSourcePaths(ctx);
            for (String path : paths) {
                DexFile dexFile = new DexFile(path);
                try {
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String className = entries.nextElement();
                        // Plain substring test, so "com.a.b" also selects classes in "com.a.bc".
                        // Class.forName with true runs the static initializers of each matched
                        // class.
                        if (className.contains(entityPackage)) {
                            classes.add(Class.forName(className, true, classLoader));
                        }
                    }
                } finally {
                    dexFile.close();
                }
            }
        } catch (Exception e) {
            // An exception stops the whole scan, but classes already collected from earlier paths
            // and entries are still returned.
            e.printStackTrace();
        }
        return classes;
    }


    private static List<String> getSourcePaths(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
        List<String> sourcePaths = new ArrayList<>();

        // Starts with the base APK. Split APK paths are added only from API 21, where
        // splitSourceDirs exists, and only when the app has splits.
        sourcePaths.add(applicationInfo.sourceDir);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (applicationInfo.splitSourceDirs != null) {
                sourcePaths.addAll(Arrays.asList(applicationInfo.splitSourceDirs));
            }
        }

        return sourcePaths;
    }
}
