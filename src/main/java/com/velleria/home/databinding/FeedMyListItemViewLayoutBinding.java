/*
 * Holds typed references to the eleven named child views of a CardView-rooted list item, so
 * callers fill the item without repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and passes its root to bind. bind finds each child by ID in a fixed
 * order and either returns a holder with all of them or throws at the first one absent. Fields are
 * final and set once in the constructor, and getRoot returns the card for adding to a list or
 * parent.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FeedMyListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EmojiTextView artistName;

  @NonNull
  public final FeedAvatarImageView avatarArtist;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final EmojiTextView contentDes;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final ImageView feedImgMark;

  @NonNull
  public final TextView groupBuilt;

  @NonNull
  public final SimpleDraweeView itemBgImg;

  @NonNull
  public final ImageView publicIcon;

  @NonNull
  public final TextView subTagTitle;

  @NonNull
  public final TextView visitedNumTv;

  /**
   * Stores views that are already found and checks nothing, so a caller that skips bind must
   * supply matching views itself.
   */
  public FeedMyListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull EmojiTextView artistName, @NonNull FeedAvatarImageView avatarArtist,
      @NonNull LinearLayout bottomLayout, @NonNull EmojiTextView contentDes,
      @NonNull TextView createdTime, @NonNull ImageView feedImgMark, @NonNull TextView groupBuilt,
      @NonNull SimpleDraweeView itemBgImg, @NonNull ImageView publicIcon,
      @NonNull TextView subTagTitle, @NonNull TextView visitedNumTv) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.avatarArtist = avatarArtist;
    this.bottomLayout = bottomLayout;
    this.contentDes = contentDes;
    this.createdTime = createdTime;
    this.feedImgMark = feedImgMark;
    this.groupBuilt = groupBuilt;
    this.itemBgImg = itemBgImg;
    this.publicIcon = publicIcon;
    this.subTagTitle = subTagTitle;
    this.visitedNumTv = visitedNumTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedMyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attachment: the root comes back detached and without layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedMyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; attachment is done separately below so
    // bind still receives the item root.
    View root = inflater.inflate(R.layout.feed_my_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedMyListItemViewLayoutBinding bind(@NonNull View rootView) {
    // id is written before each lookup so that, when a lookup yields null and the block is left,
    // id still names the view that was missing. For example, if artist_name is found but
    // avatar_artist is absent, the message names avatar_artist and the later nine IDs are never
    // checked.
    int id;
    missingId: {
      id = R.id.artist_name;
      EmojiTextView artistName = rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.avatar_artist;
      FeedAvatarImageView avatarArtist = rootView.findViewById(id);
      if (avatarArtist == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.content_des;
      EmojiTextView contentDes = rootView.findViewById(id);
      if (contentDes == null) {
        break missingId;
      }

      id = R.id.created_time;
      TextView createdTime = rootView.findViewById(id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.feed_img_mark;
      ImageView feedImgMark = rootView.findViewById(id);
      if (feedImgMark == null) {
        break missingId;
      }

      id = R.id.group_built;
      TextView groupBuilt = rootView.findViewById(id);
      if (groupBuilt == null) {
        break missingId;
      }

      id = R.id.item_bg_img;
      SimpleDraweeView itemBgImg = rootView.findViewById(id);
      if (itemBgImg == null) {
        break missingId;
      }

      id = R.id.public_icon;
      ImageView publicIcon = rootView.findViewById(id);
      if (publicIcon == null) {
        break missingId;
      }

      id = R.id.sub_tag_title;
      TextView subTagTitle = rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }

      id = R.id.visited_num_Tv;
      TextView visitedNumTv = rootView.findViewById(id);
      if (visitedNumTv == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a root of another type
      // surfaces as ClassCastException, not the missing-ID error.
      return new FeedMyListItemViewLayoutBinding((CardView) rootView, artistName, avatarArtist,
          bottomLayout, contentDes, createdTime, feedImgMark, groupBuilt, itemBgImg, publicIcon,
          subTagTitle, visitedNumTv);
    }
    // Reached only through a break. getResourceName turns the integer ID into the resource's
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced; it marks a layout
    // that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
