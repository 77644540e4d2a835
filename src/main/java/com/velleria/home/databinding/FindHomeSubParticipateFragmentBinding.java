/*
 * Binds the find_home_sub_participate_fragment layout, a LinearLayout root holding a RecyclerView
 * with id feed_recycler_view, to typed fields. inflate builds the views, optionally adds them to a
 * parent, and passes the root to bind, which returns a holder or throws, naming the id it could
 * not find.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class FindHomeSubParticipateFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind passes the cast root here rather than finding a child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView feedRecyclerView;

  public FindHomeSubParticipateFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull RecyclerView feedRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.feedRecyclerView = feedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeSubParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeSubParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.find_home_sub_participate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeSubParticipateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast first: a root that is not a LinearLayout throws ClassCastException before the
      // RecyclerView is looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.feed_recycler_view;
      RecyclerView feedRecyclerView = rootView.findViewById(id);
      if (feedRecyclerView == null) {
        break missingId;
      }

      return new FindHomeSubParticipateFragmentBinding((LinearLayout) rootView, container,
          feedRecyclerView);
    }
    // Only feed_recycler_view is checked, so it is the only name this message can hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
