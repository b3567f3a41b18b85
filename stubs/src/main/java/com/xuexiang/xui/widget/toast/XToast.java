// Stand-in for XUI's XToast: plain Android toasts for the five message kinds.
package com.xuexiang.xui.widget.toast;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class XToast {
    private static Toast sLastToast;

    private static Toast make(Context context, CharSequence text, int duration) {
        if (!Config.get().allowQueue && sLastToast != null) {
            sLastToast.cancel();
        }
        sLastToast = Toast.makeText(context, text, duration);
        return sLastToast;
    }

    public static Toast normal(Context context, CharSequence text) { return make(context, text, Toast.LENGTH_SHORT); }
    public static Toast normal(Context context, @StringRes int res) { return make(context, context.getText(res), Toast.LENGTH_SHORT); }
    public static Toast normal(Context context, CharSequence text, int duration) { return make(context, text, duration); }
    public static Toast normal(Context context, @StringRes int res, int duration) { return make(context, context.getText(res), duration); }

    /**
     * The error, success, info and warning calls all build the same plain toast as normal does,
     * unlike XUI's XToast, which gives each kind its own tinted background and icon.
     */
    public static Toast error(Context context, CharSequence text) { return make(context, text, Toast.LENGTH_SHORT); }
    public static Toast error(Context context, @StringRes int res) { return make(context, context.getText(res), Toast.LENGTH_SHORT); }
    public static Toast error(Context context, CharSequence text, int duration) { return make(context, text, duration); }
    public static Toast error(Context context, @StringRes int res, int duration) { return make(context, context.getText(res), duration); }

    public static Toast success(Context context, CharSequence text) { return make(context, text, Toast.LENGTH_SHORT); }
    public static Toast success(Context context, @StringRes int res) { return make(context, context.getText(res), Toast.LENGTH_SHORT); }
    public static Toast success(Context context, CharSequence text, int duration) { return make(context, text, duration); }
    public static Toast success(Context context, @StringRes int res, int duration) { return make(context, context.getText(res), duration); }

    public static Toast info(Context context, CharSequence text) { return make(context, text, Toast.LENGTH_SHORT); }
    public static Toast info(Context context, @StringRes int res) { return make(context, context.getText(res), Toast.LENGTH_SHORT); }
    public static Toast info(Context context, CharSequence text, int duration) { return make(context, text, duration); }
    public static Toast info(Context context, @StringRes int res, int duration) { return make(context, context.getText(res), duration); }

    public static Toast warning(Context context, CharSequence text) { return make(context, text, Toast.LENGTH_SHORT); }
    public static Toast warning(Context context, @StringRes int res) { return make(context, context.getText(res), Toast.LENGTH_SHORT); }
    public static Toast warning(Context context, CharSequence text, int duration) { return make(context, text, duration); }
    public static Toast warning(Context context, @StringRes int res, int duration) { return make(context, context.getText(res), duration); }

    public static class Config {
        private static final Config INSTANCE = new Config();
        private boolean allowQueue = true;

        public static Config get() {
            return INSTANCE;
        }

        // Plain Android toasts take neither an alpha nor a typeface.
        public Config setAlpha(int alpha) {
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            return this;
        }

        public Config allowQueue(boolean allowQueue) {
            this.allowQueue = allowQueue;
            return this;
        }
    }
}
