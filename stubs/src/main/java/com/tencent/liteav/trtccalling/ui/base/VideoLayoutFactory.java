// Stand-in for TRTCCalling's video layout factory: makes one layout per call.
package com.tencent.liteav.trtccalling.ui.base;

import android.content.Context;

import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout;

public class VideoLayoutFactory {
    private final Context context;

    public VideoLayoutFactory(Context context) {
        this.context = context;
    }

    public TRTCVideoLayout createVideoLayout(String userId) {
        return new TRTCVideoLayout(context);
    }
}
