/*
 * Holds typed references to the children of one item view tree rooted in a LinearLayout, so
 * callers can update the item without searching again. inflate builds the tree from the layout and
 * passes it to bind; bind may also receive a tree built elsewhere. bind searches thirteen children
 * by id in a fixed order, keeps the root itself as one more reference, and passes everything to
 * the constructor only when each search succeeds; otherwise it throws naming the first child
 * absent. getRoot returns the LinearLayout for a container to hold.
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

public final class FindHomeMyFeedHuobanApplayItemBinding implements ViewBinding {
  /**
   * Top of the tree as passed to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiTextView atReplyContent;

  @NonNull
  public final FrameLayout atReplyLayout;

  @NonNull
  public final ImageView consultIcon;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rootLayout;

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

  @NonNull
  public final SimpleDraweeView userLevel;

  /**
   * Stores all fifteen references without checks; bind is the path that makes sure each was found.
   */
  public FindHomeMyFeedHuobanApplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView atReplyContent, @NonNull FrameLayout atReplyLayout,
      @NonNull ImageView consultIcon, @NonNull LinearLayout rootLayout,
      @NonNull FrameLayout dialogBg, @NonNull ImageView dianZanImg,
      @NonNull FrameLayout dianZanLayout, @NonNull TextView dianZanNumTv,
      @NonNull EmojiTextView feedAppliedApplyContent,
      @NonNull FeedAvatarImageView feedAppliedHeader, @NonNull EmojiTextView feedAppliedNickTv,
      @NonNull TextView feedAppliedTimeRecord, @NonNull LinearLayout replyLayout,
      @NonNull SimpleDraweeView userLevel) {
    this.rootView = rootView;
    this.atReplyContent = atReplyContent;
    this.atReplyLayout = atReplyLayout;
    this.consultIcon = consultIcon;
    this.rootLayout = rootLayout;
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

  /**
   * Returning LinearLayout lets callers use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeMyFeedHuobanApplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes have nothing to resolve against, so the view
    // has no parent layout params until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeMyFeedHuobanApplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root rather than the parent, while the parent
    // still supplies layout params; the view is added just below only when asked.
    View root = inflater.inflate(R.layout.find_home_my_feed_huoban_applay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeMyFeedHuobanApplayItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id takes each child's id before its search, so a break leaves it naming the first child not
    // found and the remaining searches never run; a found view of another class throws
    // ClassCastException at its typed assignment.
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

      id = R.id.consult_icon;
      ImageView consultIcon = rootView.findViewById(id);
      if (consultIcon == null) {
        break missingId;
      }

      // This cast runs after the reply views and consult icon are found and before the dialog
      // background is searched; a root that is not a LinearLayout throws ClassCastException here,
      // while an earlier absent child is still reported first.
      LinearLayout rootLayout = (LinearLayout) rootView;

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

      // Searched last, so a tree missing both the reply layout and this view reports only the
      // reply layout.
      id = R.id.user_level;
      SimpleDraweeView userLevel = rootView.findViewById(id);
      if (userLevel == null) {
        break missingId;
      }

      // Reached only after all thirteen searches succeed, so every stored reference is non-null.
      return new FindHomeMyFeedHuobanApplayItemBinding((LinearLayout) rootView, atReplyContent,
          atReplyLayout, consultIcon, rootLayout, dialogBg, dianZanImg, dianZanLayout,
          dianZanNumTv, feedAppliedApplyContent, feedAppliedHeader, feedAppliedNickTv,
          feedAppliedTimeRecord, replyLayout, userLevel);
    }
    // getResourceName gives the full name, in a form like package:id/user_level when the level
    // image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
