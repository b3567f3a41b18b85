/*
 * Lazy singleton over the private setting preferences, which it fetches through MyApp.getContext
 * on each access, so MyApp.onCreate must have run first. isFirstOpen reads true until false is
 * stored; apply writes in the background, yet reads in this process see the new value at once.
 */
package com.norbevo.youyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norbevo.youyuan.MyApp;

/**
 * The app's own settings.
 */
public class SettingSPUtils {
    private static final String IS_FIRST_OPEN = "is_first_open";
    private static SettingSPUtils sInstance;

    private SettingSPUtils() {
    }

    private SharedPreferences sp() {
        return MyApp.getContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public static synchronized SettingSPUtils getInstance() {
        if (sInstance == null) {
            sInstance = new SettingSPUtils();
        }
        return sInstance;
    }

    public boolean isFirstOpen() {
        return sp().getBoolean(IS_FIRST_OPEN, true);
    }

    public void setIsFirstOpen(boolean isFirstOpen) {
        sp().edit().putBoolean(IS_FIRST_OPEN, isFirstOpen).apply();
    }
}
