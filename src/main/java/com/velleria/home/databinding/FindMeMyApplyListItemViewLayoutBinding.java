/*
 * Collects typed references to the fifteen named children of a CardView-rooted list item layout,
 * so that filling one item means field access instead of repeated searches. inflate creates the
 * layout without attaching it through the inflater, optionally adds it to the parent, and calls
 * bind. bind walks the ids in a fixed order, and the first one absent from the tree ends the walk
 * with a NullPointerException carrying its resource name; if all are present, the constructor
 * records them, with the root, in final fields that do not change afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindMeMyApplyListItemViewLayoutBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to CardView and returned unchanged by getRoot, whose CardView
   * return type narrows the one declared by ViewBinding.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView artistName;

  @NonNull
  public final FeedAvatarImageView avatarArtist;

  @NonNull
  public final TextView contentDes;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final TextView groupBuilt;

  @NonNull
  public final SimpleDraweeView itemBgImage;

  @NonNull
  public final FrameLayout itemBgRing;

  @NonNull
  public final ImageView publicIcon;

  @NonNull
  public final TextView subTagTitle;

  @NonNull
  public final FrameLayout tableLayout;

  @NonNull
  public final FeedAvatarImageView topOneAvatar;

  @NonNull
  public final FeedAvatarImageView topThreeAvatar;

  @NonNull
  public final FeedAvatarImageView topTwoAvatar;

  @NonNull
  public final TextView visitedNumText;

  /**
   * Parameters follow lookup order, not numeric order: topThreeAvatar comes before topTwoAvatar,
   * so a direct caller passing the avatars as one, two, three would store the second and third in
   * swapped fields.
   */
  public FindMeMyApplyListItemViewLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView artistName, @NonNull FeedAvatarImageView avatarArtist,
      @NonNull TextView contentDes, @NonNull LinearLayout contentLayout,
      @NonNull TextView createdTime, @NonNull TextView groupBuilt,
      @NonNull SimpleDraweeView itemBgImage, @NonNull FrameLayout itemBgRing,
      @NonNull ImageView publicIcon, @NonNull TextView subTagTitle,
      @NonNull FrameLayout tableLayout, @NonNull FeedAvatarImageView topOneAvatar,
      @NonNull FeedAvatarImageView topThreeAvatar, @NonNull FeedAvatarImageView topTwoAvatar,
      @NonNull TextView visitedNumText) {
    this.rootView = rootView;
    this.artistName = artistName;
    this.avatarArtist = avatarArtist;
    this.contentDes = contentDes;
    this.contentLayout = contentLayout;
    this.createdTime = createdTime;
    this.groupBuilt = groupBuilt;
    this.itemBgImage = itemBgImage;
    this.itemBgRing = itemBgRing;
    this.publicIcon = publicIcon;
    this.subTagTitle = subTagTitle;
    this.tableLayout = tableLayout;
    this.topOneAvatar = topOneAvatar;
    this.topThreeAvatar = topThreeAvatar;
    this.topTwoAvatar = topTwoAvatar;
    this.visitedNumText = visitedNumText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FindMeMyApplyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout_ attributes are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindMeMyApplyListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_me_my_apply_list_item_view_layout, parent, false);
    if (attachToParent) {
      // addView runs only after inflation with attachToRoot false, because inflating attached
      // would return the parent and make bind cast it to CardView; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindMeMyApplyListItemViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    TextView artistName;
    FeedAvatarImageView avatarArtist;
    TextView contentDes;
    LinearLayout contentLayout;
    TextView createdTime;
    TextView groupBuilt;
    SimpleDraweeView itemBgImage;
    FrameLayout itemBgRing;
    ImageView publicIcon;
    TextView subTagTitle;
    FrameLayout tableLayout;
    FeedAvatarImageView topOneAvatar;
    FeedAvatarImageView topThreeAvatar;
    FeedAvatarImageView topTwoAvatar;
    TextView visitedNumText;

    int id;
    missingId: {
      // Each lookup searches the tree under rootView, and id is overwritten before it, so a break
      // leaves id naming the failed view; if only visited_num_Tv is absent, all fourteen earlier
      // lookups succeed and the message names that id.
      id = R.id.artist_name;
      artistName = (TextView) rootView.findViewById(id);
      if (artistName == null) {
        break missingId;
      }

      id = R.id.avatar_artist;
      avatarArtist = (FeedAvatarImageView) rootView.findViewById(id);
      if (avatarArtist == null) {
        break missingId;
      }

      id = R.id.content_des;
      contentDes = (TextView) rootView.findViewById(id);
      if (contentDes == null) {
        break missingId;
      }

      id = R.id.content_layout;
      contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.created_time;
      createdTime = (TextView) rootView.findViewById(id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.group_built;
      groupBuilt = (TextView) rootView.findViewById(id);
      if (groupBuilt == null) {
        break missingId;
      }

      id = R.id.item_bg_img;
      itemBgImage = (SimpleDraweeView) rootView.findViewById(id);
      if (itemBgImage == null) {
        break missingId;
      }

      id = R.id.item_bg_ring;
      itemBgRing = (FrameLayout) rootView.findViewById(id);
      if (itemBgRing == null) {
        break missingId;
      }

      id = R.id.public_icon;
      // A view found under public_icon that is not an ImageView fails here with
      // ClassCastException, not with the missing-view message below; the null check only covers
      // absence.
      publicIcon = (ImageView) rootView.findViewById(id);
      if (publicIcon == null) {
        break missingId;
      }

      id = R.id.sub_tag_title;
      subTagTitle = (TextView) rootView.findViewById(id);
      if (subTagTitle == null) {
        break missingId;
      }

      id = R.id.table_layout;
      tableLayout = (FrameLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.top_one_avatar;
      topOneAvatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (topOneAvatar == null) {
        break missingId;
      }

      id = R.id.top_three_avatar;
      topThreeAvatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (topThreeAvatar == null) {
        break missingId;
      }

      id = R.id.top_two_avatar;
      topTwoAvatar = (FeedAvatarImageView) rootView.findViewById(id);
      if (topTwoAvatar == null) {
        break missingId;
      }

      id = R.id.visited_num_Tv;
      visitedNumText = (TextView) rootView.findViewById(id);
      if (visitedNumText == null) {
        break missingId;
      }

      return new FindMeMyApplyListItemViewLayoutBinding((CardView) rootView, artistName, avatarArtist,
          contentDes, contentLayout, createdTime, groupBuilt, itemBgImage, itemBgRing, publicIcon,
          subTagTitle, tableLayout, topOneAvatar, topThreeAvatar, topTwoAvatar, visitedNumText);
    }
    // Reached only through a break, since the block ends in a return; id then holds the failed
    // lookup's id, which getResourceName turns into a readable name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
