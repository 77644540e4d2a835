/*
 * Wraps the find_my_apply_list_item_view_layout layout in an object whose public final fields give
 * typed access to its CardView root and eleven child views. Callers either inflate the layout
 * through one of the two inflate overloads or pass an already inflated root to bind. Both routes
 * end in bind, which resolves every child by id and only then calls the constructor. The binding
 * holds only these references, so one instance belongs to one inflated view tree.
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

public final class FindMyApplyListItemViewLayoutBinding implements ViewBinding {
  /**
   * This is the inflated layout root, and getRoot returns this same object; bind fills it by
   * casting the view it was given.
   */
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
   * Only stores the references, with no lookup or check, so a caller using it directly must pass
   * views from one tree; bind is the route that verifies each child is present.
   */
  public FindMyApplyListItemViewLayoutBinding(@NonNull CardView rootView,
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
  public static FindMyApplyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMyApplyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // inflate returning the layout root rather than the parent; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.find_my_apply_list_item_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMyApplyListItemViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried;
    // e.g. if artist_name is found but avatar_artist is not, id stays R.id.avatar_artist, later
    // children are never searched and the message below names that resource.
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

      // Reached only when all eleven lookups succeed; the cast then requires the layout root to be
      // a CardView and otherwise throws ClassCastException.
      return new FindMyApplyListItemViewLayoutBinding((CardView) rootView, artistName, avatarArtist,
          bottomLayout, contentDes, createdTime, feedImgMark, groupBuilt, itemBgImg, publicIcon,
          subTagTitle, visitedNumTv);
    }
    // Runs only after a break, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
