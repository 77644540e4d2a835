// Stand-in for fresco-helper's ImageLoader (com.facebook.fresco.helper, not served here): only the
// member the app calls. Prefetches an image into Fresco's bitmap cache through the image pipeline.
package com.facebook.fresco.helper;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;

public class ImageLoader {

    public static void prefetchToBitmapCache(String url, Context context) {
        if (url == null || !Fresco.hasBeenInitialized()) return;
        Fresco.getImagePipeline().prefetchToBitmapCache(ImageRequest.fromUri(Uri.parse(url)), context);
    }
}
