/*
 * Gives typed access to the twelve children of a FrameLayout-rooted table layout. These are six
 * FeedTableItemView slots named by row (top, middle, bottom) and side (left, right), a
 * FrameLayout, a ConstraintLayout, two LinearLayouts and two emoji text views. Either inflate
 * overload builds the tree and passes its root to bind. bind looks each child up in alphabetical
 * order of ID and stops at the first absent one, so a holder is built only when all twelve exist.
 * Callers then reach the slots through final fields and the root through getRoot.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedTableItemView;

public final class FeedTableViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * One of six FeedTableItemView slots whose IDs differ only in row and side; bind requires all
   * six.
   */
  @NonNull
  public final FeedTableItemView bottomLeftItem;

  @NonNull
  public final FeedTableItemView bottomRightItem;

  @NonNull
  public final FrameLayout circleTableInnerLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FeedTableItemView middleLeftItem;

  @NonNull
  public final FeedTableItemView middleRightItem;

  /**
   * Despite the Tv suffix, this field and publicTableLableTv are bound as LinearLayout containers,
   * not TextViews.
   */
  @NonNull
  public final LinearLayout privateTableLableTv;

  @NonNull
  public final LinearLayout publicTableLableTv;

  @NonNull
  public final EmojiTextView tableLableTitleTv;

  @NonNull
  public final EmojiTextView tableLableTv;

  @NonNull
  public final FeedTableItemView topLeftItem;

  @NonNull
  public final FeedTableItemView topRightItem;

  /**
   * Arguments follow the same order as the lookups in bind, and every one is stored without
   * checks.
   */
  public FeedTableViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FeedTableItemView bottomLeftItem, @NonNull FeedTableItemView bottomRightItem,
      @NonNull FrameLayout circleTableInnerLayout, @NonNull ConstraintLayout container,
      @NonNull FeedTableItemView middleLeftItem, @NonNull FeedTableItemView middleRightItem,
      @NonNull LinearLayout privateTableLableTv, @NonNull LinearLayout publicTableLableTv,
      @NonNull EmojiTextView tableLableTitleTv, @NonNull EmojiTextView tableLableTv,
      @NonNull FeedTableItemView topLeftItem, @NonNull FeedTableItemView topRightItem) {
    this.rootView = rootView;
    this.bottomLeftItem = bottomLeftItem;
    this.bottomRightItem = bottomRightItem;
    this.circleTableInnerLayout = circleTableInnerLayout;
    this.container = container;
    this.middleLeftItem = middleLeftItem;
    this.middleRightItem = middleRightItem;
    this.privateTableLableTv = privateTableLableTv;
    this.publicTableLableTv = publicTableLableTv;
    this.tableLableTitleTv = tableLableTitleTv;
    this.tableLableTv = tableLableTv;
    this.topLeftItem = topLeftItem;
    this.topRightItem = topRightItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params; attaching is left to addView so bind gets the
    // root, not the parent.
    View root = inflater.inflate(R.layout.feed_table_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedTableViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break keeps id at the failed lookup. If, say, both container and
    // top_left_item are absent, the message names container because it is checked first.
    missingId: {
      id = R.id.bottom_left_item;
      FeedTableItemView bottomLeftItem = rootView.findViewById(id);
      if (bottomLeftItem == null) {
        break missingId;
      }

      id = R.id.bottom_right_item;
      FeedTableItemView bottomRightItem = rootView.findViewById(id);
      if (bottomRightItem == null) {
        break missingId;
      }

      id = R.id.circle_table_inner_layout;
      FrameLayout circleTableInnerLayout = rootView.findViewById(id);
      if (circleTableInnerLayout == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.middle_left_item;
      FeedTableItemView middleLeftItem = rootView.findViewById(id);
      if (middleLeftItem == null) {
        break missingId;
      }

      id = R.id.middle_right_item;
      FeedTableItemView middleRightItem = rootView.findViewById(id);
      if (middleRightItem == null) {
        break missingId;
      }

      id = R.id.private_table_lable_tv;
      LinearLayout privateTableLableTv = rootView.findViewById(id);
      if (privateTableLableTv == null) {
        break missingId;
      }

      id = R.id.public_table_lable_tv;
      LinearLayout publicTableLableTv = rootView.findViewById(id);
      if (publicTableLableTv == null) {
        break missingId;
      }

      id = R.id.table_lable_title_tv;
      EmojiTextView tableLableTitleTv = rootView.findViewById(id);
      if (tableLableTitleTv == null) {
        break missingId;
      }

      id = R.id.table_lable_tv;
      EmojiTextView tableLableTv = rootView.findViewById(id);
      if (tableLableTv == null) {
        break missingId;
      }

      id = R.id.top_left_item;
      FeedTableItemView topLeftItem = rootView.findViewById(id);
      if (topLeftItem == null) {
        break missingId;
      }

      id = R.id.top_right_item;
      FeedTableItemView topRightItem = rootView.findViewById(id);
      if (topRightItem == null) {
        break missingId;
      }

      // The root cast is the last step, done only after all twelve lookups succeed.
      return new FeedTableViewLayoutBinding((FrameLayout) rootView, bottomLeftItem, bottomRightItem,
          circleTableInnerLayout, container, middleLeftItem, middleRightItem, privateTableLableTv,
          publicTableLableTv, tableLableTitleTv, tableLableTv, topLeftItem, topRightItem);
    }
    // Resolves the failing integer ID to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
