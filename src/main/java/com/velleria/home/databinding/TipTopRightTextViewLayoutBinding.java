/*
 * Binds the tip_top_right_text_view_layout layout, a FrameLayout root containing a LinearLayout
 * container and a content TextView. bind fetches container and then content by id, and throws with
 * the name of the first one not found. inflate builds the tree, attaches it if asked, and calls
 * bind.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TipTopRightTextViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Resolved by R.id.container, so it is a view found under the root rather than the root itself;
   * this binding has no rootAlias field.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentText;

  public TipTopRightTextViewLayoutBinding(@NonNull FrameLayout root,
      @NonNull LinearLayout container, @NonNull TextView contentText) {
    this.root = root;
    this.container = container;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipTopRightTextViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // There are two lookups. If container is missing, the content_tv check never runs, so only
    // container is reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new TipTopRightTextViewLayoutBinding((FrameLayout) rootView, container, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TipTopRightTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipTopRightTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false. Attaching, when asked, is the
    // addView call that follows.
    View root = inflater.inflate(R.layout.tip_top_right_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
