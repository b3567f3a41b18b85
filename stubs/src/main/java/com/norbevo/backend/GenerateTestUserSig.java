// Part of the backend stand-in: the server signs a user's IM sign-in with the key that only it
// holds, and hands the signature to the app with the account.
package com.norbevo.backend;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the IM sign-in signature of a user.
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
            sig.put("sig", Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8))));
            return Base64.getUrlEncoder().encodeToString(sig.toJSONString().getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
