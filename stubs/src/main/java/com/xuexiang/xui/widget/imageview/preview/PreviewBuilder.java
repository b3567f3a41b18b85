// Stand-in for XUI's PreviewBuilder: shows the image at the current index (a local file) full screen.
package com.xuexiang.xui.widget.imageview.preview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class PreviewBuilder {
    private final Activity activity;
    private List<? extends IPreviewInfo> imgs = new ArrayList<>();
    private int currentIndex;
    private int progressColor;
    private IndicatorType type = IndicatorType.Dot;

    private PreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PreviewBuilder from(Activity activity) {
        return new PreviewBuilder(activity);
    }

    public <T extends IPreviewInfo> PreviewBuilder setImgs(List<T> imgs) {
        this.imgs = imgs;
        return this;
    }

    public PreviewBuilder setCurrentIndex(int index) {
        currentIndex = index;
        return this;
    }

    public PreviewBuilder setProgressColor(int colorRes) {
        progressColor = colorRes;
        return this;
    }

    public PreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    public void start() {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(BitmapFactory.decodeFile(Uri.parse(imgs.get(currentIndex).getUrl()).getPath()));
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }

    public enum IndicatorType {
        Dot, Number
    }
}
