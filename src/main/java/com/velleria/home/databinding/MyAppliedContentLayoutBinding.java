/*
 * Binds the my_applied_content_layout layout, a LinearLayout holding a TextView, an EmojiTextView,
 * an ImageView, an inner LinearLayout, another TextView and a FeedAvatarImageView. bind is the
 * single construction path: inflate funnels into it, and it resolves six children by ID in order,
 * throwing on the first absent one. Unlike the other fields, rootLayout is not looked up; it is
 * the root itself, so rootView and rootLayout always refer to the same object.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class MyAppliedContentLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from an ID lookup.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView lastTimeRecord;

  @NonNull
  public final EmojiTextView myContentApplied;

  @NonNull
  public final ImageView myDianZanImg;

  @NonNull
  public final LinearLayout myDianZanLayout;

  @NonNull
  public final TextView myDianZanNum;

  @NonNull
  public final FeedAvatarImageView myHeader;

  public MyAppliedContentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView lastTimeRecord,
      @NonNull EmojiTextView myContentApplied, @NonNull ImageView myDianZanImg,
      @NonNull LinearLayout myDianZanLayout, @NonNull TextView myDianZanNum,
      @NonNull FeedAvatarImageView myHeader) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.lastTimeRecord = lastTimeRecord;
    this.myContentApplied = myContentApplied;
    this.myDianZanImg = myDianZanImg;
    this.myDianZanLayout = myDianZanLayout;
    this.myDianZanNum = myDianZanNum;
    this.myHeader = myHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyAppliedContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyAppliedContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_applied_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyAppliedContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose top-level view is not a LinearLayout
      // fails with ClassCastException rather than the missing-view exception below.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.last_time_record;
      TextView lastTimeRecord = rootView.findViewById(id);
      if (lastTimeRecord == null) {
        break missingId;
      }

      id = R.id.my_content_applied;
      EmojiTextView myContentApplied = rootView.findViewById(id);
      if (myContentApplied == null) {
        break missingId;
      }

      id = R.id.my_dian_zan_img;
      ImageView myDianZanImg = rootView.findViewById(id);
      if (myDianZanImg == null) {
        break missingId;
      }

      id = R.id.my_dian_zan_layout;
      LinearLayout myDianZanLayout = rootView.findViewById(id);
      if (myDianZanLayout == null) {
        break missingId;
      }

      // The ID is my_dian_zan_num_tv while the field is myDianZanNum, so renaming the ID in the
      // layout means changing this reference, not the field name.
      id = R.id.my_dian_zan_num_tv;
      TextView myDianZanNum = rootView.findViewById(id);
      if (myDianZanNum == null) {
        break missingId;
      }

      id = R.id.my_header;
      FeedAvatarImageView myHeader = rootView.findViewById(id);
      if (myHeader == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rootLayout, matching the
      // constructor's parameter order.
      return new MyAppliedContentLayoutBinding((LinearLayout) rootView, rootLayout, lastTimeRecord,
          myContentApplied, myDianZanImg, myDianZanLayout, myDianZanNum, myHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
