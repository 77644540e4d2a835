/*
 * Wraps one inflated feed list item, a CardView holding name, avatar, text, time, image, icon and
 * counter views, in a holder with one typed field per view. The inflate overloads create the
 * layout, optionally add it to a parent, and pass its root to bind, which finds each child by id
 * in a fixed order. bind either returns a holder whose fields are all non-null or throws, naming
 * the first id it could not find.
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

public final class FindHomeParticiFeedListItemViewLayoutBinding implements ViewBinding {
  /**
   * Root of the item and the value getRoot returns; bind also passes this same object as card.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EmojiTextView artistName;

  @NonNull
  public final FeedAvatarImageView avatarArtist;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final AppCompatImageView consultIcon;

  /**
   * Not a separate child: bind stores the root CardView here, so card and rootView refer to one
   * view whenever the holder comes from bind.
   */
  @NonNull
  public final CardView card;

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
  public final TextView subTagTitle;

  @NonNull
  public final SimpleDraweeView userLevel;

  @NonNull
  public final TextView visitedNumTv;

  /**
   * Only stores the references and checks nothing, so non-null fields are assured only for holders
   * built by bind.
   */
  public FindHomeParticiFeedListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull EmojiTextView artistName, @NonNull FeedAvatarImageView avatarArtist,
      @NonNull FrameLayout bottomLayout, @NonNull AppCompatImageView consultIcon,
      @NonNull CardView card, @NonNull EmojiTextView contentDes, @NonNull TextView createdTime,
      @NonNull SimpleDraweeView feedImg, @NonNull SimpleDraweeView labelImg,
      @NonNull LinearLayout newReplayMarks, @NonNull ImageView publicIcon,
      @NonNull TextView subTagTitle, @NonNull SimpleDraweeView userLevel,
      @NonNull TextView visitedNumTv) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.avatarArtist = avatarArtist;
    this.bottomLayout = bottomLayout;
    this.consultIcon = consultIcon;
    this.card = card;
    this.contentDes = contentDes;
    this.createdTime = createdTime;
    this.feedImg = feedImg;
    this.labelImg = labelImg;
    this.newReplayMarks = newReplayMarks;
    this.publicIcon = publicIcon;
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
  public static FindHomeParticiFeedListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to derive layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeParticiFeedListItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which still lets parent shape the root's layout
    // params; the add, if any, happens in the next step.
    View root = inflater.inflate(R.layout.find_home_partici_feed_list_item_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeParticiFeedListItemViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order the fields are declared, so when several views are absent the one
    // reported is the earliest in this sequence.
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
      FrameLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.consult_icon;
      AppCompatImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a CardView throws
      // ClassCastException here, before any later lookup runs.
      CardView card = (CardView) rootView;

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

      id = R.id.visited_num_Tv;
      TextView visitedNumTv = rootView.findViewById(id);
      if (visitedNumTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups found a view.
      return new FindHomeParticiFeedListItemViewLayoutBinding((CardView) rootView, artistName,
          avatarArtist, bottomLayout, consultIcon, card, contentDes, createdTime, feedImg,
          labelImg, newReplayMarks, publicIcon, subTagTitle, userLevel, visitedNumTv);
    }
    // id still holds the value set just before the failing lookup, and getResourceName turns it
    // into the package:type/entry name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
