/*
 * Relative layout that shows a resource image as its background, centre-cropped to the view's
 * aspect ratio so the image is not stretched. setCropBackground decodes the image into
 * sourceBitmap. onMeasure re-crops whenever the measured size changes and keeps the cropped copy
 * in backgroundDrawable. A call made before the first measure only stores the bitmap, and the crop
 * happens on the next measure.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CropBackgroundRelativeLayout extends RelativeLayout {
    public Bitmap sourceBitmap;
    public BitmapDrawable backgroundDrawable;
    /**
     * Last sizes seen in onMeasure. They are zero until the first measure, which makes
     * cropBitmapToView return early.
     */
    public int viewWidth, viewHeight;

    public CropBackgroundRelativeLayout(Context context) {
        super(context);
    }

    public CropBackgroundRelativeLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Sizes come from the measure specs rather than the measured dimensions, so these are the
        // sizes the parent offered.
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            if (sourceBitmap != null) {
                //当view的大小发生变化时，重新裁剪背景
                cropBitmapToView(viewWidth, viewHeight);
            }
        }
    }

    public void setCropBackground(int drawableResId) {
        if(sourceBitmap != null){
            // Frees the previous source before replacing it. The previous cropped bitmap is freed
            // separately, in cropBitmapToView.
            sourceBitmap.recycle();
        }

        sourceBitmap = BitmapFactory.decodeResource(getResources(), drawableResId);

        cropBitmapToView(viewWidth, viewHeight);
    }

    /**
     * 裁剪图片去适应View的显示
     * 为了显示出图片不被变形，这里按View的宽高比居中裁剪。
     * @param viewWidth  view的宽
     * @param viewHeight view的高
     */
    private void cropBitmapToView(int viewWidth, int viewHeight) {
        // Skips the crop with no image or a zero size, which avoids dividing by a zero height and
        // creating an empty bitmap.
        if (sourceBitmap == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        int bgWidth = sourceBitmap.getWidth();
        int bgHeight = sourceBitmap.getHeight();

        float bgScale = (float) bgWidth / (float) bgHeight;
        float viewScale = (float) viewWidth / (float) viewHeight;

        int cutWidth = 0;
        int cutHeight = 0;
        int cutX = 0;
        int cutY = 0;
        // If the image is wider than the view, keep the full height and trim the sides: a 1000x500
        // bitmap in a 300x300 view gives cutWidth 500 and cutX 250. Otherwise keep the full width
        // and trim top and bottom: 400x800 in a 200x100 view gives cutHeight 200 and cutY 300.
        if (bgScale > viewScale) {
            cutWidth = (int) (viewScale * (float) bgHeight);
            cutHeight = bgHeight;
            cutX = (bgWidth - cutWidth) / 2;
            cutY = 0;
        } else {
            cutWidth = bgWidth;
            cutHeight = (int) ((float) bgWidth / viewScale);
            cutX = 0;
            cutY = (bgHeight - cutHeight) / 2;
        }
        Bitmap croppedBitmap = Bitmap.createBitmap(sourceBitmap, cutX, cutY, cutWidth, cutHeight);
        // Bitmap.createBitmap can return the source itself when the region covers the whole image,
        // so the old drawable's bitmap is recycled only when it is a separate copy.
        if(backgroundDrawable != null && !backgroundDrawable.getBitmap().isRecycled()
                && backgroundDrawable.getBitmap() != sourceBitmap){
            backgroundDrawable.getBitmap().recycle();
        }
        backgroundDrawable = new BitmapDrawable(getResources(), croppedBitmap);
        setBackground(backgroundDrawable);
    }
}
