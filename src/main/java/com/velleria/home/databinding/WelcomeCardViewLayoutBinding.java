/*
 * Holds the views of welcome_card_view_layout: a SimpleDraweeView plus title and subtitle
 * TextViews under a LinearLayout root. Callers inflate through either overload or bind an existing
 * tree. bind resolves card_img, sub_title and title in that order and throws on the first one
 * absent. The root is stored both as rootView and as content.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class WelcomeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView cardImg;

  /**
   * Not a child lookup: bind passes the root view here, so content and rootView are one object.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public WelcomeCardViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView cardImg, @NonNull LinearLayout content,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardImg = cardImg;
    this.content = content;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout params from parent; the later
   * addView attaches it and needs parent to be non-null.
   */
  @NonNull
  public static WelcomeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welcome_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_img;
      SimpleDraweeView cardImg = (SimpleDraweeView) rootView.findViewById(id);
      if (cardImg == null) {
        break missingId;
      }

      // The cast sits between lookups. With a root that is not a LinearLayout, a missing card_img
      // is still reported, but a missing sub_title or title is never reached because this cast
      // throws first.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new WelcomeCardViewLayoutBinding((LinearLayout) rootView, cardImg, content, subTitle,
          title);
    }
    // Built only after a break, from whichever id was last assigned before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
