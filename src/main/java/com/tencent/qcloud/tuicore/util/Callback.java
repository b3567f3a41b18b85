package com.tencent.qcloud.tuicore.util;

/**
 * Answer of a call to the app's server: onSuccess when it succeeds, onError with the reason otherwise.
 */
public interface Callback {
    void onSuccess(Response response);

    void onError(String msg);
}
