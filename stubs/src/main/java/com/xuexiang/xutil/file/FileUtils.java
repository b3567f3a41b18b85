// Stand-in for XUtil's FileUtils: the app's disk cache folder, external when there is one.
package com.xuexiang.xutil.file;

import android.content.Context;

import com.xuexiang.xutil.XUtil;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static String getDiskCacheDir() {
        Context context = XUtil.getContext();
        File dir = context.getExternalCacheDir();
        return (dir != null ? dir : context.getCacheDir()).getPath();
    }

    public static String getDiskCacheDir(String dirName) {
        return getDiskCacheDir() + File.separator + dirName;
    }
}
