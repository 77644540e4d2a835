/*
 * Contract for loading an image from a Uri into an ImageView. Each loader either takes placeholder
 * and error resource ids or takes a load resource id with a Drawable placeholder, and each comes
 * in a plain and an Async-named form.
 */
package image.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageLoader {
    boolean isReady();
    void loadImage(Context context, int placeHolder, int errPlaceHolder, ImageView imageView, Uri url);
    void loadImageWithPlaceholder(Context context, int loadResId, Drawable placeholder, ImageView imageView, Uri url);
    void loadImageAsync(Context context, int placeHolder, int errPlaceHolder, ImageView imageView, Uri url);
    void loadImageWithPlaceholderAsync(Context context, int loadResId, Drawable placeholder, ImageView imageView, Uri url);
}
