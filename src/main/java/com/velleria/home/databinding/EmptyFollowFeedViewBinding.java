/*
 * Binds empty_follow_feed_view, a FrameLayout root holding one TextView looked up by goto_btn.
 * inflate builds the tree from the resource and calls bind. bind constructs the binding only when
 * the TextView is found, and otherwise throws NullPointerException naming that ID.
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

public final class EmptyFollowFeedViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gotoBtn;

  public EmptyFollowFeedViewBinding(@NonNull FrameLayout rootView, @NonNull TextView gotoBtn) {
    this.rootView = rootView;
    this.gotoBtn = gotoBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFollowFeedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFollowFeedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the result is the layout root and not parent. A true attachToParent then
    // relies on a non-null parent for addView.
    View root = inflater.inflate(R.layout.empty_follow_feed_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFollowFeedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored in id first, so the error message below can name this ID when the view is missing.
      id = R.id.goto_btn;
      TextView gotoBtn = rootView.findViewById(id);
      if (gotoBtn == null) {
        break missingId;
      }
      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new EmptyFollowFeedViewBinding((FrameLayout) rootView, gotoBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
