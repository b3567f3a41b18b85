// Stand-in for XUtil's ActivityUtils: starts activities from the application context.
package com.xuexiang.xutil.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.xuexiang.xutil.XUtil;

import java.io.Serializable;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(XUtil.getContext(), cls));
    }

    public static void startActivity(Class<? extends Activity> cls, String key, Serializable value) {
        startActivity(new Intent(XUtil.getContext(), cls).putExtra(key, value));
    }

    public static void startActivity(Intent intent) {
        startActivity(XUtil.getContext(), intent);
    }

    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
