/*
 * Binds find_me_item_header_layout, a FrameLayout root holding two FrameLayout children reached
 * through myFavoriteLayout and myFeedListLayout. inflate loads the layout and defers to bind. bind
 * resolves both IDs under the root and, if either is absent, fails with that ID's resource name.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindMeItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout myFavoriteLayout;

  @NonNull
  public final FrameLayout myFeedListLayout;

  public FindMeItemHeaderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout myFavoriteLayout, @NonNull FrameLayout myFeedListLayout) {
    this.rootView = rootView;
    this.myFavoriteLayout = myFavoriteLayout;
    this.myFeedListLayout = myFeedListLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is the layout's FrameLayout. When attachToParent is true, the
    // parent must be non-null, because it receives the view through addView.
    View root = inflater.inflate(R.layout.find_me_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeItemHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // my_favorite_layout is checked before my_feed_list_layout, so if both are missing the message
    // names my_favorite_layout.
    missingId: {
      id = R.id.my_favorite_layout;
      FrameLayout myFavoriteLayout = rootView.findViewById(id);
      if (myFavoriteLayout == null) {
        break missingId;
      }

      id = R.id.my_feed_list_layout;
      FrameLayout myFeedListLayout = rootView.findViewById(id);
      if (myFeedListLayout == null) {
        break missingId;
      }

      // Both children are non-null here. The root cast is the last point that can fail, throwing
      // ClassCastException for a root that is not a FrameLayout.
      return new FindMeItemHeaderLayoutBinding((FrameLayout) rootView, myFavoriteLayout,
          myFeedListLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
