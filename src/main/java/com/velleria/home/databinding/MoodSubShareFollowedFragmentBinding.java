/*
 * Binds the mood_sub_share_followed_fragment layout, whose FrameLayout root holds an inner
 * FrameLayout, a RecyclerView and a SwipeRefreshLayout, into a holder with one final field per
 * view. A caller inflates through inflate or binds a root it already has; in both cases bind finds
 * the three children by ID in order and only then builds the holder. If any ID is missing from the
 * tree the method throws, naming that ID, so no field is left null.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class MoodSubShareFollowedFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView idRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public MoodSubShareFollowedFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull RecyclerView idRecyclerview,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.idRecyclerview = idRecyclerview;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodSubShareFollowedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodSubShareFollowedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_sub_share_followed_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodSubShareFollowedFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // findViewById also checks rootView itself, so the container found here is whichever view in
      // the tree, root included, first carries this ID.
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.id_recyclerview;
      RecyclerView idRecyclerview = rootView.findViewById(id);
      if (idRecyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so the layout's top-level element must be one; otherwise
      // this throws ClassCastException.
      return new MoodSubShareFollowedFragmentBinding((FrameLayout) rootView, container,
          idRecyclerview, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
