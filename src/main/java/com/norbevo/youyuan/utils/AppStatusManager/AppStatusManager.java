package com.norbevo.youyuan.utils.AppStatusManager;

/**
 * Keeps the app's start status; SplashActivity sets it when the app starts.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();
    private int mAppStatus;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public void setmAppStatus(int appStatus) {
        mAppStatus = appStatus;
    }
}
