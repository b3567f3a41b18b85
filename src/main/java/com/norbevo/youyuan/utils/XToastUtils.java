package com.norbevo.youyuan.utils;

import androidx.annotation.StringRes;

import com.xuexiang.xui.XUI;
import com.xuexiang.xui.widget.toast.XToast;

public final class XToastUtils {
    static {
        XToast.Config.get()
                .setAlpha(200)
                .setToastTypeface(XUI.getDefaultTypeface())
                .allowQueue(false);
    }

    private XToastUtils(){
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * 普通 Toast
     *
     * @param msg 显示的内容
     */
    public static void toast(CharSequence msg) {
        XToast.normal(XUI.getContext(), msg).show();
    }

    /**
     * 普通 Toast
     *
     * @param resId 显示的内容资源
     */
    public static void toast(@StringRes int resId) {
        XToast.normal(XUI.getContext(), resId).show();
    }

    /**
     * 普通 Toast 带显示时长
     *
     * @param msg      显示的内容
     * @param duration 显示时长
     */
    public static void toast(CharSequence msg, int duration) {
        XToast.normal(XUI.getContext(), msg, duration).show();
    }

    /**
     * 普通 Toast 带显示时长
     *
     * @param resId    显示的内容资源
     * @param duration 显示时长
     */
    public static void toast(@StringRes int resId, int duration) {
        XToast.normal(XUI.getContext(), resId, duration).show();
    }
    /**
     * 错误 Toast
     *
     * @param msg 显示的内容
     */
    public static void error(CharSequence msg) {
        XToast.error(XUI.getContext(), msg).show();
    }
    /**
     * 错误 Toast
     *
     * @param msg 显示的内容
     */
    public static void error(Exception msg) {
        XToast.error(XUI.getContext(), msg.getMessage()).show();
    }

    /**
     * 错误 Toast
     *
     * @param resId 显示的内容资源
     */
    public static void error(@StringRes int resId) {
        XToast.error(XUI.getContext(), resId).show();
    }

    /**
     * 错误 Toast 带显示时长
     *
     * @param msg      显示的内容
     * @param duration 显示时长
     */
    public static void error(CharSequence msg, int duration) {
        XToast.error(XUI.getContext(), msg, duration).show();
    }

    /**
     * 错误 Toast 带显示时长
     *
     * @param resId    显示的内容资源
     * @param duration 显示时长
     */
    public static void error(@StringRes int resId, int duration) {
        XToast.error(XUI.getContext(), resId, duration).show();
    }

    /**
     * 成功 Toast
     *
     * @param msg 显示的内容
     */
    public static void success(CharSequence msg) {
        XToast.success(XUI.getContext(), msg).show();
    }

    /**
     * 成功 Toast
     *
     * @param resId 显示的内容资源
     */
    public static void success(@StringRes int resId) {
        XToast.success(XUI.getContext(), resId).show();
    }

    /**
     * 成功 Toast 带显示时长
     *
     * @param msg      显示的内容
     * @param duration 显示时长
     */
    public static void success(CharSequence msg, int duration) {
        XToast.success(XUI.getContext(), msg, duration).show();
    }

    /**
     * 成功 Toast 带显示时长
     *
     * @param resId    显示的内容资源
     * @param duration 显示时长
     */
    public static void success(@StringRes int resId, int duration) {
        XToast.success(XUI.getContext(), resId, duration).show();
    }

    /**
     * 信息 Toast
     *
     * @param msg 显示的内容
     */
    public static void info(CharSequence msg) {
        XToast.info(XUI.getContext(), msg).show();
    }

    /**
     * 信息 Toast
     *
     * @param resId 显示的内容资源
     */
    public static void info(@StringRes int resId) {
        XToast.info(XUI.getContext(), resId).show();
    }

    /**
     * 信息 Toast 带显示时长
     *
     * @param msg      显示的内容
     * @param duration 显示时长
     */
    public static void info(CharSequence msg, int duration) {
        XToast.info(XUI.getContext(), msg, duration).show();
    }

    /**
     * 信息 Toast 带显示时长
     *
     * @param resId    显示的内容资源
     * @param duration 显示时长
     */
    public static void info(@StringRes int resId, int duration) {
        XToast.info(XUI.getContext(), resId, duration).show();
    }

    /**
     * 警告 Toast
     *
     * @param msg 显示的内容
     */
    public static void warning(CharSequence msg) {
        XToast.warning(XUI.getContext(), msg).show();
    }

    /**
     * 警告 Toast
     *
     * @param resId 显示的内容资源
     */
    public static void warning(@StringRes int resId) {
        XToast.warning(XUI.getContext(), resId).show();
    }

    /**
     * 警告 Toast 带显示时长
     *
     * @param msg      显示的内容
     * @param duration 显示时长
     */
    public static void warning(CharSequence msg, int duration) {
        XToast.warning(XUI.getContext(), msg, duration).show();
    }

    /**
     * 警告 Toast 带显示时长
     *
     * @param resId    显示的内容资源
     * @param duration 显示时长
     */
    public static void warning(@StringRes int resId, int duration) {
        XToast.warning(XUI.getContext(), resId, duration).show();
    }
}
