/*
 * Gives typed access to the find_home_feed_list_item_view_layout tree, whose root is a CardView.
 * inflate builds the tree, and bind resolves fifteen children by id in the order the fields are
 * declared, plus container, which is the root itself. The first id that findViewById cannot
 * resolve stops the search and becomes the subject of a NullPointerException. So a returned
 * binding has every field set, and callers need no null checks on its views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindHomeFeedListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView adImg;

  @NonNull
  public final EmojiTextView artistName;

  /**
   * Typed as FeedAvatarImageView, so a view of another class under avatar_artist raises
   * ClassCastException in bind, not the missing-view exception.
   */
  @NonNull
  public final FeedAvatarImageView avatarArtist;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final AppCompatImageView consultIcon;

  /**
   * This is the same object as rootView; bind sets it from the root cast instead of a lookup.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final EmojiTextView contentDes;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final SimpleDraweeView feedImg;

  @NonNull
  public final SimpleDraweeView labelImg;

  @NonNull
  public final LinearLayout newReplayMarks;

  @NonNull
  public final ImageView publicIcon;

  @NonNull
  public final AppCompatImageView sexIcon;

  @NonNull
  public final TextView subTagTitle;

  @NonNull
  public final SimpleDraweeView userLevel;

  @NonNull
  public final TextView visitedNumTv;

  public FindHomeFeedListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView adImg, @NonNull EmojiTextView artistName,
      @NonNull FeedAvatarImageView avatarArtist, @NonNull FrameLayout bottomLayout,
      @NonNull AppCompatImageView consultIcon, @NonNull CardView container,
      @NonNull EmojiTextView contentDes, @NonNull TextView createdTime,
      @NonNull SimpleDraweeView feedImg, @NonNull SimpleDraweeView labelImg,
      @NonNull LinearLayout newReplayMarks, @NonNull ImageView publicIcon,
      @NonNull AppCompatImageView sexIcon, @NonNull TextView subTagTitle,
      @NonNull SimpleDraweeView userLevel, @NonNull TextView visitedNumTv) {
    this.rootView = rootView;
    this.adImg = adImg;
    this.artistName = artistName;
    this.avatarArtist = avatarArtist;
    this.bottomLayout = bottomLayout;
    this.consultIcon = consultIcon;
    this.container = container;
    this.contentDes = contentDes;
    this.createdTime = createdTime;
    this.feedImg = feedImg;
    this.labelImg = labelImg;
    this.newReplayMarks = newReplayMarks;
    this.publicIcon = publicIcon;
    this.sexIcon = sexIcon;
    this.subTagTitle = subTagTitle;
    this.userLevel = userLevel;
    this.visitedNumTv = visitedNumTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeFeedListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root CardView keeps no layout params from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeFeedListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. The real attach is
    // the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.find_home_feed_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeFeedListItemViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id first, so a break leaves id on the failing view. For
    // example, if label_img is absent, id holds R.id.label_img and the six lookups after it are
    // skipped.
    missingId: {
      id = R.id.ad_img;
      SimpleDraweeView adImg = rootView.findViewById(id);
      if (adImg == null) {
        break missingId;
      }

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
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // This cast sits in the middle of the sequence. A root that is not a CardView surfaces as
      // ClassCastException only after the first five lookups succeed; if an earlier view is
      // missing, the NullPointerException comes first.
      CardView container = (CardView) rootView;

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

      id = R.id.feed_img;
      SimpleDraweeView feedImg = rootView.findViewById(id);
      if (feedImg == null) {
        break missingId;
      }

      id = R.id.label_img;
      SimpleDraweeView labelImg = rootView.findViewById(id);
      if (labelImg == null) {
        break missingId;
      }

      id = R.id.new_replay_marks;
      LinearLayout newReplayMarks = rootView.findViewById(id);
      if (newReplayMarks == null) {
        break missingId;
      }

      id = R.id.public_icon;
      ImageView publicIcon = rootView.findViewById(id);
      if (publicIcon == null) {
        break missingId;
      }

      id = R.id.sex_icon;
      AppCompatImageView sexIcon = rootView.findViewById(id);
      if (sexIcon == null) {
        break missingId;
      }

      id = R.id.sub_tag_title;
      TextView subTagTitle = rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }

      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // The id must match visited_num_Tv with exactly that capitalisation, because resource names
      // are case-sensitive.
      id = R.id.visited_num_Tv;
      TextView visitedNumTv = rootView.findViewById(id);
      if (visitedNumTv == null) {
        break missingId;
      }

      return new FindHomeFeedListItemViewLayoutBinding((CardView) rootView, adImg, artistName,
          avatarArtist, bottomLayout, consultIcon, container, contentDes, createdTime, feedImg,
          labelImg, newReplayMarks, publicIcon, sexIcon, subTagTitle, userLevel, visitedNumTv);
    }
    // Reached only by break. The recorded id is turned into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
