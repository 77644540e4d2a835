/*
 * Gives access to a backing Bitmap, as BitmapDrawableWrapper returns its current one.
 */
package drawable.bitmap;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
