/*
 * Gives typed, final access to the views of voice_live_table_view_layout, whose root is a
 * FrameLayout. Six of the ten bound children are VoiceLiveTableItemView instances, placed at top,
 * middle and bottom on the left and right. The other four are an inner FrameLayout, a
 * ConstraintLayout and two EmojiTextViews. inflate builds the layout and bind resolves every child
 * by ID before the constructor stores the references.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.VoiceLiveTableItemView;

public final class VoiceLiveTableViewLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned unchanged by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VoiceLiveTableItemView bottomLeftItem;

  @NonNull
  public final VoiceLiveTableItemView bottomRightItem;

  @NonNull
  public final FrameLayout circleTableInnerLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VoiceLiveTableItemView middleLeftItem;

  @NonNull
  public final VoiceLiveTableItemView middleRightItem;

  /**
   * Bound from the ID table_lable_title_tv; the field name and the ID are spelled differently, and
   * only the ID decides which view is found.
   */
  @NonNull
  public final EmojiTextView tableLabelTitleTv;

  @NonNull
  public final EmojiTextView tableLabelTv;

  @NonNull
  public final VoiceLiveTableItemView topLeftItem;

  @NonNull
  public final VoiceLiveTableItemView topRightItem;

  /**
   * Assigns the references without checks; bind is the path that guarantees each one is non-null.
   */
  public VoiceLiveTableViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull VoiceLiveTableItemView bottomLeftItem,
      @NonNull VoiceLiveTableItemView bottomRightItem,
      @NonNull FrameLayout circleTableInnerLayout, @NonNull ConstraintLayout container,
      @NonNull VoiceLiveTableItemView middleLeftItem,
      @NonNull VoiceLiveTableItemView middleRightItem, @NonNull EmojiTextView tableLabelTitleTv,
      @NonNull EmojiTextView tableLabelTv, @NonNull VoiceLiveTableItemView topLeftItem,
      @NonNull VoiceLiveTableItemView topRightItem) {
    this.rootView = rootView;
    this.bottomLeftItem = bottomLeftItem;
    this.bottomRightItem = bottomRightItem;
    this.circleTableInnerLayout = circleTableInnerLayout;
    this.container = container;
    this.middleLeftItem = middleLeftItem;
    this.middleRightItem = middleRightItem;
    this.tableLabelTitleTv = tableLabelTitleTv;
    this.tableLabelTv = tableLabelTv;
    this.topLeftItem = topLeftItem;
    this.topRightItem = topRightItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoiceLiveTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are built from the root's layout_ attributes
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceLiveTableViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. When attachToParent is true, parent must be
    // non-null or addView throws, and that attachment happens before bind can fail.
    View root = inflater.inflate(R.layout.voice_live_table_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants in the order shown and returns a binding only if all ten
   * lookups succeed; the first missing view ends the search.
   */
  @NonNull
  public static VoiceLiveTableViewLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottom_left_item;
      // Each of the six item lookups casts to VoiceLiveTableItemView, so a view of another class
      // under one of those IDs throws ClassCastException.
      VoiceLiveTableItemView bottomLeftItem = rootView.findViewById(id);
      if (bottomLeftItem == null) {
        break missingId;
      }

      id = R.id.bottom_right_item;
      VoiceLiveTableItemView bottomRightItem = rootView.findViewById(id);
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
      VoiceLiveTableItemView middleLeftItem = rootView.findViewById(id);
      if (middleLeftItem == null) {
        break missingId;
      }

      id = R.id.middle_right_item;
      VoiceLiveTableItemView middleRightItem = rootView.findViewById(id);
      if (middleRightItem == null) {
        break missingId;
      }

      id = R.id.table_lable_title_tv;
      EmojiTextView tableLabelTitleTv = rootView.findViewById(id);
      if (tableLabelTitleTv == null) {
        break missingId;
      }

      id = R.id.table_lable_tv;
      EmojiTextView tableLabelTv = rootView.findViewById(id);
      if (tableLabelTv == null) {
        break missingId;
      }

      id = R.id.top_left_item;
      VoiceLiveTableItemView topLeftItem = rootView.findViewById(id);
      if (topLeftItem == null) {
        break missingId;
      }

      id = R.id.top_right_item;
      VoiceLiveTableItemView topRightItem = rootView.findViewById(id);
      if (topRightItem == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new VoiceLiveTableViewLayoutBinding((FrameLayout) rootView, bottomLeftItem,
          bottomRightItem, circleTableInnerLayout, container, middleLeftItem, middleRightItem,
          tableLabelTitleTv, tableLabelTv, topLeftItem, topRightItem);
    }
    // For example, if top_left_item and top_right_item are both absent, only id/top_left_item is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
