/*
 * Runs each post on a shared thread pool, turns the reply into a Response and hands it to the
 * callback on the main thread. The body and token are fixed on the calling thread, and request
 * does the blocking HttpURLConnection work. post then chooses onSuccess or onError by the code
 * field. Connection errors, timeouts, non-200 HTTP statuses and unparseable bodies all end in
 * onError with a network-failure prefix.
 */
package com.norbevo.youyuan.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts to the app's server: the params as a JSON body and the stored token in the "token" header.
 * The server answers {code, msg, data}; code 200 is success.
 */
public class HttpUtils {
    public static final int SUCCESS = 200;
    /**
     * The server's base address; the JVM property youyuan.base_url replaces it.
     */
    public static final String BASE_URL = "http://localhost:8370/";
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static String getBaseUrl() {
        // Read on every call, so a property set at run time redirects later requests.
        return System.getProperty("youyuan.base_url", BASE_URL);
    }

    public void post(Context context, String path, Map<String, Object> params, Callback callback) {
        String body = JSON.toJSONString(params);
        // Read before the task is queued, so a later token change doesn't affect this request.
        String token = TokenUtils.getToken();
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                Response res = request(getBaseUrl() + path, body, token);
                main.post(() -> {
                    // code is a boxed Integer, null when the reply has none; that case goes to
                    // onError, like any code other than 200.
                    if (res.code != null && res.code == SUCCESS) {
                        callback.onSuccess(res);
                    } else {
                        callback.onError(res.msg);
                    }
                });
            } catch (Exception e) {
                // Example: a 500 status throws HTTP 500 in request and reaches the callback as the
                // prefix followed by HTTP 500.
                main.post(() -> callback.onError("网络连接失败：" + e.getMessage()));
            }
        });
    }

    private static Response request(String url, String body, String token) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            conn.setRequestProperty("token", token);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Only HTTP 200 is read; any other status, other 2xx codes included, becomes an
            // exception.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    text.write(buffer, 0, n);
                }
            }
            // Decoded only after all bytes are in, so multi-byte characters split across buffers
            // stay whole; data is kept as a raw JSON string for the caller to parse.
            JSONObject json = JSON.parseObject(text.toString("UTF-8"));
            Response res = new Response();
            res.code = json.getInteger("code");
            res.msg = json.getString("msg");
            res.data = json.getString("data");
            return res;
        } finally {
            conn.disconnect();
        }
    }
}
