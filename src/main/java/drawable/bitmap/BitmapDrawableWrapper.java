/*
 * Drawable that draws one bitmap with a single Paint, and also exposes that bitmap as a
 * BitmapProvider. Intrinsic and minimum sizes all report the bitmap's dimensions, or 0 by 0
 * without one. Alpha, color filter and anti-alias settings all go to the Paint. setBitmap and
 * setAntiAlias call invalidateSelf so the change is redrawn.
 */
package drawable.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * 可包装Bitmap对象的Drawable实现
 * 提供对Bitmap的封装，支持直接绘制Bitmap对象
 */
public class BitmapDrawableWrapper extends Drawable implements BitmapProvider {
    public Paint paint;
    public Bitmap bitmap;
    public int width;
    public int height;

    public BitmapDrawableWrapper(Bitmap bitmap){
        this.bitmap = bitmap;
        // A null bitmap gives a 0 by 0 drawable.
        if (this.bitmap != null){
            this.width = this.bitmap.getWidth();
            this.height = this.bitmap.getHeight();
        } else {
            this.width = 0;
            this.height = 0;
        }
        paint = new Paint();
        paint.setDither(true);
        // Filtering smooths the bitmap when the canvas scales or transforms it.
        paint.setFilterBitmap(true);
    }

    public BitmapDrawableWrapper(Resources resources, InputStream is){
        // decodeStream returns null for data it cannot decode, which yields an empty 0 by 0
        // drawable.
        this(BitmapFactory.decodeStream(is));
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public Paint getPaint(){
        return paint;
    }

    public void setAntiAlias(boolean antiAlias){
        paint.setAntiAlias(antiAlias);
        invalidateSelf();
    }

    public void setBitmap(Bitmap bitmap) {
        // width and height follow the new bitmap, so intrinsic size reports its dimensions
        // (0×0 for null).
        this.bitmap = bitmap;
        this.width = bitmap != null ? bitmap.getWidth() : 0;
        this.height = bitmap != null ? bitmap.getHeight() : 0;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // A recycled bitmap is skipped, because drawing one raises an error.
        if (this.bitmap != null && !this.bitmap.isRecycled()){
            // The bitmap is drawn unscaled at the canvas origin.
            canvas.drawBitmap(bitmap, 0 , 0, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    public int getMinimumHeight() {
        return this.height;
    }

    @Override
    public int getMinimumWidth() {
        return this.width;
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported whatever the bitmap's own alpha.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int i) {
        // No invalidateSelf here, so the new alpha shows on the next redraw.
        paint.setAlpha(i);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }
}
