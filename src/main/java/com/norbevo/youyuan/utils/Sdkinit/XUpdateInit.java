/*
 * Passes the application to the XUpdate singleton from get(), setting it up for later update
 * checks.
 */
package com.norbevo.youyuan.utils.Sdkinit;

import android.app.Application;

import com.xuexiang.xupdate.XUpdate;

/**
 * Sets up the update checker (Utils.checkUpdate).
 */
public final class XUpdateInit {

    private XUpdateInit() {
    }

    public static void init(Application application) {
        XUpdate.get().init(application);
    }
}
