/*
 * Keeps typed references to the children of one list-item view tree rooted in a CardView, so
 * callers reach each child without repeated searches. inflate turns the layout into a tree and
 * passes it to bind; bind may also be used on a tree that already exists. bind searches for eight
 * children by id in a fixed order and either hands all of them to the constructor or throws on the
 * first one absent. getRoot returns the card so a container can hold it.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.CountDownTextView;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindHomeLiveListItemViewLayoutBinding implements ViewBinding {
  /**
   * Top of the tree, stored as passed; getRoot returns it.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  @NonNull
  public final AppCompatImageView consultIcon;

  @NonNull
  public final CountDownTextView countDown;

  @NonNull
  public final TextView enterRoom;

  @NonNull
  public final SimpleDraweeView itemBgImg;

  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final EmojiTextView title;

  /**
   * Stores the views as given with no checks; bind is the path that ensures each one was found.
   */
  public FindHomeLiveListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull AppCompatImageView consultIcon,
      @NonNull CountDownTextView countDown, @NonNull TextView enterRoom,
      @NonNull SimpleDraweeView itemBgImg, @NonNull EmojiTextView name, @NonNull TextView time,
      @NonNull EmojiTextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.consultIcon = consultIcon;
    this.countDown = countDown;
    this.enterRoom = enterRoom;
    this.itemBgImg = itemBgImg;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeLiveListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have nothing to resolve against, so the
    // card has no parent layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeLiveListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the item root instead of the parent, while the
    // parent still shapes its layout params; the add below runs only when the caller asks.
    View root = inflater.inflate(R.layout.find_home_live_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeLiveListItemViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the first child not found; later
    // searches do not run, and a found view of the wrong class throws ClassCastException at its
    // typed assignment.
    missingId: {
      id = R.id.avatar;
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownTextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.enter_room;
      TextView enterRoom = rootView.findViewById(id);
      if (enterRoom == null) {
        break missingId;
      }

      id = R.id.item_bg_img;
      SimpleDraweeView itemBgImg = rootView.findViewById(id);
      if (itemBgImg == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      EmojiTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found; a root that is not a CardView
      // throws ClassCastException here, not the missing-view exception.
      return new FindHomeLiveListItemViewLayoutBinding((CardView) rootView, avatar, consultIcon,
          countDown, enterRoom, itemBgImg, name, time, title);
    }
    // For a tree lacking the avatar, the message ends with a full name in a form like
    // package:id/avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
