/*
 * Extends Glide's request options so every builder call returns this subclass, letting chains keep
 * the narrower type. Static ...Of factories each build a fresh instance with one setting. Six
 * presets are built on first use, kept in static fields and marked auto-clone, so changes made
 * through them land on a copy. Each override delegates to the superclass and casts the result. The
 * cast holds because Glide's builders return the same object or a clone of it, and clone keeps the
 * runtime class.
 */
package app.glide;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.load.Option;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.BaseRequestOptions;

import com.bumptech.glide.request.RequestOptions;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import com.bumptech.glide.load.Transformation;

/**
 * Request options whose builder methods return this type; the shared presets are created lazily.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {
  /**
   * Preset holders, null until their factory first runs. Each stores an auto-cloned instance, so
   * chaining onto it yields a new object and the stored preset stays unchanged.
   */
  public static ImageRequestOptions centerCropOptions;
  public static ImageRequestOptions dontAnimateOptions;
  public static ImageRequestOptions dontTransformOptions;
  public static ImageRequestOptions skipCacheOptions;
  public static ImageRequestOptions centerInsideOptions;
  public static ImageRequestOptions fitCenterOptions;

  /**
   * Unlike the presets, each ...Of factory returns a new, unlocked instance that the caller may
   * keep changing in place.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
    return new ImageRequestOptions().sizeMultiplier(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategyOf(@NonNull DiskCacheStrategy strategy) {
    return new ImageRequestOptions().diskCacheStrategy(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
    return new ImageRequestOptions().priority(priority);
  }

  /**
   * Stores the value under the option key; a later set with the same key replaces the earlier
   * value.
   */
  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions option(@NonNull Option<T> option, @NonNull T value) {
    return new ImageRequestOptions().set(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull Key signature) {
    return new ImageRequestOptions().signature(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
    return new ImageRequestOptions().skipMemoryCache(skip);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@DrawableRes int resourceId) {
    return new ImageRequestOptions().error(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().error(drawable);
  }

  /**
   * The value is Glide's HTTP timeout in milliseconds, e.g. 2500 allows two and a half seconds for
   * the request.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
    return new ImageRequestOptions().timeout(timeout);
  }

  /**
   * Lazy preset: the first call stores the auto-cloned instance, and later calls return that same
   * object once the field is set.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropTransform() {
    if (centerCropOptions == null) {
      centerCropOptions = new ImageRequestOptions().centerCrop().autoClone();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new ImageRequestOptions().centerInside().autoClone();
    }
    return centerInsideOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().fitCenter().autoClone();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new ImageRequestOptions().encodeFormat(format);
  }

  /**
   * Quality is the 0 to 100 compression level used when bitmaps are encoded for caching, together
   * with the format from encodeFormat.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
    return new ImageRequestOptions().encodeQuality(quality);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new ImageRequestOptions().decode(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().placeholder(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@DrawableRes int id) {
    return new ImageRequestOptions().placeholder(id);
  }

  /**
   * Bypasses both caches: skipping memory plus DiskCacheStrategy.NONE means each load goes to the
   * source and writes nothing to disk.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions skipCacheOf() {
    if (skipCacheOptions == null) {
      skipCacheOptions =
          new ImageRequestOptions()
              .skipMemoryCache(true)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .autoClone();
    }
    return skipCacheOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new ImageRequestOptions().downsample(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat decodeFormat) {
    return new ImageRequestOptions().format(decodeFormat);
  }

  /**
   * Frame time is in microseconds, so 1000000 selects the video frame one second in.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    return new ImageRequestOptions().frame(frameTimeMicros);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int width, int height) {
    return new ImageRequestOptions().override(width, height);
  }

  /**
   * A single size sets both width and height, so overrideOf(200) asks for 200 by 200.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int size) {
    return new ImageRequestOptions().override(size);
  }

  /**
   * Disables transformations, including the one Glide would otherwise pick from an ImageView's
   * scale type.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransformation() {
    if (dontTransformOptions == null) {
      dontTransformOptions =
          new ImageRequestOptions().dontTransform().autoClone();
    }
    return dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimation() {
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new ImageRequestOptions().dontAnimate().autoClone();
    }
    return dontAnimateOptions;
  }

  /**
   * A non-optional transform: a load whose resource type has no matching transformation fails
   * instead of skipping it.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions bitmapTransform(
      @NonNull Transformation<Bitmap> transformation) {
    return new ImageRequestOptions().transform(transformation);
  }

  /**
   * The cast holds because clone keeps the runtime class. The copy is unlocked and not
   * auto-cloned, so it can be changed even when this instance is locked.
   */
  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    return (ImageRequestOptions) super.clone();
  }

  /**
   * Like every override below, this delegates and casts. When auto-clone is on, Glide changes and
   * returns a copy, so callers must use the returned object rather than this one.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions decode(@NonNull Class<?> decodeClass) {
    return (ImageRequestOptions) super.decode(decodeClass);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions theme(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.theme(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions disallowHardwareConfig() {
    return (ImageRequestOptions) super.disallowHardwareConfig();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions timeout(@IntRange(from = 0) int value) {
    return (ImageRequestOptions) super.timeout(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
    return (ImageRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.transform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fitCenter() {
    return (ImageRequestOptions) super.fitCenter();
  }

  /**
   * Registers the transformation for one resource class only; transformations registered for other
   * classes are kept.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions transform(@NonNull Class<Y> resourceType, @NonNull Transformation<Y> transformation) {
    return (ImageRequestOptions) super.transform(resourceType, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions centerInside() {
    return (ImageRequestOptions) super.centerInside();
  }

  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final ImageRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
    return (ImageRequestOptions) super.transform(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.downsample(strategy);
  }

  @Deprecated
  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final ImageRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
    return (ImageRequestOptions) super.transforms(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions useAnimationPool(boolean theme) {
    return (ImageRequestOptions) super.useAnimationPool(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.encodeFormat(compressFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions useUnlimitedSourceGeneratorsPool(boolean isTransformationRequired) {
    return (ImageRequestOptions) super.useUnlimitedSourceGeneratorsPool(isTransformationRequired);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions encodeQuality(@IntRange(from = 0, to = 100) int quality) {
    return (ImageRequestOptions) super.encodeQuality(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions placeholder(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.placeholder(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions placeholder(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.placeholder(drawable);
  }

  /**
   * The fallback is shown when the model is null, whereas error is shown when a load fails.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fallback(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.fallback(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions fallback(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.fallback(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions centerCrop() {
    return (ImageRequestOptions) super.centerCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions format(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.format(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions frame(@IntRange(from = 0) long frameTimeMicros) {
    return (ImageRequestOptions) super.frame(frameTimeMicros);
  }

  @Override
  @NonNull
  public ImageRequestOptions lock() {
    return (ImageRequestOptions) super.lock();
  }

  /**
   * With true, a load whose result is not already cached fails instead of fetching from the
   * source.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions onlyRetrieveFromCache(boolean isLocked) {
    return (ImageRequestOptions) super.onlyRetrieveFromCache(isLocked);
  }

  /**
   * The optional forms skip resource types without a matching transformation, where centerCrop and
   * the other non-optional forms would fail the load.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCenterCrop() {
    return (ImageRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCenterInside() {
    return (ImageRequestOptions) super.optionalCenterInside();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalCircleCrop() {
    return (ImageRequestOptions) super.optionalCircleCrop();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalFitCenter() {
    return (ImageRequestOptions) super.optionalFitCenter();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
    return (ImageRequestOptions) super.optionalTransform(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
    return (ImageRequestOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions override(int targetWidthAndHeight) {
    return (ImageRequestOptions) super.override(targetWidthAndHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions override(int targetWidth, int targetHeight) {
    return (ImageRequestOptions) super.override(targetWidth, targetHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions error(@DrawableRes int errorId) {
    return (ImageRequestOptions) super.error(errorId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions error(@Nullable Drawable errorDrawable) {
    return (ImageRequestOptions) super.error(errorDrawable);
  }

  /**
   * Copies the fields set on the other options onto this one, so where both set the same field,
   * the other object's value wins.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
    return (ImageRequestOptions) super.apply(options);
  }

  /**
   * Locks the instance and marks it so every later change returns a modified copy. Each preset
   * relies on this to stay unchanged when callers chain onto it.
   */
  @Override
  @NonNull
  public ImageRequestOptions autoClone() {
    return (ImageRequestOptions) super.autoClone();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions priority(@NonNull Priority priority) {
    return (ImageRequestOptions) super.priority(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions circleCrop() {
    return (ImageRequestOptions) super.circleCrop();
  }

  /**
   * Unlike the static option factory, this changes this instance, or a copy when auto-clone is on.
   */
  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.set(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions dontAnimate() {
    return (ImageRequestOptions) super.dontAnimate();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions signature(@NonNull Key key) {
    return (ImageRequestOptions) super.signature(key);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions dontTransform() {
    return (ImageRequestOptions) super.dontTransform();
  }

  /**
   * Scales the target size before decoding, e.g. 0.5 on a 400 by 300 target loads at 200 by 150.
   * Glide throws for values outside 0 to 1.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }
}
