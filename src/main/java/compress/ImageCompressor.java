/*
 * Checks that the source exists, then does all decoding and writing on a new "image-compress"
 * thread. The callback therefore runs on that thread, never on the caller's, and exactly one of
 * its methods is called per run.
 */
package compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture to at most 1 MB of JPEG on a background thread, started by the constructor:
 * the picture is scaled down until its longer side is at most 1920 px, then written at lower
 * qualities until it fits. The callback gets the path written, or an error.
 */
public class ImageCompressor {
    public static final long MAX_BYTES = 1024 * 1024;
    public static final int MAX_SIDE = 1920;
    public static final int ERROR_DECODE = 1;
    public static final int ERROR_TOO_LARGE = 2;
    public static final int ERROR_WRITE = 3;

    /**
     * Throws IllegalArgumentException at once, before any thread starts, when the path is null or
     * names no file.
     */
    public ImageCompressor(Context context, String sourcePath, String targetPath, CompressCallback callback) {
        if (sourcePath == null || !new File(sourcePath).exists()) {
            throw new IllegalArgumentException("no such picture: " + sourcePath);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                compress(sourcePath, targetPath, callback);
            }
        }, "image-compress").start();
    }

    static void compress(String sourcePath, String targetPath, CompressCallback callback) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the width and height, allocating no pixels, so the sample size can be chosen
        // first.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, bounds);
        int sample = 1;
        // Doubles the sample until the longer side, under integer division, is at most 1920. For
        // example, 4000x3000 gives 4000, then 2000, then 1000 at sample 4, so it decodes to about
        // 1000x750. Unreadable bounds leave the sample at 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);
        if (bitmap == null) {
            callback.onFailure(ERROR_DECODE, "cannot decode " + sourcePath);
            return;
        }
        File target = new File(targetPath);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try {
            // Tries qualities 90, 70, 50 and 30, rewriting the same target file each time and
            // stopping at the first that fits. If even 30 is too large, that last file stays on
            // disk.
            for (int quality = 90; quality >= 30; quality -= 20) {
                try (FileOutputStream out = new FileOutputStream(target)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                }
                if (target.length() <= MAX_BYTES) {
                    callback.onSuccess(target.getAbsolutePath());
                    return;
                }
            }
        } catch (Exception e) {
            callback.onFailure(ERROR_WRITE, String.valueOf(e.getMessage()));
            return;
        } finally {
            // Frees the bitmap on every way out of the loop, including success and write failure.
            bitmap.recycle();
        }
        callback.onFailure(ERROR_TOO_LARGE, "picture stays above " + MAX_BYTES + " bytes");
    }
}
