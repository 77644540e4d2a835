package app.glide;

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
 * Static shortcuts to {@link e1.c}; request managers are returned as {@link ImageRequestManager}.
 */
public final class GlideWith {

  /**
   * Returns the process-wide image loader from e1.c.d, passing the context through unchanged.
   */
  @NonNull
  public static e1.c getGlide(@NonNull Context context) {
    return e1.c.d(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return e1.c.k(context);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return e1.c.l(context, cacheName);
  }

  /**
   * Replaces the loader's setup with the given builder. This is marked for tests, so calling it in
   * app code bypasses the normal lazy setup.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull e1.d_2 builder) {
    e1.c.p(context, builder);
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setGlideInstance(e1.c glide) {
    e1.c.q(glide);
  }

  /**
   * Drops the shared loader so a later call can build a fresh one. This is marked for tests only.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    e1.c.x();
  }

  /**
   * Each with() overload delegates to e1.c and casts the result. The cast fails at runtime unless
   * the configured manager factory produces ImageRequestManager instances.
   */
  @NonNull
  public static ImageRequestManager with(@NonNull Activity activity) {
    return ((ImageRequestManager) e1.c.B(activity));
  }

  /**
   * The platform Fragment overload is deprecated. The androidx Fragment and FragmentActivity
   * overloads below are the ones to prefer.
   */
  @Deprecated
  @NonNull
  public static ImageRequestManager with(@NonNull Fragment fragment) {
    return ((ImageRequestManager) e1.c.C(fragment));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull Context context) {
    return ((ImageRequestManager) e1.c.D(context));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull View view) {
    return ((ImageRequestManager) e1.c.E(view));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull androidx.fragment.app.Fragment fragment) {
    return ((ImageRequestManager) e1.c.F(fragment));
  }

  @NonNull
  public static ImageRequestManager with(@NonNull FragmentActivity activity) {
    return ((ImageRequestManager) e1.c.G(activity));
  }
}
