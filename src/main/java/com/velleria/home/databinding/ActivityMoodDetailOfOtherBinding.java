/*
 * Binds the nine child views of layout activity_mood_detail_of_other, plus its LinearLayout root,
 * to final typed fields. inflate creates the tree without attaching during inflation, optionally
 * adds it to a parent, and calls bind. bind looks up each child by ID in order. It throws a
 * NullPointerException naming the first absent ID, or else builds the binding. Its fields match
 * activity_mood_detail_of_mine's binding minus deleteLayout and shareLayout, so this layout needs
 * neither ID.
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

/**
 * A view binding class for the layout activity_mood_detail_of_other
 */
public final class ActivityMoodDetailOfOtherBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout; returned by getRoot.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final EmojiTextView barTitle;

  /**
   * Looked up under R.id.date_day_tv.
   */
  @NonNull
  public final TextView dateDayText;

  /**
   * Read-only text from R.id.diary_content_tv.
   */
  @NonNull
  public final EmojiTextView diaryContentText;

  /**
   * Fresco SimpleDraweeView from R.id.diary_img.
   */
  @NonNull
  public final SimpleDraweeView diaryImage;

  @NonNull
  public final TextView moodDesText;

  @NonNull
  public final ImageView moodImage;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final TextView weatherText;

  /**
   * Assigns the references without checks. bind supplies them only after confirming each lookup
   * returned a view.
   */
  public ActivityMoodDetailOfOtherBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout backIcon, @NonNull EmojiTextView barTitle,
      @NonNull TextView dateDayText, @NonNull EmojiTextView diaryContentText,
      @NonNull SimpleDraweeView diaryImage, @NonNull TextView moodDesText,
      @NonNull ImageView moodImage, @NonNull ImageView weatherImage,
      @NonNull TextView weatherText) {
    this.root = root;
    this.backIcon = backIcon;
    this.barTitle = barTitle;
    this.dateDayText = dateDayText;
    this.diaryContentText = diaryContentText;
    this.diaryImage = diaryImage;
    this.moodDesText = moodDesText;
    this.moodImage = moodImage;
    this.weatherImage = weatherImage;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMoodDetailOfOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the tree is built on its own with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodDetailOfOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the layout root, not the parent. Adding to a parent
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mood_detail_of_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodDetailOfOtherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after this block can name the missing
    // view. For example, a missing weather_tv is reported after eight lookups succeed.
    missingId: {
      id = R.id.back_icon;
      FrameLayout backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bar_title;
      EmojiTextView barTitle = rootView.findViewById(id);
      if (barTitle == null) {
        break missingId;
      }

      id = R.id.date_day_tv;
      TextView dateDayText = rootView.findViewById(id);
      if (dateDayText == null) {
        break missingId;
      }

      id = R.id.diary_content_tv;
      EmojiTextView diaryContentText = rootView.findViewById(id);
      if (diaryContentText == null) {
        break missingId;
      }

      id = R.id.diary_img;
      SimpleDraweeView diaryImage = rootView.findViewById(id);
      if (diaryImage == null) {
        break missingId;
      }

      id = R.id.mood_des_tv;
      TextView moodDesText = rootView.findViewById(id);
      if (moodDesText == null) {
        break missingId;
      }

      id = R.id.mood_img;
      ImageView moodImage = rootView.findViewById(id);
      if (moodImage == null) {
        break missingId;
      }

      id = R.id.weather_img;
      ImageView weatherImage = rootView.findViewById(id);
      if (weatherImage == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // All nine lookups succeeded. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityMoodDetailOfOtherBinding((LinearLayout) rootView, backIcon, barTitle,
          dateDayText, diaryContentText, diaryImage, moodDesText, moodImage, weatherImage,
          weatherText);
    }
    // Builds a readable resource name from the numeric ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
