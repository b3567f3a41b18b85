package com.norbevo.youyuan;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for the settings stores, which SplashActivity reads before any
 * library is initialised.
 */
public class MyApp extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }
}
