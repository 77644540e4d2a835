// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served here): only the members
// the app calls. start() opens ImagePreviewActivity on the given image; l/J/V/S/k0 are the short
// names some callers use for getInstance/setContext/setIndex/setImage/start.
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

    public static ImagePreview l() {
        return getInstance();
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview J(Context context) {
        return setContext(context);
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview V(int index) {
        return setIndex(index);
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    public ImagePreview S(String image) {
        return setImage(image);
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

    public void k0() {
        start();
    }
}
