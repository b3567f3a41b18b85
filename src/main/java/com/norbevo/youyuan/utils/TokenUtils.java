/*
 * Static helpers over the private token preferences, fetched through MyApp.getContext, so
 * MyApp.onCreate must have run first. A missing token reads as empty, which hasToken counts as
 * signed out; handleLogoutSuccess removes the key, so getToken returns empty again.
 */
package com.norbevo.youyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.norbevo.youyuan.MyApp;

/**
 * The stored sign-in token that HttpUtils sends with every call.
 */
public final class TokenUtils {
    private static final String KEY_TOKEN = "token";

    private TokenUtils() {
    }

    private static SharedPreferences sp() {
        return MyApp.getContext().getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void setToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).apply();
    }

    public static boolean hasToken() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void handleLogoutSuccess() {
        sp().edit().remove(KEY_TOKEN).apply();
    }
}
