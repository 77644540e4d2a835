/*
 * Binds the eleven child views of layout activity_mood_detail_of_mine, plus its LinearLayout root,
 * to final typed fields. inflate builds the tree detached, adds it to a parent only on request,
 * and passes it to bind. bind resolves the children by ID in a fixed order. The first ID with no
 * view ends the lookups with a NullPointerException carrying that ID's resource name. Compared
 * with activity_mood_add_new's binding, it has no edit field, save control or weather layout, but
 * keeps deleteLayout and shareLayout.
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
 * A view binding class for the layout activity_mood_detail_of_mine
 */
public final class ActivityMoodDetailOfMineBinding implements ViewBinding {

  /**
   * The view given to bind, cast to LinearLayout; getRoot returns it.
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

  @NonNull
  public final FrameLayout deleteLayout;

  /**
   * A read-only EmojiTextView from R.id.diary_content_tv; this layout binds no edit field for the
   * diary content.
   */
  @NonNull
  public final EmojiTextView diaryContentText;

  /**
   * Fresco SimpleDraweeView found under R.id.diary_img.
   */
  @NonNull
  public final SimpleDraweeView diaryImage;

  /**
   * Looked up under R.id.mood_des_tv.
   */
  @NonNull
  public final TextView moodDesText;

  @NonNull
  public final ImageView moodImage;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final TextView weatherText;

  /**
   * Keeps the references unchecked; bind is the path that ensures each one was found before this
   * runs.
   */
  public ActivityMoodDetailOfMineBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout backIcon, @NonNull EmojiTextView barTitle,
      @NonNull TextView dateDayText, @NonNull FrameLayout deleteLayout,
      @NonNull EmojiTextView diaryContentText, @NonNull SimpleDraweeView diaryImage,
      @NonNull TextView moodDesText, @NonNull ImageView moodImage,
      @NonNull FrameLayout shareLayout, @NonNull ImageView weatherImage,
      @NonNull TextView weatherText) {
    this.root = root;
    this.backIcon = backIcon;
    this.barTitle = barTitle;
    this.dateDayText = dateDayText;
    this.deleteLayout = deleteLayout;
    this.diaryContentText = diaryContentText;
    this.diaryImage = diaryImage;
    this.moodDesText = moodDesText;
    this.moodImage = moodImage;
    this.shareLayout = shareLayout;
    this.weatherImage = weatherImage;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMoodDetailOfMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodDetailOfMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_mood_detail_of_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodDetailOfMineBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break leaves the missing view's ID in id. For
    // example, if share_layout were absent, the eight earlier lookups pass and the message names
    // share_layout.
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

      id = R.id.delete_layout;
      FrameLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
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

      id = R.id.share_layout;
      FrameLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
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

      // Reached only if all eleven children were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMoodDetailOfMineBinding((LinearLayout) rootView, backIcon, barTitle,
          dateDayText, deleteLayout, diaryContentText, diaryImage, moodDesText, moodImage,
          shareLayout, weatherImage, weatherText);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
