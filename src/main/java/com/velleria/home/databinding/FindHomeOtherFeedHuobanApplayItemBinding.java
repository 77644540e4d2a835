/*
 * Binds the views of a list item with a LinearLayout root, including an icon ImageView and a
 * Fresco SimpleDraweeView for user_level alongside the text, avatar and layout views. Either
 * inflate overload creates the item from its layout resource and hands the root to bind. bind
 * performs thirteen id lookups in field order and reuses the root as container. It either returns
 * a fully populated holder or throws an exception naming the first missing id.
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
import com.velleria.home.views.FeedAvatarImageView;

public final class FindHomeOtherFeedHuobanApplayItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EmojiTextView atReplyContent;

  @NonNull
  public final FrameLayout atReplyLayout;

  @NonNull
  public final ImageView consultIcon;

  /**
   * When built by bind, this points at the same view as root, because bind casts rootView instead
   * of searching for an id.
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
   * This view is looked up last, so it is only reached once every other child has been found.
   */
  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * bind relies on this parameter order. Several neighbouring parameters share a type (three
   * FrameLayout, three EmojiTextView, two ImageView), so reordering them would still compile but
   * bind the wrong views.
   */
  public FindHomeOtherFeedHuobanApplayItemBinding(@NonNull LinearLayout root,
      @NonNull EmojiTextView atReplyContent, @NonNull FrameLayout atReplyLayout,
      @NonNull ImageView consultIcon, @NonNull LinearLayout container,
      @NonNull FrameLayout dialogBg, @NonNull ImageView dianZanImg,
      @NonNull FrameLayout dianZanLayout, @NonNull TextView dianZanNumTv,
      @NonNull EmojiTextView feedAppliedApplyContent, @NonNull FeedAvatarImageView feedAppliedHeader,
      @NonNull EmojiTextView feedAppliedNickTv, @NonNull TextView feedAppliedTimeRecord,
      @NonNull LinearLayout replyLayout, @NonNull SimpleDraweeView userLevel) {
    this.root = root;
    this.atReplyContent = atReplyContent;
    this.atReplyLayout = atReplyLayout;
    this.consultIcon = consultIcon;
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
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflater creates no layout parameters from the root's layout attributes in
   * the resource.
   */
  @NonNull
  public static FindHomeOtherFeedHuobanApplayItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeOtherFeedHuobanApplayItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned value stays the item root;
    // attachToParent true with a null parent fails on the next call.
    View root = inflater.inflate(R.layout.find_home_other_feed_huoban_applay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeOtherFeedHuobanApplayItemBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    missingId: {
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

      // consult_icon is checked third; if it and user_level are both absent, only consult_icon is
      // named in the error.
      id = R.id.consult_icon;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // This cast runs before dialog_bg and the later lookups, so a non-LinearLayout root throws
      // ClassCastException even when those views are also missing.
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

      id = R.id.user_level;
      // If a view with this id exists but is not a SimpleDraweeView, the implicit cast fails with
      // a ClassCastException rather than reaching the missing-view path.
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded here. rootView is cast once more for root, which is
      // the same object already stored in container.
      return new FindHomeOtherFeedHuobanApplayItemBinding((LinearLayout) rootView, atReplyContent,
          atReplyLayout, consultIcon, container, dialogBg, dianZanImg, dianZanLayout, dianZanNumTv,
          feedAppliedApplyContent, feedAppliedHeader, feedAppliedNickTv, feedAppliedTimeRecord,
          replyLayout, userLevel);
    }
    // id is left at the failed lookup, e.g. R.id.user_level when only that view is absent. The
    // message then reads 'Missing required view with ID: ' followed by that id's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
