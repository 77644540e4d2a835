/*
 * Binds the add_group_relations_list_item layout so code that shows the row can reach its views
 * through final fields. inflate inflates the row without attaching it to the parent, adds it only
 * on request, and hands the root to bind. bind collects each child by id and stops at the first
 * absent one with a NullPointerException naming it; otherwise it builds a binding whose fields
 * cannot be reassigned. The container field is not a looked-up child but the root itself.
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

public final class AddGroupRelationsListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView consultIcon;

  /**
   * Holds the same LinearLayout as root, because bind assigns the root view to it.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FeedAvatarImageView feedAppliedHeader;

  @NonNull
  public final EmojiTextView feedAppliedNickText;

  @NonNull
  public final FrameLayout itemOuter;

  @NonNull
  public final SimpleDraweeView userLevel;

  public AddGroupRelationsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView consultIcon,
      @NonNull LinearLayout container, @NonNull FeedAvatarImageView feedAppliedHeader,
      @NonNull EmojiTextView feedAppliedNickText, @NonNull FrameLayout itemOuter,
      @NonNull SimpleDraweeView userLevel) {
    this.root = rootView;
    this.checkBox = checkBox;
    this.consultIcon = consultIcon;
    this.container = container;
    this.feedAppliedHeader = feedAppliedHeader;
    this.feedAppliedNickText = feedAppliedNickText;
    this.itemOuter = itemOuter;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddGroupRelationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGroupRelationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a caller passes the hosting list as parent with attachToParent false, the row gets
    // layout params from that list without being added to it, and the list does the adding itself.
    View root = inflater.inflate(R.layout.add_group_relations_list_item, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGroupRelationsListItemBinding bind(@NonNull View rootView) {
    int id;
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

      // This cast sits between the consult_icon and feed_applied_header lookups: a root that is
      // not a LinearLayout raises ClassCastException only after check_box and consult_icon are
      // found, and if either of them is missing, the missing-id error is raised first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.feed_applied_header;
      FeedAvatarImageView feedAppliedHeader = rootView.findViewById(id);
      if (feedAppliedHeader == null) {
        break missingId;
      }

      id = R.id.feed_applied_nick_tv;
      EmojiTextView feedAppliedNickText = rootView.findViewById(id);
      if (feedAppliedNickText == null) {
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

      // rootView is cast again here for root, and container already holds the same view, so both
      // fields reference one object.
      return new AddGroupRelationsListItemBinding((LinearLayout) rootView, checkBox, consultIcon,
          container, feedAppliedHeader, feedAppliedNickText, itemOuter, userLevel);
    }
    // The message carries the resource name of the id whose lookup broke out of the block, for
    // example one ending in "id/item_outer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
