package com.norbevo.youyuan.utils.update;

import com.norbevo.youyuan.utils.XToastUtils;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/**
 * Toasts why an update check failed, when the check was asked for with isToast.
 */
public class CustomUpdateFailureListener implements OnUpdateFailureListener {
    private final boolean mIsToast;

    public CustomUpdateFailureListener(boolean isToast) {
        mIsToast = isToast;
    }

    @Override
    public void onFailure(UpdateError error) {
        if (mIsToast) {
            XToastUtils.toast(error.getMessage());
        }
    }
}
