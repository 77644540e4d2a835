/*
 * Gives typed access to the twenty-one child views of the send-a-talk-b layout: an avatar and name
 * label, an emoji text input with its counter, image insert and remove views, status views, a sync
 * checkbox group and a tag view. Callers get an instance from inflate, which parses the layout and
 * delegates to bind, or from bind on a root they already have. bind checks every required child in
 * a fixed order and never builds a partly filled object, so every field is non-null when bind
 * returns.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.FeedTalkTagItemView;

public final class ActivityFindHomeSendATalkBBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FeedAvatarImageView avatar;

  /**
   * Bound from the ID back_icon, so the field name and the layout ID differ.
   */
  @NonNull
  public final FrameLayout backIconLayout;

  /**
   * Bound from the ID change_tigger, and that spelling must match the layout exactly for bind to
   * find the view.
   */
  @NonNull
  public final LinearLayout changeTiggerLayout;

  @NonNull
  public final EmojiEditText contentEt;

  @NonNull
  public final LinearLayout inputBgLayout;

  @NonNull
  public final TextView inputNumTips;

  @NonNull
  public final SimpleDraweeView insertPic;

  @NonNull
  public final FrameLayout insertPicLayout;

  @NonNull
  public final FrameLayout insertPicOuterLayout;

  @NonNull
  public final LinearLayout insertPicShow;

  /**
   * An EmojiTextView rather than a plain TextView, bound from the ID name.
   */
  @NonNull
  public final EmojiTextView name;

  @NonNull
  public final ImageView pageTitleLeftIcon;

  @NonNull
  public final ImageView publicStatusImg;

  @NonNull
  public final FrameLayout publicStatusLayout;

  @NonNull
  public final TextView publicStatusTv;

  @NonNull
  public final ImageView removeImg;

  @NonNull
  public final TextView sendBtn;

  /**
   * A CheckBox bound from sync_my_home_checkbox. bind requires it together with syncMyHomeLayout
   * and syncMyHomeTv, so all three IDs must exist in the layout.
   */
  @NonNull
  public final CheckBox syncMyHomeCheckbox;

  @NonNull
  public final FrameLayout syncMyHomeLayout;

  @NonNull
  public final TextView syncMyHomeTv;

  @NonNull
  public final FeedTalkTagItemView tagLayout;

  public ActivityFindHomeSendATalkBBinding(@NonNull LinearLayout rootView,
      @NonNull FeedAvatarImageView avatar, @NonNull FrameLayout backIconLayout,
      @NonNull LinearLayout changeTiggerLayout, @NonNull EmojiEditText contentEt,
      @NonNull LinearLayout inputBgLayout, @NonNull TextView inputNumTips,
      @NonNull SimpleDraweeView insertPic, @NonNull FrameLayout insertPicLayout,
      @NonNull FrameLayout insertPicOuterLayout, @NonNull LinearLayout insertPicShow,
      @NonNull EmojiTextView name, @NonNull ImageView pageTitleLeftIcon,
      @NonNull ImageView publicStatusImg, @NonNull FrameLayout publicStatusLayout,
      @NonNull TextView publicStatusTv, @NonNull ImageView removeImg, @NonNull TextView sendBtn,
      @NonNull CheckBox syncMyHomeCheckbox, @NonNull FrameLayout syncMyHomeLayout,
      @NonNull TextView syncMyHomeTv, @NonNull FeedTalkTagItemView tagLayout) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backIconLayout = backIconLayout;
    this.changeTiggerLayout = changeTiggerLayout;
    this.contentEt = contentEt;
    this.inputBgLayout = inputBgLayout;
    this.inputNumTips = inputNumTips;
    this.insertPic = insertPic;
    this.insertPicLayout = insertPicLayout;
    this.insertPicOuterLayout = insertPicOuterLayout;
    this.insertPicShow = insertPicShow;
    this.name = name;
    this.pageTitleLeftIcon = pageTitleLeftIcon;
    this.publicStatusImg = publicStatusImg;
    this.publicStatusLayout = publicStatusLayout;
    this.publicStatusTv = publicStatusTv;
    this.removeImg = removeImg;
    this.sendBtn = sendBtn;
    this.syncMyHomeCheckbox = syncMyHomeCheckbox;
    this.syncMyHomeLayout = syncMyHomeLayout;
    this.syncMyHomeTv = syncMyHomeTv;
    this.tagLayout = tagLayout;
  }

  /**
   * Returns the root passed to the constructor, which is the same view that was inflated or handed
   * to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-specific layout params and is returned unattached.
   */
  @NonNull
  public static ActivityFindHomeSendATalkBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHomeSendATalkBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params that suit that
    // parent. When attachToParent is true, the parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_find_home_send_a_talk_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHomeSendATalkBBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null the break leaves id
    // holding that view's ID for the error message. Lookups run from avatar to tag_layout, so if
    // both name and send_btn are absent, only name is reported.
    missingId: {
      id = R.id.avatar;
      // findViewById searches rootView and its descendants, so IDs that also appear in the other
      // send-a-talk layout, such as content_et or tag_layout, resolve only within this tree.
      FeedAvatarImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      FrameLayout backIconLayout = rootView.findViewById(id);
      if (backIconLayout == null) {
        break missingId;
      }

      id = R.id.change_tigger;
      LinearLayout changeTiggerLayout = rootView.findViewById(id);
      if (changeTiggerLayout == null) {
        break missingId;
      }

      id = R.id.content_et;
      EmojiEditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.input_bg_layout;
      LinearLayout inputBgLayout = rootView.findViewById(id);
      if (inputBgLayout == null) {
        break missingId;
      }

      id = R.id.input_num_tips;
      TextView inputNumTips = rootView.findViewById(id);
      if (inputNumTips == null) {
        break missingId;
      }

      id = R.id.insert_pic;
      SimpleDraweeView insertPic = rootView.findViewById(id);
      if (insertPic == null) {
        break missingId;
      }

      id = R.id.insert_pic_layout;
      FrameLayout insertPicLayout = rootView.findViewById(id);
      if (insertPicLayout == null) {
        break missingId;
      }

      id = R.id.insert_pic_outer_layout;
      FrameLayout insertPicOuterLayout = rootView.findViewById(id);
      if (insertPicOuterLayout == null) {
        break missingId;
      }

      id = R.id.insert_pic_show;
      LinearLayout insertPicShow = rootView.findViewById(id);
      if (insertPicShow == null) {
        break missingId;
      }

      id = R.id.name;
      EmojiTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.page_title_left_icon;
      ImageView pageTitleLeftIcon = rootView.findViewById(id);
      if (pageTitleLeftIcon == null) {
        break missingId;
      }

      id = R.id.public_status_img;
      ImageView publicStatusImg = rootView.findViewById(id);
      if (publicStatusImg == null) {
        break missingId;
      }

      id = R.id.public_status_layout;
      FrameLayout publicStatusLayout = rootView.findViewById(id);
      if (publicStatusLayout == null) {
        break missingId;
      }

      id = R.id.public_status_tv;
      TextView publicStatusTv = rootView.findViewById(id);
      if (publicStatusTv == null) {
        break missingId;
      }

      id = R.id.remove_img;
      ImageView removeImg = rootView.findViewById(id);
      if (removeImg == null) {
        break missingId;
      }

      id = R.id.send_btn;
      TextView sendBtn = rootView.findViewById(id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.sync_my_home_checkbox;
      CheckBox syncMyHomeCheckbox = rootView.findViewById(id);
      if (syncMyHomeCheckbox == null) {
        break missingId;
      }

      id = R.id.sync_my_home_layout;
      FrameLayout syncMyHomeLayout = rootView.findViewById(id);
      if (syncMyHomeLayout == null) {
        break missingId;
      }

      id = R.id.sync_my_home_tv;
      TextView syncMyHomeTv = rootView.findViewById(id);
      if (syncMyHomeTv == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      FeedTalkTagItemView tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException even
      // when every child was found.
      return new ActivityFindHomeSendATalkBBinding((LinearLayout) rootView, avatar, backIconLayout,
          changeTiggerLayout, contentEt, inputBgLayout, inputNumTips, insertPic, insertPicLayout,
          insertPicOuterLayout, insertPicShow, name, pageTitleLeftIcon, publicStatusImg,
          publicStatusLayout, publicStatusTv, removeImg, sendBtn, syncMyHomeCheckbox,
          syncMyHomeLayout, syncMyHomeTv, tagLayout);
    }
    // getResourceName turns the numeric ID into its package:id/entry name, so the message ends in
    // a readable name such as id/send_btn instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so any caller that handles a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
