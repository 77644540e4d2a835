/*
 * Image callbacks: one for a loaded Bitmap, and one for a Bitmap saved to a path.
 */
package app.callback;

import android.graphics.Bitmap;

public interface ImageLoadCallback {

    void onLoaded(Bitmap bitmap);

    void onSaved(String path, Bitmap bitmap,long t);
}
