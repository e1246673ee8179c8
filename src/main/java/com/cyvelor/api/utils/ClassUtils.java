/*
 * Lists the classes that sit directly in one package, nested classes included and subpackages left
 * out. getFileNameByPackageName first asks the class loader for the package's resources and reads
 * any folders and jars found there. Only when that scan yields nothing does it open each APK path
 * from getSourcePaths as a DexFile and filter its entries. Each scan fills its own HashSet, so a
 * class found under several roots appears once.
 */
package com.cyvelor.api.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import dalvik.system.DexFile;

/**
 * 主要功能: 查找某个包下的全部类名
 * <p>
 * Classes found as files on the class path (folders or jars, as on a JVM) come first; when there
 * are none, the app's dex files (the APK and its splits) are read.
 */
public class ClassUtils {
    private final static String TAG = "ClassUtils_TAG";
    private final static String CLASS_SUFFIX = ".class";

    /**
     * Names of the classes directly in packageName, nested classes included. Never null.
     */
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws IOException {
        Set<String> classNames = getClassNamesFromClassPath(context, packageName);
        // The class-path scan never returns null, so an empty set is the only signal to fall back
        // to the dex files.
        if (classNames.isEmpty()) {
            classNames = getClassNamesFromDex(context, packageName);
        }
        return classNames;
    }

    private static Set<String> getClassNamesFromClassPath(Context context, String packageName) throws IOException {
        Set<String> classNames = new HashSet<>();
        // Falls back to this class's own loader when the context gives none, so getResources
        // always has a loader to ask.
        ClassLoader classLoader = context.getClassLoader() != null ? context.getClassLoader() : ClassUtils.class.getClassLoader();
        String packagePath = packageName.replace('.', '/');
        Enumeration<URL> urls = classLoader.getResources(packagePath);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            if ("file".equals(url.getProtocol())) {
                // The URL path is percent-encoded, so it is decoded before use, or a folder whose
                // name contains a space would not be found. listFiles gives null when the path is
                // not a folder or cannot be read, and that root is skipped.
                File[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).listFiles();
                if (files == null) {
                    continue;
                }
                for (File file : files) {
                    String name = file.getName();
                    // Only plain .class files count, so subfolders (subpackages) are passed over.
                    // A nested class such as Outer$Inner.class stays in as
                    // packageName.Outer$Inner.
                    if (file.isFile() && name.endsWith(CLASS_SUFFIX)) {
                        classNames.add(packageName + "." + name.substring(0, name.length() - CLASS_SUFFIX.length()));
                    }
                }
            } else if ("jar".equals(url.getProtocol())) {
                JarFile jarFile = ((JarURLConnection) url.openConnection()).getJarFile();
                Enumeration<JarEntry> entries = jarFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement().getName();
                    // Every entry of the whole jar is walked. With packagePath "a/b",
                    // "a/b/C.class" passes, while "a/b/c/D.class" fails because a '/' turns up
                    // after index 4.
                    if (name.startsWith(packagePath + "/") && name.endsWith(CLASS_SUFFIX)
                            && name.indexOf('/', packagePath.length() + 1) < 0) {
                        classNames.add(name.substring(0, name.length() - CLASS_SUFFIX.length()).replace('/', '.'));
                    }
                }
            }
        }
        return classNames;
    }

    @SuppressWarnings("deprecation")
    private static Set<String> getClassNamesFromDex(Context context, String packageName) {
        Set<String> classNames = new HashSet<>();
        for (String path : getSourcePaths(context)) {
            DexFile dexFile = null;
            try {
                dexFile = new DexFile(path);
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    String className = entries.nextElement();
                    // For packageName "a.b", "a.b.C" is kept and "a.b.c.D" is dropped by the dot
                    // found past index 4. "a.bc.D" fails the prefix test, and nested classes pass
                    // because they use '$'.
                    if (className.startsWith(packageName + ".") && className.indexOf('.', packageName.length() + 1) < 0) {
                        classNames.add(className);
                    }
                }
            } catch (Throwable e) {
                // Any failure, errors included, is logged and the loop moves on, so one unreadable
                // split does not empty the result.
                Log.e(TAG, "scan " + path + " failed: " + e);
            } finally {
                if (dexFile != null) {
                    try {
                        dexFile.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        return classNames;
    }

    /**
     * Lists the base APK first, then every split. A null ApplicationInfo gives an empty list, and
     * the dex scan then finds nothing.
     */
    private static List<String> getSourcePaths(Context context) {
        List<String> sourcePaths = new ArrayList<>();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            return sourcePaths;
        }
        if (applicationInfo.sourceDir != null) {
            sourcePaths.add(applicationInfo.sourceDir);
        }
        if (applicationInfo.splitSourceDirs != null) {
            for (String splitSourceDir : applicationInfo.splitSourceDirs) {
                sourcePaths.add(splitSourceDir);
            }
        }
        return sourcePaths;
    }
}
