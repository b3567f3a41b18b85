// Stand-in for XUI's XUI entry point: keeps the application context.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

public class XUI {
    private static Context sContext;

    public static void init(Application app) {
        sContext = app.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
