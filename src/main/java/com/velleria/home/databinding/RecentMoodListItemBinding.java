/*
 * Binds the recent_mood_list_item layout, whose LinearLayout root holds a date text, an
 * empty-state group with its text, a mood face group with image and description, two edit images
 * and two frames. bind looks up ten ids in a fixed order and throws naming the first one missing.
 * The eleventh field, containerLayout, is the root itself, and bind passes that same view as
 * rootView too.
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
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;

public final class RecentMoodListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateDayTv;

  @NonNull
  public final LinearLayout emptyTotal;

  @NonNull
  public final TextView emptyTv;

  /**
   * Filled from the root, not from a child id, so after bind it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final FrameLayout middleStatusItemBg;

  @NonNull
  public final ImageView modifyEditImg;

  /**
   * Bound from id modify_edit_img_2. The field name drops the underscore before the digit, so the
   * layout id must keep it.
   */
  @NonNull
  public final ImageView modifyEditImg2;

  @NonNull
  public final TextView moodFaceDes;

  @NonNull
  public final ImageView moodFaceImg;

  @NonNull
  public final LinearLayout moodFaceTotal;

  @NonNull
  public final FrameLayout moodOuter;

  /**
   * modifyEditImg and modifyEditImg2 share a type and sit side by side, so swapping them compiles
   * but binds each field to the other's view.
   */
  public RecentMoodListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateDayTv,
      @NonNull LinearLayout emptyTotal, @NonNull TextView emptyTv,
      @NonNull LinearLayout containerLayout, @NonNull FrameLayout middleStatusItemBg,
      @NonNull ImageView modifyEditImg, @NonNull ImageView modifyEditImg2,
      @NonNull TextView moodFaceDes, @NonNull ImageView moodFaceImg,
      @NonNull LinearLayout moodFaceTotal, @NonNull FrameLayout moodOuter) {
    this.rootView = rootView;
    this.dateDayTv = dateDayTv;
    this.emptyTotal = emptyTotal;
    this.emptyTv = emptyTv;
    this.containerLayout = containerLayout;
    this.middleStatusItemBg = middleStatusItemBg;
    this.modifyEditImg = modifyEditImg;
    this.modifyEditImg2 = modifyEditImg2;
    this.moodFaceDes = moodFaceDes;
    this.moodFaceImg = moodFaceImg;
    this.moodFaceTotal = moodFaceTotal;
    this.moodOuter = moodOuter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentMoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentMoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the item take layout params from that parent, while
    // attachment is left to the code below.
    View root = inflater.inflate(R.layout.recent_mood_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentMoodListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_day_tv;
      TextView dateDayTv = (TextView) rootView.findViewById(id);
      if (dateDayTv == null) {
        break missingId;
      }

      id = R.id.empty_total;
      LinearLayout emptyTotal = (LinearLayout) rootView.findViewById(id);
      if (emptyTotal == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      TextView emptyTv = (TextView) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // The root is cast after three lookups. A missing date_day_tv is therefore reported before a
      // root that is not a LinearLayout would raise ClassCastException.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.middle_status_item_bg;
      FrameLayout middleStatusItemBg = (FrameLayout) rootView.findViewById(id);
      if (middleStatusItemBg == null) {
        break missingId;
      }

      id = R.id.modify_edit_img;
      ImageView modifyEditImg = (ImageView) rootView.findViewById(id);
      if (modifyEditImg == null) {
        break missingId;
      }

      id = R.id.modify_edit_img_2;
      ImageView modifyEditImg2 = (ImageView) rootView.findViewById(id);
      if (modifyEditImg2 == null) {
        break missingId;
      }

      id = R.id.mood_face_des;
      TextView moodFaceDes = (TextView) rootView.findViewById(id);
      if (moodFaceDes == null) {
        break missingId;
      }

      id = R.id.mood_face_img;
      ImageView moodFaceImg = (ImageView) rootView.findViewById(id);
      if (moodFaceImg == null) {
        break missingId;
      }

      id = R.id.mood_face_total;
      LinearLayout moodFaceTotal = (LinearLayout) rootView.findViewById(id);
      if (moodFaceTotal == null) {
        break missingId;
      }

      id = R.id.mood_outer;
      FrameLayout moodOuter = (FrameLayout) rootView.findViewById(id);
      if (moodOuter == null) {
        break missingId;
      }

      // containerLayout goes in twice, as the root and as the containerLayout field.
      return new RecentMoodListItemBinding(containerLayout, dateDayTv, emptyTotal, emptyTv,
          containerLayout, middleStatusItemBg, modifyEditImg, modifyEditImg2, moodFaceDes,
          moodFaceImg, moodFaceTotal, moodOuter);
    }
    // If both mood_face_img and mood_outer were absent, id holds R.id.mood_face_img, the earlier
    // one, and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
