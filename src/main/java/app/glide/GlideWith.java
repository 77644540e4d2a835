package app.glide;

import com.bumptech.glide.Glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * Static shortcuts to {@link Glide}; request managers are returned as {@link ImageRequestManager}.
 */
public final class GlideWith {

  /**
   * Returns the process-wide image loader from Glide.get, passing the context through unchanged.
   */
  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  /**
   * Replaces the loader's setup with the given builder. This is marked for tests, so calling it in
   * app code bypasses the normal lazy setup.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull com.bumptech.glide.GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlideInstance(Glide glide) {
    Glide.init(glide);
  }

  /**
   * Drops the shared loader so a later call can build a fresh one. This is marked for tests only.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }

  /**
   * Each with() overload delegates to Glide and casts the result. The cast fails at runtime unless
   * the configured manager factory produces ImageRequestManager instances.
   */
  @NonNull
  public static ImageRequestManager with(@NonNull Activity activity) {
    return ((ImageRequestManager) Glide.with(activity));
  }

  /**
   * The platform Fragment overload is deprecated. The androidx Fragment and FragmentActivity
   * overloads below are the ones to prefer.
   */
  @Deprecated
  @NonNull
  public static ImageRequestManager with(@NonNull Fragment fragment) {
    return ((ImageRequestManager) Glide.with(fragment));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull Context context) {
    return ((ImageRequestManager) Glide.with(context));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull View view) {
    return ((ImageRequestManager) Glide.with(view));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
    return ((ImageRequestManager) Glide.with(fragment));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull FragmentActivity activity) {
    return ((ImageRequestManager) Glide.with(activity));
  }
}
