// Stand-in for TUICore's permission requester: asks through a translucent activity.
package com.tencent.qcloud.tuicore.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static PermissionRequester pending;

    private final String[] permissions;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionRequester(String[] permissions) {
        this.permissions = permissions;
    }

    public static PermissionRequester permission(String... permissionGroups) {
        List<String> perms = new ArrayList<>();
        for (String group : permissionGroups) {
            // A group stands for its permissions; the app asks only for the camera's.
            perms.add("android.permission-group.CAMERA".equals(group) ? Manifest.permission.CAMERA : group);
        }
        return new PermissionRequester(perms.toArray(new String[0]));
    }

    public PermissionRequester callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        Context context = application();
        if (allGranted(context, permissions)) {
            report(this, true);
            return;
        }
        pending = this;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        context.startActivity(intent);
    }

    private static boolean allGranted(Context context, String[] perms) {
        for (String p : perms) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void report(PermissionRequester request, boolean granted) {
        if (granted) {
            request.callback.onGranted();
        } else {
            request.callback.onDenied();
        }
    }

    // The application context, taken from ActivityThread by reflection.
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static class PermissionActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            String[] perms = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(perms, 1);
            } else {
                finishWith(allGranted(this, perms));
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean all = grantResults.length > 0; // empty: the request was cancelled
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
            }
            finishWith(all);
        }

        private void finishWith(boolean granted) {
            PermissionRequester request = pending;
            pending = null;
            report(request, granted);
            finish();
        }
    }
}
