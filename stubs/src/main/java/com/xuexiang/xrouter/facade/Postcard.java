// Stand-in for XRouter's Postcard: a route path and its extras. Routes come from pages annotated
// with @Router; this app declares none, so navigation finds no route for any path.
package com.xuexiang.xrouter.facade;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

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
        Log.w("XRouter", "no route matches " + mPath + " from " + mContext.getPackageName());
        return null;
    }
}
