// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served here): only the members
// the app calls. start() opens ImagePreviewActivity on the given image.
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private String image;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public void start() {
        if (context == null) return;
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(ImagePreviewActivity.EXTRA_IMAGE, image);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        context = null;
    }
}
