// Stand-in for TRTCCalling's layout manager: one full-size video layout per user.
package com.tencent.liteav.trtccalling.ui.videocall.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.liteav.trtccalling.ui.base.VideoLayoutFactory;

import java.util.HashMap;
import java.util.Map;

public class TRTCVideoLayoutManager extends FrameLayout {
    private final Map<String, TRTCVideoLayout> layouts = new HashMap<>();
    private VideoLayoutFactory factory;

    public TRTCVideoLayoutManager(Context context) {
        super(context);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initVideoFactory(VideoLayoutFactory factory) {
        this.factory = factory;
    }

    public TRTCVideoLayout allocCloudVideoView(String userId) {
        TRTCVideoLayout layout = layouts.get(userId);
        if (layout == null) {
            layout = factory.createVideoLayout(userId);
            // Each layout fills the whole manager, stacked over earlier ones, unlike TRTCCalling's
            // float and grid arrangements.
            addView(layout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            layouts.put(userId, layout);
        }
        return layout;
    }
}
