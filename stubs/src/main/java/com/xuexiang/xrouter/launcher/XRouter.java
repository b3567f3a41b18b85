// Stand-in for XRouter: builds a Postcard for a route path.
package com.xuexiang.xrouter.launcher;

import android.app.Application;
import android.content.Context;

import com.xuexiang.xrouter.facade.Postcard;

public final class XRouter {
    private static final XRouter INSTANCE = new XRouter();
    private Context mContext;

    public static void init(Application application) {
        INSTANCE.mContext = application.getApplicationContext();
    }

    public static XRouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(mContext, path);
    }
}
