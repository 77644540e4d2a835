/*
 * Wraps the progressbarview resource, a RelativeLayout root holding an ImageView and a
 * SquareProgressView, in final typed fields. The inflate overloads create the tree and hand it to
 * bind, which looks up both children once and throws if either is absent.
 */
package com.velleria.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.base.ui.R;
import com.velleria.base.ui.progressbar.squareprogressbar.SquareProgressView;

public final class ProgressbarviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final SquareProgressView progressBar;

  public ProgressbarviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull SquareProgressView progressBar) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressbarviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressbarviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params; attaching is done separately below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.progressbarview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressbarviewBinding bind(@NonNull View rootView) {
    int id;
    // Field names differ from the ids: image comes from imageView1 and progressBar from
    // squareProgressBar1. id always holds the id being searched, so a break reports the right one.
    missingId: {
      id = R.id.imageView1;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.squareProgressBar1;
      SquareProgressView progressBar = (SquareProgressView) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressbarviewBinding((RelativeLayout) rootView, image, progressBar);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
