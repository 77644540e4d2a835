/*
 * Gives typed access to the tip_text_view_layout layout: a FrameLayout root holding a check
 * TextView, a close ImageView, an inner FrameLayout container and a content TextView. bind
 * resolves the four children by id in the order check, close, container, content, stopping at the
 * first missing one. The inflate overloads feed their freshly built root into it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class TipTextViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView checkButton;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Same object as root; bind fills both from the one rootView cast.
   */
  @NonNull
  public final FrameLayout rootAlias;

  /**
   * The container_inner FrameLayout nested under the root. It is distinct from rootAlias, which is
   * the root itself.
   */
  @NonNull
  public final FrameLayout containerInner;

  @NonNull
  public final TextView contentText;

  public TipTextViewLayoutBinding(@NonNull FrameLayout root, @NonNull TextView checkButton,
      @NonNull ImageView closeIcon, @NonNull FrameLayout rootAlias,
      @NonNull FrameLayout containerInner, @NonNull TextView contentText) {
    this.root = root;
    this.checkButton = checkButton;
    this.closeIcon = closeIcon;
    this.rootAlias = rootAlias;
    this.containerInner = containerInner;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TipTextViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.check_btn;
      TextView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      // The rootAlias cast sits between the close_icon and container_inner lookups and does not
      // touch id. A failure there is a ClassCastException, not the missing-view message.
      FrameLayout rootAlias = (FrameLayout) rootView;

      id = R.id.container_inner;
      FrameLayout containerInner = rootView.findViewById(id);
      if (containerInner == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      return new TipTextViewLayoutBinding((FrameLayout) rootView, checkButton, closeIcon, rootAlias,
          containerInner, contentText);
    }
    // Maps the last id set before the break to its full resource name; for example, close_icon
    // when the ImageView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TipTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipTextViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_text_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
