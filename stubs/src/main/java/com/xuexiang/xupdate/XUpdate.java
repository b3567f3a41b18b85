// Stand-in for XUpdate: asks the update address for the newest version ({data: {version_code,
// version_name, modify_content, download_url}}); a newer one than the app's is shown with an update
// button that opens its download address, anything else goes to the failure listener.
package com.xuexiang.xupdate;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public final class XUpdate {
    private static final XUpdate INSTANCE = new XUpdate();
    private OnUpdateFailureListener mFailureListener;

    public static XUpdate get() {
        return INSTANCE;
    }

    /**
     * Init does nothing in this stub, so updates work without it, whereas XUpdate itself must be
     * initialised with the application before an update is built.
     */
    public void init(Application application) {
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        mFailureListener = listener;
        return this;
    }

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context mContext;
        private String mUpdateUrl;

        Builder(Context context) {
            mContext = context;
        }

        public Builder updateUrl(String updateUrl) {
            mUpdateUrl = updateUrl;
            return this;
        }

        public void update() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try (InputStream in = new URL(mUpdateUrl).openStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    JSONObject version = JSON.parseObject(body.next()).getJSONObject("data");
                    long current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
                    main.post(() -> {
                        if (version.getIntValue("version_code") > current) {
                            // This plain dialog's update button hands download_url to whichever
                            // app views it, unlike XUpdate, which shows its own prompt and
                            // downloads and installs the package inside the app.
                            new AlertDialog.Builder(mContext)
                                    .setTitle("发现新版本 " + version.getString("version_name"))
                                    .setMessage(version.getString("modify_content"))
                                    .setPositiveButton("更新", (dialog, which) -> mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getString("download_url")))))
                                    .setNegativeButton("以后再说", null)
                                    .show();
                        } else {
                            fail("已是最新版本");
                        }
                    });
                } catch (Exception e) {
                    main.post(() -> fail(e.toString()));
                }
            }).start();
        }

        private static void fail(String message) {
            if (INSTANCE.mFailureListener != null) {
                INSTANCE.mFailureListener.onFailure(new UpdateError(message));
            }
        }
    }
}
