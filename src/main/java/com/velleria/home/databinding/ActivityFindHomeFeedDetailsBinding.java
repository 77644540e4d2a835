/*
 * Binds a second feed details layout by holding a typed reference to each required view of a
 * FrameLayout-rooted hierarchy, built through inflate or directly through bind. bind finds each
 * view by id in order and throws with the first missing id's name. Unlike the other lookups, one
 * field is taken from the root itself rather than searched for. Every field is final once
 * constructed.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class ActivityFindHomeFeedDetailsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout atLayout;

  /**
   * Holds the same object as rootView, since bind assigns the cast root to it rather than looking
   * it up; changes made through either field affect the one view.
   */
  @NonNull
  public final FrameLayout BackToBottom;

  /**
   * Typed as RelativeLayout, so a layout that declares feed_toolbar as another view type fails at
   * the assignment in bind with ClassCastException rather than through the missing-id path.
   */
  @NonNull
  public final RelativeLayout feedToolbar;

  @NonNull
  public final FrameLayout idLayout;

  @NonNull
  public final FeedAvatarImageView identityAvatar;

  @NonNull
  public final EmojiEditText inputEditText;

  @NonNull
  public final LinearLayout inputEnableLayout;

  @NonNull
  public final RecyclerView privateListLayout;

  /**
   * publicListLayout is a ViewPager whereas privateListLayout is a RecyclerView, so the two need
   * different adapter types; they are bound independently.
   */
  @NonNull
  public final ViewPager publicListLayout;

  @NonNull
  public final FrameLayout sendLayout;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final LinearLayout toolbarLeftGroup;

  @NonNull
  public final LinearLayout toolbarRightGroup;

  @NonNull
  public final ImageView toolbarRightIcon1;

  @NonNull
  public final ImageView toolbarRightIcon2;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Only assigns; when called from bind, both rootView and BackToBottom receive the same root
   * view.
   */
  public ActivityFindHomeFeedDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout atLayout, @NonNull FrameLayout BackToBottom,
      @NonNull RelativeLayout feedToolbar, @NonNull FrameLayout idLayout,
      @NonNull FeedAvatarImageView identityAvatar, @NonNull EmojiEditText inputEditText,
      @NonNull LinearLayout inputEnableLayout, @NonNull RecyclerView privateListLayout,
      @NonNull ViewPager publicListLayout, @NonNull FrameLayout sendLayout,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout toolbarLeftGroup,
      @NonNull LinearLayout toolbarRightGroup, @NonNull ImageView toolbarRightIcon1,
      @NonNull ImageView toolbarRightIcon2, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.atLayout = atLayout;
    this.BackToBottom = BackToBottom;
    this.feedToolbar = feedToolbar;
    this.idLayout = idLayout;
    this.identityAvatar = identityAvatar;
    this.inputEditText = inputEditText;
    this.inputEnableLayout = inputEnableLayout;
    this.privateListLayout = privateListLayout;
    this.publicListLayout = publicListLayout;
    this.sendLayout = sendLayout;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLeftGroup = toolbarLeftGroup;
    this.toolbarRightGroup = toolbarRightGroup;
    this.toolbarRightIcon1 = toolbarRightIcon1;
    this.toolbarRightIcon2 = toolbarRightIcon2;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHomeFeedDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeFeedDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the result is the layout's root and the optional parent supplies only
    // layout parameters; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_home_feed_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeFeedDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each break leaves id at the last identifier tried, and the code after the block turns that
    // id into a resource name.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.at_layout;
      FrameLayout atLayout = rootView.findViewById(id);
      if (atLayout == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself becomes BackToBottom, so id keeps the value
      // for at_layout; if the root is not a FrameLayout, this cast throws ClassCastException
      // before any later view is searched.
      FrameLayout BackToBottom = (FrameLayout) rootView;

      id = R.id.feed_toolbar;
      RelativeLayout feedToolbar = rootView.findViewById(id);
      if (feedToolbar == null) {
        break missingId;
      }

      id = R.id.id_layout;
      FrameLayout idLayout = rootView.findViewById(id);
      if (idLayout == null) {
        break missingId;
      }

      id = R.id.identity_avatar;
      FeedAvatarImageView identityAvatar = rootView.findViewById(id);
      if (identityAvatar == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      EmojiEditText inputEditText = rootView.findViewById(id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_enable_layout;
      LinearLayout inputEnableLayout = rootView.findViewById(id);
      if (inputEnableLayout == null) {
        break missingId;
      }

      id = R.id.private_list_layout;
      RecyclerView privateListLayout = rootView.findViewById(id);
      if (privateListLayout == null) {
        break missingId;
      }

      id = R.id.public_list_layout;
      ViewPager publicListLayout = rootView.findViewById(id);
      if (publicListLayout == null) {
        break missingId;
      }

      id = R.id.send_layout;
      FrameLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_left_group;
      LinearLayout toolbarLeftGroup = rootView.findViewById(id);
      if (toolbarLeftGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_right_group;
      LinearLayout toolbarRightGroup = rootView.findViewById(id);
      if (toolbarRightGroup == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon1;
      ImageView toolbarRightIcon1 = rootView.findViewById(id);
      if (toolbarRightIcon1 == null) {
        break missingId;
      }

      id = R.id.toolbar_right_icon2;
      ImageView toolbarRightIcon2 = rootView.findViewById(id);
      if (toolbarRightIcon2 == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only after every lookup in the block succeeded; the root is passed twice, once
      // cast here as rootView and once through BackToBottom.
      return new ActivityFindHomeFeedDetailsBinding((FrameLayout) rootView, appBar, atLayout,
          BackToBottom, feedToolbar, idLayout, identityAvatar, inputEditText, inputEnableLayout,
          privateListLayout, publicListLayout, sendLayout, toolbarLayout, toolbarLeftGroup,
          toolbarRightGroup, toolbarRightIcon1, toolbarRightIcon2, toolbarTitle);
    }
    // For example, if app_bar and at_layout exist but feed_toolbar does not, id holds
    // R.id.feed_toolbar at the break, and the message names that id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
