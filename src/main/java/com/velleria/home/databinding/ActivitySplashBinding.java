package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView appName;

  /**
   * Refers to the same object as rootView; bind assigns the root here rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout copyrightLayout;

  @NonNull
  public final TextView copyrightTv;

  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView appName,
      @NonNull RelativeLayout copyrightLayout, @NonNull TextView copyrightTv) {
    this.rootView = rootView;
    this.appName = appName;
    this.copyrightLayout = copyrightLayout;
    this.copyrightTv = copyrightTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; it is added to parent only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appName;
      ImageView appName = rootView.findViewById(id);
      if (appName == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail as missing; a root that is not a
      // RelativeLayout throws ClassCastException instead.
      RelativeLayout copyrightLayout = (RelativeLayout) rootView;

      id = R.id.copyright_tv;
      TextView copyrightTv = rootView.findViewById(id);
      if (copyrightTv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, appName, copyrightLayout,
          copyrightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
