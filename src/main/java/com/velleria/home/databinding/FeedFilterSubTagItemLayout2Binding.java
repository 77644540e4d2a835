/*
 * Binds the feed_filter_sub_tag_item_layout2 layout: its FrameLayout root, exposed both as
 * rootView and as container, and the subTagTitle TextView. bind casts the root, then looks up
 * sub_tag_title and throws with that ID's resource name if it is absent. The inflate overloads
 * inflate and delegate to bind.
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

public final class FeedFilterSubTagItemLayout2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root for both arguments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView subTagTitle;

  public FeedFilterSubTagItemLayout2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView subTagTitle) {
    this.rootView = rootView;
    this.container = container;
    this.subTagTitle = subTagTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedFilterSubTagItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedFilterSubTagItemLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_filter_sub_tag_item_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedFilterSubTagItemLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-ID error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.sub_tag_title;
      TextView subTagTitle = (TextView) rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }

      return new FeedFilterSubTagItemLayout2Binding(container, container, subTagTitle
          );
    }
    // Only sub_tag_title can be missing here, so id always holds that ID when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
