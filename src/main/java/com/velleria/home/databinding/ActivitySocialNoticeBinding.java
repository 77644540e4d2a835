/*
 * Binds the activity_social_notice layout, whose root is a LinearLayout, to typed fields for a
 * RecyclerView, a SwipeRefreshLayout and a TitleBarLayout. inflate creates the tree and hands it
 * to bind, which looks up the three children by ID and passes them to the constructor. A missing
 * child stops binding with an exception naming its ID.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;

public final class ActivitySocialNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Refers to the same object as rootView; bind assigns the root here rather than searching for
   * it.
   */
  @NonNull
  public final LinearLayout socialNoticeLayout;

  @NonNull
  public final TitleBarLayout socialNoticeBar;

  public ActivitySocialNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView idRecyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout socialNoticeLayout, @NonNull TitleBarLayout socialNoticeBar) {
    this.rootView = rootView;
    this.idRecyclerView = idRecyclerView;
    this.refreshLayout = refreshLayout;
    this.socialNoticeLayout = socialNoticeLayout;
    this.socialNoticeBar = socialNoticeBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySocialNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySocialNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's root itself; it is added to parent by hand
    // only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_social_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySocialNoticeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_recycler_view;
      RecyclerView idRecyclerView = rootView.findViewById(id);
      if (idRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so this step can never trigger the missing-ID path,
      // and it leaves id untouched because the next lookup sets id again first.
      LinearLayout socialNoticeLayout = (LinearLayout) rootView;

      id = R.id.social_notice_bar;
      TitleBarLayout socialNoticeBar = rootView.findViewById(id);
      if (socialNoticeBar == null) {
        break missingId;
      }

      return new ActivitySocialNoticeBinding((LinearLayout) rootView, idRecyclerView, refreshLayout,
          socialNoticeLayout, socialNoticeBar);
    }
    // id holds the last ID tried, which is the one that failed; for example, a missing
    // refresh_layout yields a message ending in id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
