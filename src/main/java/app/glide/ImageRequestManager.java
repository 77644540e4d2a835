/*
 * Glide RequestManager subclass whose methods hand out ImageRequestBuilder in place of the plain
 * RequestBuilder. The as override is the one place builders are made; the parent's asBitmap,
 * asDrawable, asFile, asGif, downloadOnly, download and load methods all build through as, which
 * is why the casts in the other overrides succeed. The remaining overrides narrow the return type
 * of the default-option setters so they can be chained.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class ImageRequestManager extends RequestManager {

    /**
     * Lifecycle and treeNode let the parent pause, resume and clear this manager's requests along
     * with the screen that owns it.
     */
    public ImageRequestManager(
            @NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager applyDefaultRequestOptions(@NonNull RequestOptions requestOptionsBase) {
        return (ImageRequestManager) super.applyDefaultRequestOptions(requestOptionsBase);
    }

    @NonNull
    @Override
    public ImageRequestManager addDefaultRequestListener(RequestListener<Object> listener) {
        // The listener is attached to every request this manager starts afterwards.
        return (ImageRequestManager) super.addDefaultRequestListener(listener);
    }

    @Override
    public void setRequestOptions(@NonNull RequestOptions requestOptionsBase) {
        // Foreign options are wrapped so the stored options are always the app's own type
        if (requestOptionsBase instanceof RequestOptions) {
            super.setRequestOptions(requestOptionsBase);
        } else {
            super.setRequestOptions(new RequestOptions().apply(requestOptionsBase));
        }
    }

    @NonNull
    @Override
    public synchronized ImageRequestManager setDefaultRequestOptions(@NonNull RequestOptions requestOptionsBase) {
        return (ImageRequestManager) super.setDefaultRequestOptions(requestOptionsBase);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> ImageRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Returning the subclass here is what makes every builder from this manager an
        // ImageRequestBuilder.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        // Decodes to a Bitmap even when the source is animated, giving its first frame.
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<File> asFile() {
        return (ImageRequestBuilder<File>) super.asFile();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<GifDrawable> asGif() {
        // Only animated GIF sources can be decoded this way; other sources fail.
        return (ImageRequestBuilder<GifDrawable>) super.asGif();
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<File> download(@Nullable Object model) {
        // Same as downloadOnly().load(model): the file is fetched into the disk cache and
        // delivered as a File without decoding.
        return (ImageRequestBuilder<File>) super.download(model);
    }

    @Override
    @NonNull
    @CheckResult
    public ImageRequestBuilder<File> downloadOnly() {
        return (ImageRequestBuilder<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        // Each load overload is asDrawable().load(...), so the builder returned delivers a
        // Drawable.
        return (ImageRequestBuilder<Drawable>) super.load(bitmap);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (ImageRequestBuilder<Drawable>) super.load(drawable);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (ImageRequestBuilder<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable File file) {
        return (ImageRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable Object model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }

    @Deprecated
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable URL url) {
        return (ImageRequestBuilder<Drawable>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public ImageRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (ImageRequestBuilder<Drawable>) super.load(model);
    }


}
