package com.norbevo.youyuan.view;

import com.xuexiang.xui.widget.imageview.preview.IPreviewInfo;

/**
 * An image to preview (Utils.previewImage): its address.
 */
public class ImageViewInfo implements IPreviewInfo {
    private final String mUrl;

    public ImageViewInfo(String url) {
        mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }
}
