package com.norbevo.youyuan.utils.Sdkinit;

import android.app.Application;

import com.xuexiang.xrouter.launcher.XRouter;
import com.xuexiang.xui.XUI;
import com.xuexiang.xutil.XUtil;

/**
 * Initialises the basic libraries, once the user has accepted the privacy policy.
 */
public final class XBasicLibInit {

    private XBasicLibInit() {
    }

    public static void init(Application application) {
        XUtil.init(application);
        XUI.init(application);
        XRouter.init(application);
    }
}
