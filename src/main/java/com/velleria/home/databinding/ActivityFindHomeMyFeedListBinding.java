/*
 * Keeps direct references to the views of the feed list layout so that callers avoid repeated
 * lookups. inflate parses the layout resource and passes the new root to bind, and bind can also
 * wrap a root inflated elsewhere. bind searches for each required child by ID in a fixed order and
 * throws on the first one that is absent. The object holds only final fields, and getRoot returns
 * the LinearLayout that bind received.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivityFindHomeMyFeedListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under the ID feed_list_toolbar, not under an ID named toolbar.
   */
  @NonNull
  public final TitleBarLayout toolbar;

  @NonNull
  public final TextView messageNumText;

  @NonNull
  public final FrameLayout newMsgNumLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public ActivityFindHomeMyFeedListBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout toolbar, @NonNull TextView messageNumText,
      @NonNull FrameLayout newMsgNumLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.messageNumText = messageNumText;
    this.newMsgNumLayout = newMsgNumLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHomeMyFeedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeMyFeedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params for that
    // parent without attaching the root. If attachToParent is true, parent must be non-null,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_find_home_my_feed_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeMyFeedListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first absent view. If
    // recycler_view and refresh_layout are both missing, only recycler_view is reported.
    missingId: {
      id = R.id.feed_list_toolbar;
      TitleBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.message_num_tv;
      TextView messageNumText = rootView.findViewById(id);
      if (messageNumText == null) {
        break missingId;
      }

      id = R.id.new_msg_num_layout;
      FrameLayout newMsgNumLayout = rootView.findViewById(id);
      if (newMsgNumLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // lookup has succeeded.
      return new ActivityFindHomeMyFeedListBinding((LinearLayout) rootView, toolbar, messageNumText,
          newMsgNumLayout, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
