package com.norbevo.youyuan.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.norbevo.youyuan.R;

/**
 * The privacy policy that the user accepts on the first open.
 */
public final class PrivacyUtils {

    private PrivacyUtils() {
    }

    /**
     * Agree runs onAgree (the caller's next step, named by next); disagree closes the app.
     */
    public static void showPrivacyDialog(Context context, DialogInterface.OnClickListener onAgree, String next) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.privacy_title)
                .setMessage(R.string.privacy_content)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, onAgree)
                .setNegativeButton(R.string.privacy_disagree, (dialog, which) -> ((Activity) context).finishAffinity())
                .show();
    }
}
