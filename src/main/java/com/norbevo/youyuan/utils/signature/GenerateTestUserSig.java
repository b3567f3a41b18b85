package com.norbevo.youyuan.utils.signature;

import android.util.Base64;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the IM sign-in signature of a user on the device, for testing: a released app gets it
 * from its server, which keeps the secret key.
 */
public final class GenerateTestUserSig {
    public static final int SDKAPPID = 1400566127;
    private static final int EXPIRETIME = 7 * 24 * 3600;
    private static final String SECRETKEY = "YOUR_IM_SECRET_KEY";

    private GenerateTestUserSig() {
    }

    public static String genTestUserSig(String userId) {
        long time = System.currentTimeMillis() / 1000;
        String content = userId + "\n" + SDKAPPID + "\n" + time + "\n" + EXPIRETIME;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            JSONObject sig = new JSONObject();
            sig.put("identifier", userId);
            sig.put("sdkappid", SDKAPPID);
            sig.put("time", time);
            sig.put("expire", EXPIRETIME);
            sig.put("sig", Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            return Base64.encodeToString(sig.toJSONString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
