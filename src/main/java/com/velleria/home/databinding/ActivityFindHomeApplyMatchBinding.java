/*
 * Binds the activity_find_home_apply_match layout to typed fields for a toolbar, a FrameLayout,
 * three TextViews and two project view classes, FeedTalkIdentitytemView and FeedTalkTagItemView.
 * The inflate overloads create the tree and call bind. bind resolves all seven children in order
 * and stops at the first missing ID. The constructor only stores references, so it trusts the
 * caller to pass the matching views when it is used directly.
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
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedTalkIdentitytemView;
import com.velleria.home.views.FeedTalkTagItemView;

public final class ActivityFindHomeApplyMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarLayout applyMatchToolbar;

  @NonNull
  public final FrameLayout chatWithLuren;

  @NonNull
  public final TextView chatWithZxs;

  @NonNull
  public final TextView freeTimeTip;

  /**
   * This field is typed as a project view class. If the layout declares a different class at
   * identity_layout, the assignment from findViewById in bind fails with ClassCastException
   * instead of returning null.
   */
  @NonNull
  public final FeedTalkIdentitytemView identityLayout;

  @NonNull
  public final TextView matchTitle;

  @NonNull
  public final FeedTalkTagItemView tagLayout;

  public ActivityFindHomeApplyMatchBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBarLayout applyMatchToolbar, @NonNull FrameLayout chatWithLuren,
      @NonNull TextView chatWithZxs, @NonNull TextView freeTimeTip,
      @NonNull FeedTalkIdentitytemView identityLayout, @NonNull TextView matchTitle,
      @NonNull FeedTalkTagItemView tagLayout) {
    this.rootView = rootView;
    this.applyMatchToolbar = applyMatchToolbar;
    this.chatWithLuren = chatWithLuren;
    this.chatWithZxs = chatWithZxs;
    this.freeTimeTip = freeTimeTip;
    this.identityLayout = identityLayout;
    this.matchTitle = matchTitle;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHomeApplyMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added to parent only when attachToParent is true. Passing true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityFindHomeApplyMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_home_apply_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeApplyMatchBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing ID is reported.
    int id;
    // Seven lookups run in field order. The first null breaks out with id naming that view, so for
    // example a missing match_title is reported even if tag_layout is also absent.
    missingId: {
      id = R.id.apply_match_toolbar;
      TitleBarLayout applyMatchToolbar = rootView.findViewById(id);
      if (applyMatchToolbar == null) {
        break missingId;
      }

      id = R.id.chat_with_luren;
      FrameLayout chatWithLuren = rootView.findViewById(id);
      if (chatWithLuren == null) {
        break missingId;
      }

      id = R.id.chat_with_zxs;
      TextView chatWithZxs = rootView.findViewById(id);
      if (chatWithZxs == null) {
        break missingId;
      }

      id = R.id.free_time_tip;
      TextView freeTimeTip = rootView.findViewById(id);
      if (freeTimeTip == null) {
        break missingId;
      }

      id = R.id.identity_layout;
      FeedTalkIdentitytemView identityLayout = rootView.findViewById(id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = rootView.findViewById(id);
      if (matchTitle == null) {
        break missingId;
      }

      // tag_layout is checked last. A layout that lacks only this view passes the six earlier
      // checks and still fails here.
      id = R.id.tag_layout;
      FeedTalkTagItemView tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, since it is cast before construction; the children
      // are passed as already typed by their lookups.
      return new ActivityFindHomeApplyMatchBinding((LinearLayout) rootView, applyMatchToolbar,
          chatWithLuren, chatWithZxs, freeTimeTip, identityLayout, matchTitle, tagLayout);
    }
    // getResourceName maps the failing ID to its full resource name for the message and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
