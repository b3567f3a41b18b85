// Stand-in for XRouter's Postcard: a route path and its extras. Navigation opens the app's activity
// whose @Router declares that path.
package com.xuexiang.xrouter.facade;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.xuexiang.xrouter.annotation.Router;

import java.io.Serializable;

public final class Postcard {
    private final Context mContext;
    private final String mPath;
    private final Bundle mExtras = new Bundle();

    public Postcard(Context context, String path) {
        mContext = context;
        mPath = path;
    }

    public Postcard withString(String key, String value) {
        mExtras.putString(key, value);
        return this;
    }

    public Postcard withBoolean(String key, boolean value) {
        mExtras.putBoolean(key, value);
        return this;
    }

    public Postcard withInt(String key, int value) {
        mExtras.putInt(key, value);
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        mExtras.putSerializable(key, value);
        return this;
    }

    public Object navigation() {
        try {
            for (ActivityInfo activity : mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                Router route = Class.forName(activity.name).getAnnotation(Router.class);
                if (route != null && route.path().equals(mPath)) {
                    mContext.startActivity(new Intent().setClassName(mContext, activity.name).putExtras(mExtras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return null;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.w("XRouter", e);
        }
        Log.w("XRouter", "no route matches " + mPath + " from " + mContext.getPackageName());
        return null;
    }
}
