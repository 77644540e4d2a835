/*
 * Binds the nineteen child views of layout activity_mood_add_new, plus its LinearLayout root, to
 * final typed fields. Either inflate overload builds the tree without attaching it during
 * inflation, optionally adds it to a parent, then calls bind. bind resolves each view by ID in a
 * fixed order and stops at the first ID with no matching view, throwing a NullPointerException
 * that names it. Only when all lookups succeed does it call the constructor. The binding holds
 * plain references, so a field reads from whatever view tree it was bound to for as long as the
 * binding is kept.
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
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

/**
 * A view binding class for the layout activity_mood_add_new
 */
public final class ActivityMoodAddNewBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this reference.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * A FrameLayout, not an image view, so any icon it shows is a child of this container.
   */
  @NonNull
  public final FrameLayout backIcon;

  @NonNull
  public final EmojiTextView barTitle;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout controlLayout;

  /**
   * Looked up under R.id.date_day_tv.
   */
  @NonNull
  public final TextView dateDayText;

  @NonNull
  public final ImageView deleteImgIcon;

  @NonNull
  public final FrameLayout deleteLayout;

  /**
   * Editable field from R.id.diary_content_ev; its read-only counterpart diaryContentText below
   * comes from R.id.diary_content_tv, and both exist in the same tree.
   */
  @NonNull
  public final EmojiEditText diaryContentEdit;

  @NonNull
  public final EmojiTextView diaryContentText;

  /**
   * A Fresco SimpleDraweeView from R.id.diary_img; diaryImageLayout is the separate FrameLayout
   * under R.id.diary_img_layout.
   */
  @NonNull
  public final SimpleDraweeView diaryImage;

  @NonNull
  public final FrameLayout diaryImageLayout;

  /**
   * Looked up under R.id.insert_pic.
   */
  @NonNull
  public final TextView insertPicText;

  @NonNull
  public final TextView moodDesText;

  @NonNull
  public final ImageView moodImage;

  /**
   * A TextView from R.id.save_btn rather than a Button, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final FrameLayout shareLayout;

  @NonNull
  public final ImageView weatherImage;

  @NonNull
  public final LinearLayout weatherLayout;

  @NonNull
  public final TextView weatherText;

  /**
   * Stores the references exactly as given. The NonNull annotations are not checked at runtime, so
   * only bind guarantees every field refers to a found view. Parameter order must match the call
   * at the end of bind.
   */
  public ActivityMoodAddNewBinding(@NonNull LinearLayout root, @NonNull FrameLayout backIcon,
      @NonNull EmojiTextView barTitle, @NonNull FrameLayout container,
      @NonNull LinearLayout controlLayout, @NonNull TextView dateDayText,
      @NonNull ImageView deleteImgIcon, @NonNull FrameLayout deleteLayout,
      @NonNull EmojiEditText diaryContentEdit, @NonNull EmojiTextView diaryContentText,
      @NonNull SimpleDraweeView diaryImage, @NonNull FrameLayout diaryImageLayout,
      @NonNull TextView insertPicText, @NonNull TextView moodDesText, @NonNull ImageView moodImage,
      @NonNull TextView saveButton, @NonNull FrameLayout shareLayout,
      @NonNull ImageView weatherImage, @NonNull LinearLayout weatherLayout,
      @NonNull TextView weatherText) {
    this.root = root;
    this.backIcon = backIcon;
    this.barTitle = barTitle;
    this.container = container;
    this.controlLayout = controlLayout;
    this.dateDayText = dateDayText;
    this.deleteImgIcon = deleteImgIcon;
    this.deleteLayout = deleteLayout;
    this.diaryContentEdit = diaryContentEdit;
    this.diaryContentText = diaryContentText;
    this.diaryImage = diaryImage;
    this.diaryImageLayout = diaryImageLayout;
    this.insertPicText = insertPicText;
    this.moodDesText = moodDesText;
    this.moodImage = moodImage;
    this.saveButton = saveButton;
    this.shareLayout = shareLayout;
    this.weatherImage = weatherImage;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMoodAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoodAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own root instead of the parent, which bind
    // needs. Setting attachToParent to true with a null parent would reach addView on null.
    View root = inflater.inflate(R.layout.activity_mood_add_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoodAddNewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so when a null result breaks out of this block, id still
    // names the view that was missing. For example, a tree lacking save_btn fails after fifteen
    // successful lookups and reports save_btn.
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

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.control_layout;
      LinearLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.date_day_tv;
      TextView dateDayText = rootView.findViewById(id);
      if (dateDayText == null) {
        break missingId;
      }

      id = R.id.delete_img_icon;
      ImageView deleteImgIcon = rootView.findViewById(id);
      if (deleteImgIcon == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      FrameLayout deleteLayout = rootView.findViewById(id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.diary_content_ev;
      EmojiEditText diaryContentEdit = rootView.findViewById(id);
      if (diaryContentEdit == null) {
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

      id = R.id.diary_img_layout;
      FrameLayout diaryImageLayout = rootView.findViewById(id);
      if (diaryImageLayout == null) {
        break missingId;
      }

      id = R.id.insert_pic;
      TextView insertPicText = rootView.findViewById(id);
      if (insertPicText == null) {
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

      id = R.id.save_btn;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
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

      id = R.id.weather_layout;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_tv;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }

      // Runs only after all nineteen lookups return non-null. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityMoodAddNewBinding((LinearLayout) rootView, backIcon, barTitle, container,
          controlLayout, dateDayText, deleteImgIcon, deleteLayout, diaryContentEdit, diaryContentText,
          diaryImage, diaryImageLayout, insertPicText, moodDesText, moodImage, saveButton,
          shareLayout, weatherImage, weatherLayout, weatherText);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
