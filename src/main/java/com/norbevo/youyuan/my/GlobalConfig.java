/*
 * One shared holder built eagerly; getConfig returns null until setConfig runs, and each setConfig
 * replaces the Config every caller sees.
 */
package com.norbevo.youyuan.my;

import com.norbevo.youyuan.entity.Basic.Config;

/**
 * The server's config (config/getConfig), loaded once by SplashActivity.
 */
public class GlobalConfig {
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private Config mConfig;

    public static GlobalConfig getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return mConfig;
    }

    public void setConfig(Config config) {
        mConfig = config;
    }
}
