/*
 * Binds the nine child views of the img_txt_diary_list_item_view_layout layout, held under a
 * FrameLayout root, to final fields: four date texts, the diary text, image and container, and the
 * mood text and icon. bind looks them up in a fixed order inside a labelled block. The first
 * failed lookup leaves the block, and its id becomes the resource name in the thrown exception.
 * The inflate overloads differ only in whether a parent supplies layout params and receives the
 * view.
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
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

public final class ImgTxtDiaryListItemViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView todayText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final EmojiTextView diaryContent;

  @NonNull
  public final SimpleDraweeView diaryImage;

  @NonNull
  public final LinearLayout diaryLayout;

  @NonNull
  public final TextView moodDesc;

  @NonNull
  public final ImageView moodImage;

  public ImgTxtDiaryListItemViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dayText, @NonNull TextView monthText, @NonNull TextView todayText,
      @NonNull TextView yearText, @NonNull EmojiTextView diaryContent,
      @NonNull SimpleDraweeView diaryImage, @NonNull LinearLayout diaryLayout,
      @NonNull TextView moodDesc, @NonNull ImageView moodImage) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.monthText = monthText;
    this.todayText = todayText;
    this.yearText = yearText;
    this.diaryContent = diaryContent;
    this.diaryImage = diaryImage;
    this.diaryLayout = diaryLayout;
    this.moodDesc = moodDesc;
    this.moodImage = moodImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgTxtDiaryListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgTxtDiaryListItemViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot stays false so inflate returns the
    // item root for bind, and attaching, if asked, happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.img_txt_diary_list_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgTxtDiaryListItemViewLayoutBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null: if date_day is found but date_month
      // is not, id was just set to date_month when the break happens, so the exception names
      // date_month and date_today onward are never checked.
      id = R.id.date_day;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.date_month;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.date_today;
      TextView todayText = rootView.findViewById(id);
      if (todayText == null) {
        break missingId;
      }

      id = R.id.date_year;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.diary_content_tv;
      EmojiTextView diaryContent = rootView.findViewById(id);
      if (diaryContent == null) {
        break missingId;
      }

      // findViewById infers its return type from the variable, so a view with this id that is not
      // a SimpleDraweeView throws ClassCastException here rather than taking the missing-id path.
      id = R.id.diary_img;
      SimpleDraweeView diaryImage = rootView.findViewById(id);
      if (diaryImage == null) {
        break missingId;
      }

      id = R.id.diary_layout;
      LinearLayout diaryLayout = rootView.findViewById(id);
      if (diaryLayout == null) {
        break missingId;
      }

      id = R.id.mood_des_tv;
      TextView moodDesc = rootView.findViewById(id);
      if (moodDesc == null) {
        break missingId;
      }

      id = R.id.mood_img;
      ImageView moodImage = rootView.findViewById(id);
      if (moodImage == null) {
        break missingId;
      }

      // Reaching this line means all nine lookups returned views; the cast then also requires the
      // layout's root to be a FrameLayout.
      return new ImgTxtDiaryListItemViewLayoutBinding((FrameLayout) rootView, dayText, monthText,
          todayText, yearText, diaryContent, diaryImage, diaryLayout, moodDesc, moodImage);
    }
    // Turns the integer id left by the failed lookup into its package:type/entry name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
