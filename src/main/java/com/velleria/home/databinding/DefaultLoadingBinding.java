/*
 * Binds the default_loading layout and keeps its FrameLayout root, an inner LinearLayout, a text
 * view and a progress bar. inflate builds the tree and passes it to bind. bind looks up each child
 * by ID and throws NullPointerException naming the first one that is absent. rootView and root
 * refer to the same FrameLayout, because bind hands in one cast root for both.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class DefaultLoadingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Same object as rootView, since bind casts the given root view and passes it for both
   * parameters.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ProgressBar progressBar;

  public DefaultLoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout root, @NonNull TextView loadingText, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.root = root;
    this.loadingText = loadingText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the call returns the layout's own root rather than parent.
    // Attaching is done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      // The cast sits after the first lookup, so a missing content_layout is reported before a
      // wrong root type can raise ClassCastException.
      FrameLayout root = (FrameLayout) rootView;
      id = R.id.loading_text;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }
      id = R.id.progress_view;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      return new DefaultLoadingBinding((FrameLayout) rootView, contentLayout, root, loadingText,
          progressBar);
    }
    // id holds the ID whose lookup failed, so the message names exactly the view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
