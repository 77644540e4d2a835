/*
 * Wraps a LinearLayout-rooted list item that holds one FeedTableView found by ID. Both inflate
 * overloads build the layout and route its root through bind, which returns the holder or throws
 * if that view is absent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedTableView;

public final class FeedTableListItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedTableView feedTableView;

  public FeedTableListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FeedTableView feedTableView) {
    this.rootView = rootView;
    this.feedTableView = feedTableView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTableListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; use the three-argument form to get
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTableListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feed_table_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTableListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_table_view;
      // findViewById searches the root and all its descendants, so the view may sit at any depth
      // under the LinearLayout.
      FeedTableView feedTableView = rootView.findViewById(id);
      if (feedTableView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a wrong root type fails only once the
      // child is found.
      return new FeedTableListItemLayoutBinding((LinearLayout) rootView, feedTableView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
