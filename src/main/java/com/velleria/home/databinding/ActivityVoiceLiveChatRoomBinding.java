/*
 * Holds typed references to the views of the activity_voice_live_chat_room layout, so callers
 * reach them without repeated lookups. Callers either use an inflate overload, which always ends
 * in bind, or call bind on a view tree they inflated themselves. bind fetches each required child
 * by id in a fixed order and passes them, with the root cast to RelativeLayout, to the
 * constructor, which only stores them in final fields. If any child is absent, bind throws instead
 * of returning a partial binding, so every field of a returned instance is non-null.
 */
package com.velleria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;

/**
 * Implements ViewBinding with getRoot narrowed to RelativeLayout; an instance cannot be changed
 * after construction because every field is final.
 */
public final class ActivityVoiceLiveChatRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * container is not a child view but the same object as root, because bind assigns rootView
   * itself to it; a change made through either field acts on one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ChatRoomBottomBar bottomBar;

  @NonNull
  public final AppCompatImageView exitButton;

  @NonNull
  public final ChatRoomHostPanel hostPanel;

  @NonNull
  public final RoomMessageList messageList;

  @NonNull
  public final AppCompatImageView miniButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final TwoLinesGiftView giftAnimationLayout;

  @NonNull
  public final FeedAvatarImageView hosterIcon;

  @NonNull
  public final EmojiTextView hosterName;

  @NonNull
  public final MessageEditLayout messageEditText;

  @NonNull
  public final TextView messageUnreadText;

  @NonNull
  public final TextView onlineNumbers;

  @NonNull
  public final AppCompatImageView onlineNumbersImage;

  @NonNull
  public final LinearLayout onlineNumbersLayout;

  @NonNull
  public final RtcStatsView rtcStatsView;

  @NonNull
  public final AppCompatImageView tableBackground;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView unfollowInHeader;

  @NonNull
  public final AppCompatImageView vTagIcon;

  /**
   * Stores the references exactly as given and checks none of them; bind is the path that ensures
   * they are non-null and all come from one view tree.
   */
  public ActivityVoiceLiveChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ChatRoomBottomBar bottomBar,
      @NonNull AppCompatImageView exitButton, @NonNull ChatRoomHostPanel hostPanel,
      @NonNull RoomMessageList messageList, @NonNull AppCompatImageView miniButton,
      @NonNull AppCompatImageView shareButton, @NonNull RelativeLayout topBar,
      @NonNull TwoLinesGiftView giftAnimationLayout, @NonNull FeedAvatarImageView hosterIcon,
      @NonNull EmojiTextView hosterName, @NonNull MessageEditLayout messageEditText,
      @NonNull TextView messageUnreadText, @NonNull TextView onlineNumbers,
      @NonNull AppCompatImageView onlineNumbersImage, @NonNull LinearLayout onlineNumbersLayout,
      @NonNull RtcStatsView rtcStatsView, @NonNull AppCompatImageView tableBackground,
      @NonNull RelativeLayout topLayout, @NonNull TextView unfollowInHeader,
      @NonNull AppCompatImageView vTagIcon) {
    this.root = rootView;
    this.container = container;
    this.bottomBar = bottomBar;
    this.exitButton = exitButton;
    this.hostPanel = hostPanel;
    this.messageList = messageList;
    this.miniButton = miniButton;
    this.shareButton = shareButton;
    this.topBar = topBar;
    this.giftAnimationLayout = giftAnimationLayout;
    this.hosterIcon = hosterIcon;
    this.hosterName = hosterName;
    this.messageEditText = messageEditText;
    this.messageUnreadText = messageUnreadText;
    this.onlineNumbers = onlineNumbers;
    this.onlineNumbersImage = onlineNumbersImage;
    this.onlineNumbersLayout = onlineNumbersLayout;
    this.rtcStatsView = rtcStatsView;
    this.tableBackground = tableBackground;
    this.topLayout = topLayout;
    this.unfollowInHeader = unfollowInHeader;
    this.vTagIcon = vTagIcon;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without casting it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVoiceLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated with no layout params from a parent, so layout_
    // attributes on the layout's root tag are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceLiveChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true: the parent still
    // supplies layout params for the root, and LayoutInflater returns the inflated root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_voice_live_chat_room, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceLiveChatRoomBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so after a break the code below the block can
    // name the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; control reaches the
    // return only when every lookup has succeeded.
    missingId: {
      // The cast runs before any child lookup, so a root that is not a RelativeLayout raises
      // ClassCastException, never the missing-id error.
      RelativeLayout container = (RelativeLayout) rootView;

      // Lookup order decides what is reported: if both hoster_icon and table_bg were absent, the
      // break happens at hoster_icon and only that id is named.
      id = R.id.chat_room_bottom_bar;
      // findViewById searches rootView and its descendants; the result is cast to the declared
      // type, so a view with this id but of another class raises ClassCastException rather than a
      // missing-id error.
      ChatRoomBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.chat_room_exit_btn;
      AppCompatImageView exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.chat_room_host_panel;
      ChatRoomHostPanel hostPanel = rootView.findViewById(id);
      if (hostPanel == null) {
        break missingId;
      }

      id = R.id.chat_room_message_list;
      RoomMessageList messageList = rootView.findViewById(id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.chat_room_mini_btn;
      AppCompatImageView miniButton = rootView.findViewById(id);
      if (miniButton == null) {
        break missingId;
      }

      id = R.id.chat_room_share_btn;
      AppCompatImageView shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.chat_room_top_bar;
      RelativeLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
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
      AppCompatImageView onlineNumbersImage = rootView.findViewById(id);
      if (onlineNumbersImage == null) {
        break missingId;
      }

      id = R.id.online_numbers_layout;
      LinearLayout onlineNumbersLayout = rootView.findViewById(id);
      if (onlineNumbersLayout == null) {
        break missingId;
      }

      id = R.id.rtc_stats_view;
      RtcStatsView rtcStatsView = rootView.findViewById(id);
      if (rtcStatsView == null) {
        break missingId;
      }

      id = R.id.table_bg;
      AppCompatImageView tableBackground = rootView.findViewById(id);
      if (tableBackground == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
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

      // rootView is passed twice, once as root and once as container, so the two fields share one
      // view.
      return new ActivityVoiceLiveChatRoomBinding((RelativeLayout) rootView, container, bottomBar,
          exitButton, hostPanel, messageList, miniButton, shareButton, topBar, giftAnimationLayout,
          hosterIcon, hosterName, messageEditText, messageUnreadText, onlineNumbers,
          onlineNumbersImage, onlineNumbersLayout, rtcStatsView, tableBackground, topLayout,
          unfollowInHeader, vTagIcon);
    }
    // getResourceName turns the int id into its full resource name; a failed lookup at
    // R.id.top_layout yields a name ending in "id/top_layout", which identifies the layout entry
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that a view this binding promises as non-null could not be
    // found in the tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
