package com.norbevo.youyuan.utils;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.norbevo.youyuan.my.User;
import com.tencent.qcloud.tuicore.util.Callback;
import com.tencent.qcloud.tuicore.util.Response;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The server calls that more than one screen makes.
 */
public class Api {
    private static final Api INSTANCE = new Api();

    public static Api getInstance() {
        return INSTANCE;
    }

    /**
     * Loads the signed-in account into my.User before the callback runs.
     */
    public void getMyUser(Context context, Map<String, Object> params, Callback callback) {
        new HttpUtils().post(context, "user/getMyUser", params, new Callback() {
            @Override
            public void onSuccess(Response res) {
                User.getInstance().setUserInfo(JSONObject.parseObject(res.data, com.norbevo.youyuan.entity.Basic.User.class));
                callback.onSuccess(res);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        });
    }

    public void editUserSet(Context context, Map<String, Object> params, Callback callback) {
        new HttpUtils().post(context, "user/editUserSet", params, callback);
    }

    /**
     * Sends each file, base64 encoded, with its name; the data of the answer is the JSON array of
     * the stored files' addresses, in the same order.
     */
    public void uploadImages(Context context, List<String> paths, Callback callback) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            Map<String, Object> image = new TreeMap<>();
            image.put("name", file.getName());
            try {
                image.put("content", Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP));
            } catch (IOException e) {
                callback.onError("图片读取失败：" + file.getName());
                return;
            }
            images.add(image);
        }
        Map<String, Object> params = new TreeMap<>();
        params.put("images", images);
        new HttpUtils().post(context, "upload/images", params, callback);
    }
}
