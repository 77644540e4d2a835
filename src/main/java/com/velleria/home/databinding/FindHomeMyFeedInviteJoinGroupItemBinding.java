/*
 * Keeps typed references to the children of one item view tree rooted in a LinearLayout, so
 * callers can fill the row and read its check box without searching again. inflate builds the tree
 * from the layout and hands it to bind, which may also take an existing tree. bind searches six
 * children by id in a fixed order, keeps the root as one more reference, and passes the set to the
 * constructor only if every search succeeds, otherwise throwing with the first absent child's
 * name. getRoot returns the LinearLayout for a container.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindHomeMyFeedInviteJoinGroupItemBinding implements ViewBinding {
  /**
   * Top of the tree as passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView consultIcon;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FeedAvatarImageView feedAppliedHeader;

  @NonNull
  public final EmojiTextView feedAppliedNickTv;

  @NonNull
  public final FrameLayout itemOuter;

  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * Stores the references without checks; only bind ensures each one was found.
   */
  public FindHomeMyFeedInviteJoinGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView consultIcon,
      @NonNull LinearLayout rootLayout, @NonNull FeedAvatarImageView feedAppliedHeader,
      @NonNull EmojiTextView feedAppliedNickTv, @NonNull FrameLayout itemOuter,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.consultIcon = consultIcon;
    this.rootLayout = rootLayout;
    this.feedAppliedHeader = feedAppliedHeader;
    this.feedAppliedNickTv = feedAppliedNickTv;
    this.itemOuter = itemOuter;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeMyFeedInviteJoinGroupItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved, so the view has no parent
    // layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeMyFeedInviteJoinGroupItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root, not the parent, while the parent still
    // supplies layout params; the add below runs only on request.
    View root = inflater.inflate(R.layout.find_home_my_feed_invite_join_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeMyFeedInviteJoinGroupItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the first absent child and later
    // searches are skipped; a found view of another class throws ClassCastException at its typed
    // assignment.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // The cast runs after the check box and consult icon are found; a root that is not a
      // LinearLayout throws ClassCastException here before the header is searched.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.feed_applied_header;
      FeedAvatarImageView feedAppliedHeader = rootView.findViewById(id);
      if (feedAppliedHeader == null) {
        break missingId;
      }

      id = R.id.feed_applied_nick_tv;
      EmojiTextView feedAppliedNickTv = rootView.findViewById(id);
      if (feedAppliedNickTv == null) {
        break missingId;
      }

      id = R.id.item_outer;
      FrameLayout itemOuter = rootView.findViewById(id);
      if (itemOuter == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      return new FindHomeMyFeedInviteJoinGroupItemBinding((LinearLayout) rootView, checkBox,
          consultIcon, rootLayout, feedAppliedHeader, feedAppliedNickTv, itemOuter, userLevel);
    }
    // The message ends with the full resource name, in a form like package:id/check_box when the
    // check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
