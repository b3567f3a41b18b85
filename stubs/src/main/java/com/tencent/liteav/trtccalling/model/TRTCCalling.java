// Stand-in for TRTCCalling: keeps the local camera state and its view.
package com.tencent.liteav.trtccalling.model;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCalling {
    private static TRTCCalling instance;
    private boolean cameraOpen;
    private boolean frontCamera;
    private TXCloudVideoView cameraView;

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCalling();
        }
        return instance;
    }

    /**
     * Only records state; no camera starts, unlike TRTCCalling, which previews it in the view.
     */
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        cameraOpen = true;
        frontCamera = isFrontCamera;
        cameraView = view;
    }

    public void closeCamera() {
        cameraOpen = false;
        cameraView = null;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public TXCloudVideoView getCameraView() {
        return cameraView;
    }
}
