// Stand-in for XUI's DensityUtils: dp to pixel conversion.
package com.xuexiang.xui.utils;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
