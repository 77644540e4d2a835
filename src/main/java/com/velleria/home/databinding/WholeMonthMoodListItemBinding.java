/*
 * Binds one row of whole_month_mood_list_item, exposing seven child views and the LinearLayout
 * root as final fields. inflate creates the row and defers to bind, which finds each child by id
 * and fails fast on the first missing one. Nothing is cached between calls, so each bind runs a
 * fresh set of lookups on the tree it is given.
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

public final class WholeMonthMoodListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dateDayTv;

  @NonNull
  public final LinearLayout emptyTotal;

  @NonNull
  public final FrameLayout middleStatusItemBg;

  @NonNull
  public final TextView moodFaceDes;

  @NonNull
  public final ImageView moodFaceImg;

  @NonNull
  public final LinearLayout moodFaceTotal;

  @NonNull
  public final FrameLayout moodOuter;

  /**
   * The parameter order matches the order in which bind resolves the children. A child added to
   * the layout must be added to the fields, this constructor and bind together, or the new
   * argument would shift the others.
   */
  public WholeMonthMoodListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateDayTv, @NonNull LinearLayout emptyTotal,
      @NonNull FrameLayout middleStatusItemBg, @NonNull TextView moodFaceDes,
      @NonNull ImageView moodFaceImg, @NonNull LinearLayout moodFaceTotal,
      @NonNull FrameLayout moodOuter) {
    this.rootView = rootView;
    this.dateDayTv = dateDayTv;
    this.emptyTotal = emptyTotal;
    this.middleStatusItemBg = middleStatusItemBg;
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
  public static WholeMonthMoodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout params for that parent without
   * adding it, which leaves attaching to whoever holds the returned binding.
   */
  @NonNull
  public static WholeMonthMoodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.whole_month_mood_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups run in the order of the fields, and the first null leaves the block with id set
   * to that view's id. For example, if date_day_tv, empty_total and middle_status_item_bg resolve
   * but mood_face_des does not, the remaining three are never looked up and the exception names
   * mood_face_des.
   */
  @NonNull
  public static WholeMonthMoodListItemBinding bind(@NonNull View rootView) {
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

      id = R.id.middle_status_item_bg;
      FrameLayout middleStatusItemBg = (FrameLayout) rootView.findViewById(id);
      if (middleStatusItemBg == null) {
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

      // The cast happens only after every lookup has passed, so a missing child is reported even
      // when the root is not a LinearLayout.
      return new WholeMonthMoodListItemBinding((LinearLayout) rootView, dateDayTv, emptyTotal,
          middleStatusItemBg, moodFaceDes, moodFaceImg, moodFaceTotal, moodOuter);
    }
    // The resource name of the failing id, rather than the raw int, goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
