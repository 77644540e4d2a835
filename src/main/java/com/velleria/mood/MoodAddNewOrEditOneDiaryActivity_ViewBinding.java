/*
 * Wires MoodAddNewOrEditOneDiaryActivity to its layout. The constructor first looks up fourteen
 * views into the activity's own fields, then attaches a click listener to eleven views that
 * forwards each tap to an activity method, keeping each clicked view in a field here. unbind()
 * undoes both steps and can run only once after binding; a second call throws. Some handlers are
 * shared: the edit button and the content text both enter edit mode, and the mood image and mood
 * text both open the mood choice.
 */
package com.velleria.mood;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.emoji.widget.EmojiEditText;
import androidx.emoji.widget.EmojiTextView;
import com.facebook.drawee.view.SimpleDraweeView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.home.R;

/**
 * Binds the screen's views by id and its click handlers; unbind clears them again.
 */
public class MoodAddNewOrEditOneDiaryActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind(), which is how a repeated unbind is detected.
   */
  public MoodAddNewOrEditOneDiaryActivity target;

  /**
   * Each view_ field keeps one clickable view so unbind() can detach its listener later; these are
   * separate from the activity's own fields.
   */
  public View view_mood_add_one_diary_back;

  public View view_mood_add_one_diary_edit;

  public View view_mood_diary_add_one_content_tv;

  public View view_mood_diary_add_one_insert_close_img;

  public View view_mood_add_one_diary_mood_img;

  public View view_mood_add_one_diary_mood_des;

  public View view_mood_diary_add_one_insert_tv;

  public View view_mood_diary_add_one_delete;

  public View view_mood_add_one_diary_save;

  public View view_mood_add_one_diary_weather;

  public View view_mood_diary_add_one_share;

  /**
   * Binds against the activity window's decor view, so every id is searched for in the whole
   * window.
   */
  @UiThread
  public MoodAddNewOrEditOneDiaryActivity_ViewBinding(MoodAddNewOrEditOneDiaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root to search explicitly. Field lookups run first, then click listeners are
   * attached.
   */
  @UiThread
  public MoodAddNewOrEditOneDiaryActivity_ViewBinding(final MoodAddNewOrEditOneDiaryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type. A layout change therefore fails here at bind time rather than as a null
    // later.
    target.mWeatherImg = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_weather_img, "field 'mWeatherImg'", ImageView.class);
    target.mWeatherTv = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_weather_des, "field 'mWeatherTv'", TextView.class);
    target.mMoodImgView = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_mood_img, "field 'mMoodImgView'", ImageView.class);
    target.mMoodDesView = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_mood_des, "field 'mMoodDesView'", TextView.class);
    target.mDiaryImgDeleteView = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_insert_close_img, "field 'mDiaryImgDeleteView'", ImageView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_date, "field 'mDateTv'", TextView.class);
    target.mDiaryContentTv = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_content_tv, "field 'mDiaryContentTv'", EmojiTextView.class);
    target.mDiaryContentEv = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_content_ev, "field 'mDiaryContentEv'", EmojiEditText.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_control_layout, "field 'mControlLayout'", LinearLayout.class);
    target.mSaveBtn = Utils.findRequiredViewAsType(source, R.id.mood_add_one_diary_save, "field 'mSaveBtn'", TextView.class);
    target.mDiaryImgView = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_insert_img, "field 'mDiaryImgView'", SimpleDraweeView.class);
    target.mDiaryImgLayoutView = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_insert_img_layout, "field 'mDiaryImgLayoutView'", FrameLayout.class);
    target.mInsertImgTv = Utils.findRequiredViewAsType(source, R.id.mood_diary_add_one_insert_tv, "field 'mInsertImgTv'", TextView.class);
    target.mBarTitle = Utils.findRequiredViewAsType(source, R.id.mood_bar_title_tv, "field 'mBarTitle'", EmojiTextView.class);
    // The local view is reused for each clickable id; only the field copy survives for unbind().
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_back, "method 'backFinish'");
    view_mood_add_one_diary_back = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through. As a result, quick repeat taps on these views do not run two handlers back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_edit, "method 'changeToEditableMode'");
    view_mood_add_one_diary_edit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToEditableMode();
      }
    });
    // Tapping the shown content text enters edit mode exactly as the edit button does.
    view = Utils.findRequiredView(source, R.id.mood_diary_add_one_content_tv, "method 'changeToEditableMode'");
    view_mood_diary_add_one_content_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeToEditableMode();
      }
    });
    // The close icon on an inserted picture removes it through deleteInsertedOnePic.
    view = Utils.findRequiredView(source, R.id.mood_diary_add_one_insert_close_img, "method 'deleteInsertedOnePic'");
    view_mood_diary_add_one_insert_close_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteInsertedOnePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_mood_img, "method 'seleceMoodEmoji'");
    view_mood_add_one_diary_mood_img = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleceMoodEmoji();
      }
    });
    // The mood text opens the same mood choice as the mood image.
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_mood_des, "method 'seleceMoodEmoji'");
    view_mood_add_one_diary_mood_des = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seleceMoodEmoji();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_diary_add_one_insert_tv, "method 'insertOnePic'");
    view_mood_diary_add_one_insert_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.insertOnePic();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_diary_add_one_delete, "method 'deleteThisDiary'");
    view_mood_diary_add_one_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteThisDiary();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_save, "method 'addOrUpdateDiary'");
    view_mood_add_one_diary_save = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrUpdateDiary();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_add_one_diary_weather, "method 'addWeather'");
    view_mood_add_one_diary_weather = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addWeather();
      }
    });
    view = Utils.findRequiredView(source, R.id.mood_diary_add_one_share, "method 'shareThisDiary'");
    view_mood_diary_add_one_share = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareThisDiary();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoodAddNewOrEditOneDiaryActivity target = this.target;
    // Once target has been cleared, a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as cleared before the views are released.
    this.target = null;

    target.mWeatherImg = null;
    target.mWeatherTv = null;
    target.mMoodImgView = null;
    target.mMoodDesView = null;
    target.mDiaryImgDeleteView = null;
    target.mDateTv = null;
    target.mDiaryContentTv = null;
    target.mDiaryContentEv = null;
    target.mControlLayout = null;
    target.mSaveBtn = null;
    target.mDiaryImgView = null;
    target.mDiaryImgLayoutView = null;
    target.mInsertImgTv = null;
    target.mBarTitle = null;

    // Removing each listener drops the anonymous listener's reference to the activity before the
    // view field is nulled.
    view_mood_add_one_diary_back.setOnClickListener(null);
    view_mood_add_one_diary_back = null;
    view_mood_add_one_diary_edit.setOnClickListener(null);
    view_mood_add_one_diary_edit = null;
    view_mood_diary_add_one_content_tv.setOnClickListener(null);
    view_mood_diary_add_one_content_tv = null;
    view_mood_diary_add_one_insert_close_img.setOnClickListener(null);
    view_mood_diary_add_one_insert_close_img = null;
    view_mood_add_one_diary_mood_img.setOnClickListener(null);
    view_mood_add_one_diary_mood_img = null;
    view_mood_add_one_diary_mood_des.setOnClickListener(null);
    view_mood_add_one_diary_mood_des = null;
    view_mood_diary_add_one_insert_tv.setOnClickListener(null);
    view_mood_diary_add_one_insert_tv = null;
    view_mood_diary_add_one_delete.setOnClickListener(null);
    view_mood_diary_add_one_delete = null;
    view_mood_add_one_diary_save.setOnClickListener(null);
    view_mood_add_one_diary_save = null;
    view_mood_add_one_diary_weather.setOnClickListener(null);
    view_mood_add_one_diary_weather = null;
    view_mood_diary_add_one_share.setOnClickListener(null);
    view_mood_diary_add_one_share = null;
  }
}
