// Stand-in for Umeng's configuration: remembers that it was initialised.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1, DEVICE_TYPE_BOX = 2;
    private static boolean init;

    public static void init(Context context, int deviceType, String pushSecret) {
        // Only flags and logs; Umeng starts its SDK.
        init = true;
        Log.i("UMConfigure", "init, deviceType=" + deviceType);
    }

    public static boolean isInit() {
        return init;
    }
}
