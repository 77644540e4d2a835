package image;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import util.Logger;

/** Saves a web picture (the JS bridge's saveImage) into the phone's Pictures, on a worker thread. */
public class ImageSaver {
    private static final String TAG = "ImageSaver";

    public static void save(final Context context, final String imageUrl) {
        if (context == null || imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return;
                }
                try (InputStream in = new URL(imageUrl).openStream(); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            } catch (Exception e) {
                Logger.error(TAG, "save " + imageUrl + ": " + e.getMessage());
            }
        }, "ImageSaver").start();
    }
}
