/*
 * Holds typed references to the children of one item view tree rooted in a LinearLayout, so
 * callers can fill and react to the item without searching again. inflate builds the tree from the
 * layout and passes it to bind, which can also be handed a tree built elsewhere. bind searches
 * eleven children by id in a fixed order, takes the root itself as one more reference, and passes
 * the set to the constructor only if every search succeeds; otherwise it throws naming the first
 * child absent. getRoot returns the LinearLayout for a container to hold.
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

public final class FindHomeMyFeedConsultApplayItemBinding implements ViewBinding {
  /**
   * Top of the tree as given to bind; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EmojiTextView atReplyContent;

  @NonNull
  public final FrameLayout atReplyLayout;

  /**
   * Same object as rootView, since bind casts the root rather than searching a child.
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

  /**
   * Stores the thirteen references without checks; only bind guarantees each was found.
   */
  public FindHomeMyFeedConsultApplayItemBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiTextView atReplyContent, @NonNull FrameLayout atReplyLayout,
      @NonNull LinearLayout rootLayout, @NonNull FrameLayout dialogBg,
      @NonNull ImageView dianZanImg, @NonNull FrameLayout dianZanLayout,
      @NonNull TextView dianZanNumTv, @NonNull EmojiTextView feedAppliedApplyContent,
      @NonNull FeedAvatarImageView feedAppliedHeader, @NonNull EmojiTextView feedAppliedNickTv,
      @NonNull TextView feedAppliedTimeRecord, @NonNull LinearLayout replyLayout) {
    this.rootView = rootView;
    this.atReplyContent = atReplyContent;
    this.atReplyLayout = atReplyLayout;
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
  }

  /**
   * The LinearLayout return type lets callers use the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindHomeMyFeedConsultApplayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved against any container until
    // one adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindHomeMyFeedConsultApplayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the item root, not the parent, while the parent still
    // supplies layout params; adding happens below only on request.
    View root = inflater.inflate(R.layout.find_home_my_feed_consult_applay_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindHomeMyFeedConsultApplayItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Before each search id takes the next child's id, so a break leaves id naming the first
    // absent child and skips the rest; a found view of another class throws ClassCastException at
    // its typed assignment.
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

      // This cast sits between searches: if the root is not a LinearLayout it throws
      // ClassCastException once the two reply views are found, before the dialog background is
      // looked up, while an absent reply view is still reported first.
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

      // Reached only when all eleven searches succeed, so every stored reference is non-null.
      return new FindHomeMyFeedConsultApplayItemBinding((LinearLayout) rootView, atReplyContent,
          atReplyLayout, rootLayout, dialogBg, dianZanImg, dianZanLayout, dianZanNumTv,
          feedAppliedApplyContent, feedAppliedHeader, feedAppliedNickTv, feedAppliedTimeRecord,
          replyLayout);
    }
    // The name is the full resource name, in a form like package:id/dialog_bg when the dialog
    // background is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
