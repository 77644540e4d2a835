/*
 * Downloads an image from an http or https URL on a new thread and writes it into the shared image
 * collection through MediaStore as a JPEG entry. Before any network read, it checks the scheme
 * and, for any host other than the configured server, every address that host resolves to. A
 * failed check ends the thread without a word, and any exception is only logged.
 */
package image;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;

import app.http.HttpConfig;
import util.Logger;

/** Saves a web picture (the JS bridge's saveImage) into the phone's Pictures, on a worker thread. */
public class ImageSaver {
    private static final String TAG = "ImageSaver";

    public static void save(final Context context, final String imageUrl) {
        // A null context or an empty URL returns at once, without starting a thread.
        if (context == null || imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        // Takes the application context so the worker thread does not keep an Activity alive.
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                URL url = new URL(imageUrl);
                String scheme = url.getProtocol();
                // Any other scheme, such as file or content, is rejected before the URL is
                // accessed.
                if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
                    return;
                }
                // The app's own server is trusted; any other host must not resolve to a local address.
                if (!url.getHost().equalsIgnoreCase(Uri.parse(HttpConfig.baseUrl).getHost())) {
                    // Every resolved address is checked, so a host that resolves to one public
                    // address and one loopback address is still refused.
                    for (InetAddress a : InetAddress.getAllByName(url.getHost())) {
                        if (a.isLoopbackAddress() || a.isSiteLocalAddress() || a.isLinkLocalAddress() || a.isAnyLocalAddress()) {
                            return;
                        }
                    }
                }
                ContentValues values = new ContentValues();
                // The name carries the current milliseconds, giving the form img_<millis>.jpg. The
                // MIME type is always image/jpeg, whatever format is actually downloaded.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "img_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert returns null when the provider refuses the row; in that case nothing is
                // downloaded.
                if (uri == null) {
                    return;
                }
                // try-with-resources closes both streams even when the copy fails partway through.
                try (InputStream in = url.openStream(); OutputStream out = app.getContentResolver().openOutputStream(uri)) {
                    byte[] buf = new byte[8192];
                    int n;
                    // Copies in 8 KB chunks until read returns -1 at the end of the stream.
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
