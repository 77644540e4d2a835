/*
 * Holds direct references to the views of the activity_voice_live_1v1_private_chat_room layout:
 * one final field per view, plus the layout's root. The two inflate overloads inflate that layout
 * and both end in bind, which looks up twenty-one views by ID in a fixed order. bind returns a new
 * binding only when every lookup succeeds; the first absent view aborts the search and raises an
 * exception naming that view's resource. Compared with a bare layout, callers get typed access to
 * the custom panels, message list, bottom bar and stats view without repeating findViewById or
 * casts.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;

public final class ActivityVoiceLive1v1PrivateChatRoomBinding implements ViewBinding {
  /**
   * The root view handed to bind, kept as RelativeLayout because bind casts it to that type.
   * getRoot returns this reference unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Read from ID chat_room_background_layout, which does not share the field's name.
   */
  @NonNull
  public final SimpleDraweeView chatRoomBackground;

  /**
   * Read from ID chat_room_bottom_bar. Its declared class must match what the layout places under
   * that ID, since findViewById's result is assigned to this type.
   */
  @NonNull
  public final ChatRoomOneVsOnePrivateBottomBar bottomBar;

  @NonNull
  public final FrameLayout exitButtonLayout;

  @NonNull
  public final ChatRoomHostPanelOneVsOnePrivate hostPanel;

  /**
   * Read from ID chat_room_message_list.
   */
  @NonNull
  public final OneVsOneRoomMessageList messageList;

  @NonNull
  public final FrameLayout miniButtonLayout;

  @NonNull
  public final FrameLayout shareButtonLayout;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final FrameLayout editTopicLayout;

  @NonNull
  public final FeedAvatarImageView hosterIcon;

  @NonNull
  public final EmojiTextView hosterName;

  /**
   * Typed as MessageEditLayout yet read from ID message_edit_text, so renaming either the field or
   * the ID breaks the link only if the ID changes.
   */
  @NonNull
  public final MessageEditLayout messageEditText;

  /**
   * Read from ID message_unread_tv.
   */
  @NonNull
  public final TextView messageUnreadText;

  @NonNull
  public final TextView onlineNumbers;

  /**
   * Declared as plain View, so any view class under online_numbers_img binds here.
   */
  @NonNull
  public final View onlineNumbersImg;

  @NonNull
  public final FrameLayout onlineNumbersLayout;

  /**
   * Read from ID rtc_stats_view, typed to the custom stats view so callers can use its own methods
   * without a cast.
   */
  @NonNull
  public final RtcStatsView rtcStatsView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final EmojiTextView topicTv;

  @NonNull
  public final TextView unfollowInHeader;

  @NonNull
  public final AppCompatImageView vTagIcon;

  /**
   * Assigns each argument to its field with no checks. Only bind guarantees the arguments are
   * non-null, and its call must list them in this exact order.
   */
  public ActivityVoiceLive1v1PrivateChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView chatRoomBackground,
      @NonNull ChatRoomOneVsOnePrivateBottomBar bottomBar,
      @NonNull FrameLayout exitButtonLayout,
      @NonNull ChatRoomHostPanelOneVsOnePrivate hostPanel,
      @NonNull OneVsOneRoomMessageList messageList, @NonNull FrameLayout miniButtonLayout,
      @NonNull FrameLayout shareButtonLayout, @NonNull RelativeLayout topBarLayout,
      @NonNull FrameLayout editTopicLayout, @NonNull FeedAvatarImageView hosterIcon,
      @NonNull EmojiTextView hosterName, @NonNull MessageEditLayout messageEditText,
      @NonNull TextView messageUnreadText, @NonNull TextView onlineNumbers,
      @NonNull View onlineNumbersImg, @NonNull FrameLayout onlineNumbersLayout,
      @NonNull RtcStatsView rtcStatsView, @NonNull LinearLayout topLayout,
      @NonNull EmojiTextView topicTv, @NonNull TextView unfollowInHeader,
      @NonNull AppCompatImageView vTagIcon) {
    this.rootView = rootView;
    this.chatRoomBackground = chatRoomBackground;
    this.bottomBar = bottomBar;
    this.exitButtonLayout = exitButtonLayout;
    this.hostPanel = hostPanel;
    this.messageList = messageList;
    this.miniButtonLayout = miniButtonLayout;
    this.shareButtonLayout = shareButtonLayout;
    this.topBarLayout = topBarLayout;
    this.editTopicLayout = editTopicLayout;
    this.hosterIcon = hosterIcon;
    this.hosterName = hosterName;
    this.messageEditText = messageEditText;
    this.messageUnreadText = messageUnreadText;
    this.onlineNumbers = onlineNumbers;
    this.onlineNumbersImg = onlineNumbersImg;
    this.onlineNumbersLayout = onlineNumbersLayout;
    this.rtcStatsView = rtcStatsView;
    this.topLayout = topLayout;
    this.topicTv = topicTv;
    this.unfollowInHeader = unfollowInHeader;
    this.vTagIcon = vTagIcon;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and no attach, so the root's layout_
   * attributes are not turned into layout params.
   */
  @NonNull
  public static ActivityVoiceLive1v1PrivateChatRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, because parent.addView is
   * called on it.
   */
  @NonNull
  public static ActivityVoiceLive1v1PrivateChatRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false for attach yields layout params suited to
    // the parent; attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_voice_live_1v1_private_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceLive1v1PrivateChatRoomBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block: a failed lookup breaks to the code after it, skipping the return, with id
    // still holding the ID that was not found.
    missingId: {
      // Each step assigns id first, then looks up, then checks for null; this order is what lets
      // the error name the right view.
      id = R.id.chat_room_background_layout;
      SimpleDraweeView chatRoomBackground = rootView.findViewById(id);
      if (chatRoomBackground == null) {
        break missingId;
      }

      id = R.id.chat_room_bottom_bar;
      ChatRoomOneVsOnePrivateBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat_room_exit_btn;
      FrameLayout exitButtonLayout = rootView.findViewById(id);
      if (exitButtonLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_host_panel;
      ChatRoomHostPanelOneVsOnePrivate hostPanel = rootView.findViewById(id);
      if (hostPanel == null) {
        break missingId;
      }

      id = R.id.chat_room_message_list;
      OneVsOneRoomMessageList messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.chat_room_mini_btn;
      FrameLayout miniButtonLayout = rootView.findViewById(id);
      if (miniButtonLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_share_btn;
      FrameLayout shareButtonLayout = rootView.findViewById(id);
      if (shareButtonLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_top_bar;
      RelativeLayout topBarLayout = rootView.findViewById(id);
      if (topBarLayout == null) {
        break missingId;
      }

      id = R.id.edit_topic_layout;
      FrameLayout editTopicLayout = rootView.findViewById(id);
      if (editTopicLayout == null) {
        break missingId;
      }

      id = R.id.hoster_icon;
      FeedAvatarImageView hosterIcon = rootView.findViewById(id);
      if (hosterIcon == null) {
        break missingId;
      }

      id = R.id.hoster_name;
      EmojiTextView hosterName = rootView.findViewById(id);
      if (hosterName == null) {
        break missingId;
      }

      // Example: if message_edit_text is absent, the eleven lookups above succeed, the break runs
      // with id equal to R.id.message_edit_text, and the thrown message ends with that resource's
      // full name.
      id = R.id.message_edit_text;
      MessageEditLayout messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_unread_tv;
      TextView messageUnreadText = rootView.findViewById(id);
      if (messageUnreadText == null) {
        break missingId;
      }

      id = R.id.online_numbers;
      TextView onlineNumbers = rootView.findViewById(id);
      if (onlineNumbers == null) {
        break missingId;
      }

      id = R.id.online_numbers_img;
      View onlineNumbersImg = rootView.findViewById(id);
      if (onlineNumbersImg == null) {
        break missingId;
      }

      id = R.id.online_numbers_layout;
      FrameLayout onlineNumbersLayout = rootView.findViewById(id);
      if (onlineNumbersLayout == null) {
        break missingId;
      }

      id = R.id.rtc_stats_view;
      RtcStatsView rtcStatsView = rootView.findViewById(id);
      if (rtcStatsView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topic_tv;
      EmojiTextView topicTv = rootView.findViewById(id);
      if (topicTv == null) {
        break missingId;
      }

      id = R.id.unfollow_in_header;
      TextView unfollowInHeader = rootView.findViewById(id);
      if (unfollowInHeader == null) {
        break missingId;
      }

      id = R.id.v_tag_icon;
      AppCompatImageView vTagIcon = rootView.findViewById(id);
      if (vTagIcon == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null. The cast throws
      // ClassCastException if the root view is not a RelativeLayout.
      return new ActivityVoiceLive1v1PrivateChatRoomBinding((RelativeLayout) rootView,
          chatRoomBackground, bottomBar, exitButtonLayout, hostPanel, messageList, miniButtonLayout,
          shareButtonLayout, topBarLayout, editTopicLayout, hosterIcon, hosterName, messageEditText,
          messageUnreadText, onlineNumbers, onlineNumbersImg, onlineNumbersLayout, rtcStatsView,
          topLayout, topicTv, unfollowInHeader, vTagIcon);
    }
    // Runs only after a break. getResourceName converts the stored numeric ID into its
    // package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never hands out a binding with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
