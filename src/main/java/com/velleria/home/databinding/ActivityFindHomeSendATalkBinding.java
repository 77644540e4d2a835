/*
 * Gives typed access to the fourteen child views of the send-a-talk layout: an emoji text input
 * and its counter, identity and tag views, two toggle buttons with tip labels, a sync group, a
 * toolbar and a tips area. inflate parses the layout and passes its root to bind. bind resolves
 * every view by ID in a fixed order and throws on the first one missing, so it only returns
 * complete instances.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;

import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.ui.botton.WJToggleButton;
import com.velleria.home.R;
import com.velleria.home.views.FeedTalkIdentitytemView;
import com.velleria.home.views.FeedTalkTagItemView;

public final class ActivityFindHomeSendATalkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiEditText contentEt;

  @NonNull
  public final FeedTalkIdentitytemView identityLayout;

  @NonNull
  public final LinearLayout inputBgLayout;

  @NonNull
  public final TextView inputNumTips;

  /**
   * matchToggle and syncToggle share the type WJToggleButton. Swapping their IDs in bind would
   * still compile but would bind the wrong switch to each field.
   */
  @NonNull
  public final WJToggleButton matchToggle;

  @NonNull
  public final TextView publicTip;

  @NonNull
  public final FrameLayout syncLayout;

  @NonNull
  public final TextView syncTip;

  @NonNull
  public final WJToggleButton syncToggle;

  @NonNull
  public final FeedTalkTagItemView tagLayout;

  /**
   * Bound from the ID talk_toolbar, and looked up eleventh, after the content and toggle views.
   */
  @NonNull
  public final TitleBarLayout talkToolbar;

  @NonNull
  public final ImageView tipsArrow;

  @NonNull
  public final FrameLayout tipsLayout;

  @NonNull
  public final TextView tipsTv;

  public ActivityFindHomeSendATalkBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiEditText contentEt, @NonNull FeedTalkIdentitytemView identityLayout,
      @NonNull LinearLayout inputBgLayout, @NonNull TextView inputNumTips,
      @NonNull WJToggleButton matchToggle, @NonNull TextView publicTip,
      @NonNull FrameLayout syncLayout, @NonNull TextView syncTip, @NonNull WJToggleButton syncToggle,
      @NonNull FeedTalkTagItemView tagLayout, @NonNull TitleBarLayout talkToolbar,
      @NonNull ImageView tipsArrow, @NonNull FrameLayout tipsLayout, @NonNull TextView tipsTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.identityLayout = identityLayout;
    this.inputBgLayout = inputBgLayout;
    this.inputNumTips = inputNumTips;
    this.matchToggle = matchToggle;
    this.publicTip = publicTip;
    this.syncLayout = syncLayout;
    this.syncTip = syncTip;
    this.syncToggle = syncToggle;
    this.tagLayout = tagLayout;
    this.talkToolbar = talkToolbar;
    this.tipsArrow = tipsArrow;
    this.tipsLayout = tipsLayout;
    this.tipsTv = tipsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root carries no container-specific layout params and stays
   * detached.
   */
  @NonNull
  public static ActivityFindHomeSendATalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeSendATalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params, and attaching happens below. A null parent
    // with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_find_home_send_a_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeSendATalkBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to the view it could not find. If tips_arrow and tips_tv are both missing, tips_arrow is
    // reported because it is searched first.
    missingId: {
      id = R.id.content_et;
      // The search covers rootView and all its descendants, so the same content_et ID used in
      // another layout does not interfere.
      EmojiEditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.identity_layout;
      FeedTalkIdentitytemView identityLayout = rootView.findViewById(id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.input_bg_layout;
      LinearLayout inputBgLayout = rootView.findViewById(id);
      if (inputBgLayout == null) {
        break missingId;
      }

      id = R.id.input_num_tips;
      TextView inputNumTips = rootView.findViewById(id);
      if (inputNumTips == null) {
        break missingId;
      }

      id = R.id.match_toggle;
      WJToggleButton matchToggle = rootView.findViewById(id);
      if (matchToggle == null) {
        break missingId;
      }

      id = R.id.public_tip;
      TextView publicTip = rootView.findViewById(id);
      if (publicTip == null) {
        break missingId;
      }

      id = R.id.sync_layout;
      FrameLayout syncLayout = rootView.findViewById(id);
      if (syncLayout == null) {
        break missingId;
      }

      id = R.id.sync_tip;
      TextView syncTip = rootView.findViewById(id);
      if (syncTip == null) {
        break missingId;
      }

      id = R.id.sync_toggle;
      WJToggleButton syncToggle = rootView.findViewById(id);
      if (syncToggle == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FeedTalkTagItemView tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.talk_toolbar;
      TitleBarLayout talkToolbar = rootView.findViewById(id);
      if (talkToolbar == null) {
        break missingId;
      }

      id = R.id.tips_arrow;
      ImageView tipsArrow = rootView.findViewById(id);
      if (tipsArrow == null) {
        break missingId;
      }

      id = R.id.tips_layout;
      FrameLayout tipsLayout = rootView.findViewById(id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new ActivityFindHomeSendATalkBinding((LinearLayout) rootView, contentEt,
          identityLayout, inputBgLayout, inputNumTips, matchToggle, publicTip, syncLayout, syncTip,
          syncToggle, tagLayout, talkToolbar, tipsArrow, tipsLayout, tipsTv);
    }
    // Resolves the failing ID to its package:id/entry resource name, so the message names the view
    // instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
