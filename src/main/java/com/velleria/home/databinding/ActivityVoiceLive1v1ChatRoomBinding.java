/*
 * Gives typed, final references to the twenty-two child views of the
 * activity_voice_live_1v1_chat_room layout, plus its RelativeLayout root. inflate creates the
 * layout, attaches it to a parent only on request, and passes the root to bind. bind looks up each
 * view by id in a fixed order and builds the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The binding is filled once
 * and never changes afterwards.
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
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;

public final class ActivityVoiceLive1v1ChatRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to RelativeLayout, so the layout's outermost
   * element must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Field names do not always match ids. This field is looked up by chat_room_background_layout,
   * and the next seven drop the chat_room_ prefix of their ids, so trace a field to the layout
   * through the id used in bind, not through its own name.
   */
  @NonNull
  public final SimpleDraweeView backgroundView;

  @NonNull
  public final ChatRoomOneVsOneBottomBar bottomBar;

  @NonNull
  public final FrameLayout exitBtn;

  @NonNull
  public final ChatRoomHostPanelOneVsOne hostPanel;

  @NonNull
  public final OneVsOneRoomMessageList messageList;

  @NonNull
  public final FrameLayout miniBtn;

  @NonNull
  public final FrameLayout shareBtn;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final FrameLayout editTopicLayout;

  @NonNull
  public final TwoLinesGiftView giftAnimationLayout;

  @NonNull
  public final FeedAvatarImageView hosterIcon;

  @NonNull
  public final EmojiTextView hosterName;

  /**
   * Although the name suggests an edit text, the declared type is MessageEditLayout, and bind
   * requires the view at message_edit_text to be that class.
   */
  @NonNull
  public final MessageEditLayout messageEditText;

  @NonNull
  public final TextView messageUnreadTv;

  @NonNull
  public final TextView onlineNumbers;

  /**
   * Declared as a plain View, so any widget class under online_numbers_img passes bind; code that
   * needs methods of a narrower type has to cast.
   */
  @NonNull
  public final View onlineNumbersImg;

  @NonNull
  public final FrameLayout onlineNumbersLayout;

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

  public ActivityVoiceLive1v1ChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView backgroundView,
      @NonNull ChatRoomOneVsOneBottomBar bottomBar, @NonNull FrameLayout exitBtn,
      @NonNull ChatRoomHostPanelOneVsOne hostPanel,
      @NonNull OneVsOneRoomMessageList messageList, @NonNull FrameLayout miniBtn,
      @NonNull FrameLayout shareBtn, @NonNull RelativeLayout topBar,
      @NonNull FrameLayout editTopicLayout, @NonNull TwoLinesGiftView giftAnimationLayout,
      @NonNull FeedAvatarImageView hosterIcon, @NonNull EmojiTextView hosterName,
      @NonNull MessageEditLayout messageEditText, @NonNull TextView messageUnreadTv,
      @NonNull TextView onlineNumbers, @NonNull View onlineNumbersImg,
      @NonNull FrameLayout onlineNumbersLayout, @NonNull RtcStatsView rtcStatsView,
      @NonNull LinearLayout topLayout, @NonNull EmojiTextView topicTv,
      @NonNull TextView unfollowInHeader, @NonNull AppCompatImageView vTagIcon) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.bottomBar = bottomBar;
    this.exitBtn = exitBtn;
    this.hostPanel = hostPanel;
    this.messageList = messageList;
    this.miniBtn = miniBtn;
    this.shareBtn = shareBtn;
    this.topBar = topBar;
    this.editTopicLayout = editTopicLayout;
    this.giftAnimationLayout = giftAnimationLayout;
    this.hosterIcon = hosterIcon;
    this.hosterName = hosterName;
    this.messageEditText = messageEditText;
    this.messageUnreadTv = messageUnreadTv;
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
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root receives no LayoutParams
   * from a container.
   */
  @NonNull
  public static ActivityVoiceLive1v1ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because attaching calls
   * parent.addView directly.
   */
  @NonNull
  public static ActivityVoiceLive1v1ChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below; the parent is used only to
    // generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_voice_live_1v1_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids. findViewById checks rootView itself as
   * well as its descendants, and each assignment casts to the declared type. A view that has the
   * right id but the wrong class throws ClassCastException at its own line, not the missing-view
   * error below.
   */
  @NonNull
  public static ActivityVoiceLive1v1ChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this labeled block, so the return is skipped and control falls
    // to the throw with id set to the failing lookup. Because lookups run in the order written, a
    // layout missing both hoster_name and topic_tv reports hoster_name, since it is checked first.
    missingId: {
      id = R.id.chat_room_background_layout;
      SimpleDraweeView backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.chat_room_bottom_bar;
      ChatRoomOneVsOneBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat_room_exit_btn;
      FrameLayout exitBtn = rootView.findViewById(id);
      if (exitBtn == null) {
        break missingId;
      }

      id = R.id.chat_room_host_panel;
      ChatRoomHostPanelOneVsOne hostPanel = rootView.findViewById(id);
      if (hostPanel == null) {
        break missingId;
      }

      id = R.id.chat_room_message_list;
      OneVsOneRoomMessageList messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.chat_room_mini_btn;
      FrameLayout miniBtn = rootView.findViewById(id);
      if (miniBtn == null) {
        break missingId;
      }

      id = R.id.chat_room_share_btn;
      FrameLayout shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.chat_room_top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.edit_topic_layout;
      FrameLayout editTopicLayout = rootView.findViewById(id);
      if (editTopicLayout == null) {
        break missingId;
      }

      id = R.id.gift_animation_layout;
      TwoLinesGiftView giftAnimationLayout = rootView.findViewById(id);
      if (giftAnimationLayout == null) {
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

      id = R.id.message_edit_text;
      MessageEditLayout messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_unread_tv;
      TextView messageUnreadTv = rootView.findViewById(id);
      if (messageUnreadTv == null) {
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

      // Only reached when all twenty-two lookups succeeded. The RelativeLayout cast still throws
      // ClassCastException if the root is of another type.
      return new ActivityVoiceLive1v1ChatRoomBinding((RelativeLayout) rootView, backgroundView,
          bottomBar, exitBtn, hostPanel, messageList, miniBtn, shareBtn, topBar, editTopicLayout,
          giftAnimationLayout, hosterIcon, hosterName, messageEditText, messageUnreadTv,
          onlineNumbers, onlineNumbersImg, onlineNumbersLayout, rtcStatsView, topLayout, topicTv,
          unfollowInHeader, vTagIcon);
    }
    // getResourceName turns the failing numeric id into its package:type/entry form, so the
    // message identifies the absent view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
