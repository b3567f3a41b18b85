// Stand-in for XUpdate: asks the update address for the newest version and reports a failed check
// to the failure listener; it shows no update prompt.
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private Application mContext;
    private OnUpdateFailureListener mFailureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    public void init(Application application) {
        mContext = application;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String mUpdateUrl;

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public void update() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(mUpdateUrl).openConnection();
                    try (InputStream in = conn.getInputStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                        Log.i("XUpdate", INSTANCE.mContext.getPackageName() + " update info: " + (body.hasNext() ? body.next() : ""));
                    }
                } catch (Exception e) {
                    main.post(() -> {
                        if (INSTANCE.mFailureListener != null) {
                            INSTANCE.mFailureListener.onFailure(new UpdateError(e.toString()));
                        }
                    });
                }
            }).start();
        }
    }
}
