// Stand-in for PictureSelector's entry point: opens the system picker, reads its result, previews an image.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context appContext; // for the resolver and cache dir in obtainMultipleResult
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    // The preview dialog has its own full-screen theme.
    public PictureSelector themeStyle(int styleRes) {
        // The style is ignored here, unlike PictureSelector, which keeps it for its preview
        // screen.
        return this;
    }

    // Shows one item full screen; a tap closes it.
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the chosen item is shown in a plain dialog, whereas the library opens its own
        // preview screen that pages through the whole list.
        LocalMedia media = medias.get(position);
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        if (TextUtils.isEmpty(media.getCompressPath())) {
            image.setImageURI(Uri.parse(media.getPath()));
        } else {
            image.setImageBitmap(BitmapFactory.decodeFile(media.getCompressPath()));
        }
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        dialog.show();
    }

    // Copies every picked Uri into the cache dir and returns them.
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        dir.mkdirs();
        long now = System.currentTimeMillis();
        for (int i = 0; i < uris.size(); i++) {
            Uri uri = uris.get(i);
            File file = new File(dir, now + "_" + i + ".jpg");
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } catch (IOException e) {
                continue; // skip items that cannot be copied
            }
            result.add(new LocalMedia(uri.toString(), file.getAbsolutePath()));
        }
        return result;
    }
}
