/*
 * Gives typed access to the activity_find_home_1v1_live_room_listh layout: a TitleBarLayout, a
 * RecyclerView and a SmartRefreshLayout under a LinearLayout root. inflate creates the views and
 * delegates to bind. bind resolves each child by ID and throws if any is absent, so every field of
 * a built binding is non-null.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityFindHome1v1LiveRoomListhBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout liveListToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  public ActivityFindHome1v1LiveRoomListhBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout liveListToolbar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.liveListToolbar = liveListToolbar;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityFindHome1v1LiveRoomListhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHome1v1LiveRoomListhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_home_1v1_live_room_listh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHome1v1LiveRoomListhBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Each lookup updates id before searching. When the search returns null, the break leaves that
    // ID in place for the error message.
    missingId: {
      id = R.id.live_list_toolbar;
      TitleBarLayout liveListToolbar = rootView.findViewById(id);
      if (liveListToolbar == null) {
        break missingId;
      }

      // This ID is spelled recyclerView in camel case, unlike the snake-case IDs around it. The
      // layout must use exactly this name or the lookup returns null.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new ActivityFindHome1v1LiveRoomListhBinding((LinearLayout) rootView, liveListToolbar,
          recyclerView, refreshView);
    }
    // The thrown message names the first child not found. For example, a layout without
    // refresh_view yields its resource name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
