// Stand-in for XUI's IPreviewInfo: an image that can be previewed.
package com.xuexiang.xui.widget.imageview.preview;

public interface IPreviewInfo {
    String getUrl();
}
