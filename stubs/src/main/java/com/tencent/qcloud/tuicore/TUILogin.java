// Stand-in for TUICore's sign-in: remembers the signed-in user.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {
    private static String loginUser;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(userSig)) {
            callback.onError(-1, "userId or userSig is empty");
            return;
        }
        loginUser = userId;
        callback.onSuccess();
    }

    public static String getLoginUser() {
        return loginUser;
    }
}
