package app.glide;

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

import k1.i_2;

/**
 * Request options whose builder methods return this type; the shared presets are created lazily.
 */
public final class ImageRequestOptions extends e2.g_2 implements Cloneable {
  /**
   * These presets are shared and filled on first use. The initialization is not synchronized, so
   * two threads racing on first use can each build one, and the last write wins. Each preset is
   * locked by c(), so callers must not mutate it.
   */
  public static ImageRequestOptions centerCropOptions;
  public static ImageRequestOptions dontAnimateOptions;
  public static ImageRequestOptions dontTransformOptions;
  public static ImageRequestOptions skipCacheOptions;
  public static ImageRequestOptions centerInsideOptions;
  public static ImageRequestOptions fitCenterOptions;

  /**
   * Each xxxOf factory builds a fresh, unlocked instance, so chaining further setters on the
   * result is allowed.
   */
  @CheckResult
  @NonNull
  public static ImageRequestOptions sizeMultiplierOf(@FloatRange(from = 0, to = 1) float value) {
    return new ImageRequestOptions().F0(value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions diskCacheStrategyOf(@NonNull n1.h_2 strategy) {
    return new ImageRequestOptions().r(strategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions priorityOf(@NonNull Priority priority) {
    return new ImageRequestOptions().y0(priority);
  }

  @CheckResult
  @NonNull
  public static <T> ImageRequestOptions option(@NonNull k1.e_2<T> option, @NonNull T value) {
    return new ImageRequestOptions().D0(option, value);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions signatureOf(@NonNull k1.c signature) {
    return new ImageRequestOptions().E0(signature);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipMemoryCacheOf(boolean skip) {
    return new ImageRequestOptions().G0(skip);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@DrawableRes int resourceId) {
    return new ImageRequestOptions().w0(resourceId);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions errorOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().x0(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions timeoutOf(@IntRange(from = 0) int timeout) {
    // The timeout must be zero or greater, as the IntRange annotation states.
    return new ImageRequestOptions().I0(timeout);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerCropTransform() {
    if (centerCropOptions == null) {
      // The trailing c() locks the shared preset so later setters on it cannot change every user's
      // options. Calling a setter on it still needs a clone first.
      centerCropOptions = new ImageRequestOptions().B().c();
    }
    return centerCropOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions centerInsideTransform() {
    if (centerInsideOptions == null) {
      centerInsideOptions = new ImageRequestOptions().t().c();
    }
    return centerInsideOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions fitCenterTransform() {
    if (fitCenterOptions == null) {
      fitCenterOptions = new ImageRequestOptions().s().c();
    }
    return fitCenterOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeFormatOf(@NonNull Bitmap.CompressFormat format) {
    return new ImageRequestOptions().v(format);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions encodeQualityOf(@IntRange(from = 0, to = 100) int quality) {
    // Quality is limited to the range 0 to 100, for example 90 for light compression.
    return new ImageRequestOptions().w(quality);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeTypeOf(@NonNull Class<?> resourceClass) {
    return new ImageRequestOptions().p(resourceClass);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@Nullable Drawable drawable) {
    return new ImageRequestOptions().y(drawable);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions placeholderOf(@DrawableRes int id) {
    return new ImageRequestOptions().x(id);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions skipCacheOf() {
    if (skipCacheOptions == null) {
      skipCacheOptions = new ImageRequestOptions().j().c();
    }
    return skipCacheOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
    return new ImageRequestOptions().u(downsampleStrategy);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions decodeFormatOf(@NonNull DecodeFormat decodeFormat) {
    return new ImageRequestOptions().C(decodeFormat);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions frameOf(@IntRange(from = 0) long frameTimeMicros) {
    // The frame time is in microseconds. For example, 1_500_000 selects the frame at 1.5 s of a
    // video.
    return new ImageRequestOptions().D(frameTimeMicros);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int width, int height) {
    // The width and height are passed straight to v0. For example, (200, 100) targets a 200×100
    // decode.
    return new ImageRequestOptions().v0(width, height);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions overrideOf(int size) {
    // A single size applies to both dimensions, so 150 means 150×150.
    return new ImageRequestOptions().u0(size);
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noTransformation() {
    if (dontTransformOptions == null) {
      dontTransformOptions =
          new ImageRequestOptions().l().c();
    }
    return dontTransformOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions noAnimation() {
    if (dontAnimateOptions == null) {
      dontAnimateOptions = new ImageRequestOptions().k().c();
    }
    return dontAnimateOptions;
  }

  @CheckResult
  @NonNull
  public static ImageRequestOptions bitmapTransform(
      @NonNull i_2<Bitmap> transformation) {
    return new ImageRequestOptions().J0(transformation);
  }

  /**
   * Narrows the return type so callers can clone a locked preset and keep chaining without a cast.
   */
  @Override
  @CheckResult
  public ImageRequestOptions clone() {
    // The cast holds because the superclass clone copies the runtime class, which is this type.
    return (ImageRequestOptions) super.clone();
  }

  /**
   * The overrides below add no behavior. Each calls the superclass method and casts its result so
   * chained calls keep this type. A new superclass setter needs a matching override here, or
   * chains would lose the subclass type.
   */
  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions G0(boolean skipMemoryCache) {
    return (ImageRequestOptions) super.G0(skipMemoryCache);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions p(@NonNull Class<?> decodeClass) {
    return (ImageRequestOptions) super.p(decodeClass);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions H0(@Nullable Resources.Theme theme) {
    return (ImageRequestOptions) super.H0(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions q() {
    return (ImageRequestOptions) super.q();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions I0(@IntRange(from = 0) int value) {
    return (ImageRequestOptions) super.I0(value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions r(@NonNull n1.h_2 strategy) {
    return (ImageRequestOptions) super.r(strategy);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions J0(@NonNull i_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.J0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions s() {
    return (ImageRequestOptions) super.s();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions M0(@NonNull Class<Y> resourceType, @NonNull i_2<Y> transformation) {
    return (ImageRequestOptions) super.M0(resourceType, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions t() {
    return (ImageRequestOptions) super.t();
  }

  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final ImageRequestOptions O0(@NonNull i_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.O0(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions u(@NonNull DownsampleStrategy strategy) {
    return (ImageRequestOptions) super.u(strategy);
  }

  @Deprecated
  @SafeVarargs
  @Override
  @CheckResult
  @NonNull
  public final ImageRequestOptions P0(@NonNull i_2<Bitmap>... transformations) {
    return (ImageRequestOptions) super.P0(transformations);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions Q0(boolean theme) {
    return (ImageRequestOptions) super.Q0(theme);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions v(@NonNull Bitmap.CompressFormat compressFormat) {
    return (ImageRequestOptions) super.v(compressFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions R0(boolean isTransformationRequired) {
    return (ImageRequestOptions) super.R0(isTransformationRequired);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions w(@IntRange(from = 0, to = 100) int quality) {
    return (ImageRequestOptions) super.w(quality);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions x(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.x(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions y(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.y(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions z(@DrawableRes int resourceId) {
    return (ImageRequestOptions) super.z(resourceId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions A(@Nullable Drawable drawable) {
    return (ImageRequestOptions) super.A(drawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions B() {
    return (ImageRequestOptions) super.B();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions C(@NonNull DecodeFormat decodeFormat) {
    return (ImageRequestOptions) super.C(decodeFormat);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions D(@IntRange(from = 0) long frameTimeMicros) {
    return (ImageRequestOptions) super.D(frameTimeMicros);
  }

  @Override
  @NonNull
  public ImageRequestOptions k0() {
    return (ImageRequestOptions) super.k0();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions l0(boolean isLocked) {
    return (ImageRequestOptions) super.l0(isLocked);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions m0() {
    return (ImageRequestOptions) super.m0();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions n0() {
    return (ImageRequestOptions) super.n0();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions o0() {
    return (ImageRequestOptions) super.o0();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions p0() {
    return (ImageRequestOptions) super.p0();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions r0(@NonNull i_2<Bitmap> transformation) {
    return (ImageRequestOptions) super.r0(transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions t0(@NonNull Class<Y> resourceClass, @NonNull i_2<Y> transformation) {
    return (ImageRequestOptions) super.t0(resourceClass, transformation);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions u0(int targetWidthAndHeight) {
    return (ImageRequestOptions) super.u0(targetWidthAndHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions v0(int targetWidth, int targetHeight) {
    return (ImageRequestOptions) super.v0(targetWidth, targetHeight);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions w0(@DrawableRes int errorId) {
    return (ImageRequestOptions) super.w0(errorId);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions x0(@Nullable Drawable errorDrawable) {
    return (ImageRequestOptions) super.x0(errorDrawable);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions b(@NonNull e2.a_2<?> options) {
    return (ImageRequestOptions) super.b(options);
  }

  /**
   * c() is the locking step used by every shared preset above.
   */
  @Override
  @NonNull
  public ImageRequestOptions c() {
    return (ImageRequestOptions) super.c();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions y0(@NonNull Priority priority) {
    return (ImageRequestOptions) super.y0(priority);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions j() {
    return (ImageRequestOptions) super.j();
  }

  @Override
  @CheckResult
  @NonNull
  public <Y> ImageRequestOptions D0(@NonNull k1.e_2<Y> option, @NonNull Y value) {
    return (ImageRequestOptions) super.D0(option, value);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions k() {
    return (ImageRequestOptions) super.k();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions E0(@NonNull k1.c key) {
    return (ImageRequestOptions) super.E0(key);
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions l() {
    return (ImageRequestOptions) super.l();
  }

  @Override
  @CheckResult
  @NonNull
  public ImageRequestOptions F0(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
    return (ImageRequestOptions) super.F0(sizeMultiplier);
  }
}
