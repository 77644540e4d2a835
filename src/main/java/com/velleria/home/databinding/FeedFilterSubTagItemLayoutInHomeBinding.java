/*
 * Binds a layout whose root FrameLayout holds a single TextView. Either inflate overload turns the
 * layout resource into views and passes the root to bind. bind finds the title by ID and wraps the
 * root and the title in one holder with final fields. getRoot hands the root back so it can be
 * placed in a list or container.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FeedFilterSubTagItemLayoutInHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView subTagTitle;

  public FeedFilterSubTagItemLayoutInHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull TextView subTagTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.subTagTitle = subTagTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFilterSubTagItemLayoutInHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFilterSubTagItemLayoutInHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent shape the root's layout params
    // but still returns the inflated root, which bind needs, rather than the parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.feed_filter_sub_tag_item_layout_in_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFilterSubTagItemLayoutInHomeBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout fails with
    // ClassCastException, not the missing-ID error.
    FrameLayout _rootView = (FrameLayout) rootView;
    int id;
    missingId: {
      id = R.id.sub_tag_title;
      TextView subTagTitle = rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }

      // The same cast root is passed twice, so contentLayout and rootView are one object.
      return new FeedFilterSubTagItemLayoutInHomeBinding(_rootView, _rootView, subTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
