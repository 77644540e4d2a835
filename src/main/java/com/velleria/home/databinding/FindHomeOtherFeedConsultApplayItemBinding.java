/*
 * Holds typed references to the views of a list item whose root is a LinearLayout, covering the
 * text, image, avatar and layout views the item shows. inflate builds the item from its layout
 * resource and passes the root to bind. bind looks up eleven children by id in a fixed order and
 * stops at the first one that is absent. When built by bind, the root is stored twice, as root and
 * as container, and both fields point at the same LinearLayout.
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

import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public final class FindHomeOtherFeedConsultApplayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EmojiTextView atReplyContent;

  @NonNull
  public final FrameLayout atReplyLayout;

  /**
   * This view is not looked up by id: bind fills it with the root view itself, so it is the same
   * object as root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout dialogBg;

  @NonNull
  public final ImageView dianZanImg;

  @NonNull
  public final FrameLayout dianZanLayout;

  @NonNull
  public final TextView dianZanNumTv;

  @NonNull
  public final EmojiTextView feedAppliedApplyContent;

  @NonNull
  public final FeedAvatarImageView feedAppliedHeader;

  @NonNull
  public final EmojiTextView feedAppliedNickTv;

  @NonNull
  public final TextView feedAppliedTimeRecord;

  @NonNull
  public final LinearLayout replyLayout;

  /**
   * Stores the views as given; bind is the path that guarantees each one was found in the same
   * inflated item.
   */
  public FindHomeOtherFeedConsultApplayItemBinding(@NonNull LinearLayout root,
      @NonNull EmojiTextView atReplyContent, @NonNull FrameLayout atReplyLayout,
      @NonNull LinearLayout container, @NonNull FrameLayout dialogBg,
      @NonNull ImageView dianZanImg, @NonNull FrameLayout dianZanLayout,
      @NonNull TextView dianZanNumTv, @NonNull EmojiTextView feedAppliedApplyContent,
      @NonNull FeedAvatarImageView feedAppliedHeader, @NonNull EmojiTextView feedAppliedNickTv,
      @NonNull TextView feedAppliedTimeRecord, @NonNull LinearLayout replyLayout) {
    this.root = root;
    this.atReplyContent = atReplyContent;
    this.atReplyLayout = atReplyLayout;
    this.container = container;
    this.dialogBg = dialogBg;
    this.dianZanImg = dianZanImg;
    this.dianZanLayout = dianZanLayout;
    this.dianZanNumTv = dianZanNumTv;
    this.feedAppliedApplyContent = feedAppliedApplyContent;
    this.feedAppliedHeader = feedAppliedHeader;
    this.feedAppliedNickTv = feedAppliedNickTv;
    this.feedAppliedTimeRecord = feedAppliedTimeRecord;
    this.replyLayout = replyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FindHomeOtherFeedConsultApplayItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeOtherFeedConsultApplayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; the item is added to it here only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.find_home_other_feed_consult_applay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeOtherFeedConsultApplayItemBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
      // Lookups follow field order, and each failure leaves that id in id; e.g. a layout missing
      // both dialog_bg and reply_layout reports dialog_bg.
      id = R.id.at_reply_content;
      EmojiTextView atReplyContent = rootView.findViewById(id);
      if (atReplyContent == null) {
        break missingId;
      }

      id = R.id.at_reply_layout;
      FrameLayout atReplyLayout = rootView.findViewById(id);
      if (atReplyLayout == null) {
        break missingId;
      }

      // container comes from casting the root rather than from an id lookup, so a root of another
      // type throws ClassCastException here, before dialog_bg is even looked up.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.dialog_bg;
      FrameLayout dialogBg = rootView.findViewById(id);
      if (dialogBg == null) {
        break missingId;
      }

      id = R.id.dian_zan_img;
      ImageView dianZanImg = rootView.findViewById(id);
      if (dianZanImg == null) {
        break missingId;
      }

      id = R.id.dian_zan_layout;
      FrameLayout dianZanLayout = rootView.findViewById(id);
      if (dianZanLayout == null) {
        break missingId;
      }

      id = R.id.dian_zan_num_tv;
      TextView dianZanNumTv = rootView.findViewById(id);
      if (dianZanNumTv == null) {
        break missingId;
      }

      id = R.id.feed_applied_apply_content;
      EmojiTextView feedAppliedApplyContent = rootView.findViewById(id);
      if (feedAppliedApplyContent == null) {
        break missingId;
      }

      id = R.id.feed_applied_header;
      FeedAvatarImageView feedAppliedHeader = rootView.findViewById(id);
      if (feedAppliedHeader == null) {
        break missingId;
      }

      id = R.id.feed_applied_nick_tv;
      EmojiTextView feedAppliedNickTv = rootView.findViewById(id);
      if (feedAppliedNickTv == null) {
        break missingId;
      }

      id = R.id.feed_applied_time_record;
      TextView feedAppliedTimeRecord = rootView.findViewById(id);
      if (feedAppliedTimeRecord == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      LinearLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups succeeded. The argument order must match the
      // constructor's parameter order: the three FrameLayout, three EmojiTextView and three
      // LinearLayout arguments could be swapped without a compile error.
      return new FindHomeOtherFeedConsultApplayItemBinding((LinearLayout) rootView, atReplyContent,
          atReplyLayout, container, dialogBg, dianZanImg, dianZanLayout, dianZanNumTv,
          feedAppliedApplyContent, feedAppliedHeader, feedAppliedNickTv, feedAppliedTimeRecord,
          replyLayout);
    }
    // The message carries the resource name for the id that failed, e.g. the qualified name of
    // feed_applied_nick_tv when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
