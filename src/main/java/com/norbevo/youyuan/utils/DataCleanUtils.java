/*
 * Measures and empties the app's internal and external cache directories by walking them
 * recursively; clearing removes everything inside each directory but keeps the directories
 * themselves.
 */
package com.norbevo.youyuan.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache.
 */
public final class DataCleanUtils {

    private DataCleanUtils() {
    }

    public static String getCacheSize(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir()));
    }

    public static void clearIntExtCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        // getExternalCacheDir gives null when external storage is unavailable, which counts here
        // as 0 bytes.
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, which is then counted by its length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied before their own delete, since File.delete fails on a non-empty
            // directory; the result of delete is not checked.
            deleteContents(child);
            child.delete();
        }
    }

    static String getFormatSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        // Example: 1536 bytes give 1.5 and show as 1.50KB; 5242880 bytes give 5120, so one more
        // division shows 5.00MB. GB is the top unit, so larger sizes stay in GB.
        double value = size / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }
}
