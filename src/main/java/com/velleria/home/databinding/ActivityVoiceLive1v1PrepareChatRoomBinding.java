/*
 * Holds direct references to the views of the activity_voice_live_1v1_prepare_chat_room layout:
 * one final field per view, plus the layout's root. Both inflate overloads inflate that layout and
 * hand its root to bind. bind finds eighteen views by ID in a fixed order and builds the object
 * only when every one is present; otherwise it throws before any instance exists. Callers keep the
 * returned instance, use getRoot as the content view and reach child views through the fields.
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
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOneFake;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.NoSlideingViewPager;

public final class ActivityVoiceLive1v1PrepareChatRoomBinding implements ViewBinding {
  /**
   * The root passed to bind, typed as RelativeLayout because bind casts it. getRoot returns this
   * same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the view with ID chat_room_background_layout1, so a layout edit must keep that ID
   * even though it differs from the field name.
   */
  @NonNull
  public final SimpleDraweeView chatRoomBackground;

  /**
   * exitButtonLayout, miniButtonLayout and shareButtonLayout are read from IDs chat_room_exit_btn,
   * chat_room_mini_btn and chat_room_share_btn.
   */
  @NonNull
  public final FrameLayout exitButtonLayout;

  @NonNull
  public final ChatRoomHostPanelOneVsOneFake hostPanel;

  @NonNull
  public final FrameLayout miniButtonLayout;

  @NonNull
  public final FrameLayout shareButtonLayout;

  /**
   * Read from ID chat_room_top_bar. hostPanel above is read from chat_room_host_panel.
   */
  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final FrameLayout editTopicLayout;

  @NonNull
  public final FeedAvatarImageView hosterIcon;

  @NonNull
  public final EmojiTextView hosterName;

  @NonNull
  public final NoSlideingViewPager infoPager;

  /**
   * Typed as plain View, so whatever view class the layout uses under online_numbers_img binds
   * here without a narrower cast.
   */
  @NonNull
  public final View onlineNumbersImg;

  @NonNull
  public final FrameLayout onlineNumbersLayout;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final EmojiTextView topicTv;

  @NonNull
  public final FrameLayout totalPageInfo;

  @NonNull
  public final TextView unfollowInHeader;

  @NonNull
  public final AppCompatImageView vTagIcon;

  /**
   * Stores the views as given, with no null checks. bind is the path that verifies each view
   * exists, and its argument order must match this parameter list exactly.
   */
  public ActivityVoiceLive1v1PrepareChatRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView chatRoomBackground, @NonNull FrameLayout exitButtonLayout,
      @NonNull ChatRoomHostPanelOneVsOneFake hostPanel, @NonNull FrameLayout miniButtonLayout,
      @NonNull FrameLayout shareButtonLayout, @NonNull RelativeLayout topBarLayout,
      @NonNull FrameLayout editTopicLayout, @NonNull FeedAvatarImageView hosterIcon,
      @NonNull EmojiTextView hosterName, @NonNull NoSlideingViewPager infoPager,
      @NonNull View onlineNumbersImg, @NonNull FrameLayout onlineNumbersLayout,
      @NonNull TextView onlineStatus, @NonNull LinearLayout topLayout,
      @NonNull EmojiTextView topicTv, @NonNull FrameLayout totalPageInfo,
      @NonNull TextView unfollowInHeader, @NonNull AppCompatImageView vTagIcon) {
    this.rootView = rootView;
    this.chatRoomBackground = chatRoomBackground;
    this.exitButtonLayout = exitButtonLayout;
    this.hostPanel = hostPanel;
    this.miniButtonLayout = miniButtonLayout;
    this.shareButtonLayout = shareButtonLayout;
    this.topBarLayout = topBarLayout;
    this.editTopicLayout = editTopicLayout;
    this.hosterIcon = hosterIcon;
    this.hosterName = hosterName;
    this.infoPager = infoPager;
    this.onlineNumbersImg = onlineNumbersImg;
    this.onlineNumbersLayout = onlineNumbersLayout;
    this.onlineStatus = onlineStatus;
    this.topLayout = topLayout;
    this.topicTv = topicTv;
    this.totalPageInfo = totalPageInfo;
    this.unfollowInHeader = unfollowInHeader;
    this.vTagIcon = vTagIcon;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes have no parent type to
   * produce layout params from.
   */
  @NonNull
  public static ActivityVoiceLive1v1PrepareChatRoomBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityVoiceLive1v1PrepareChatRoomBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without attaching. The addView below attaches only after inflation has
    // finished.
    View root = inflater.inflate(R.layout.activity_voice_live_1v1_prepare_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceLive1v1PrepareChatRoomBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the ID whose
    // lookup failed.
    missingId: {
      // id is assigned before every lookup so that the code after the block can name the exact ID
      // that was missing.
      id = R.id.chat_room_background_layout1;
      SimpleDraweeView chatRoomBackground = rootView.findViewById(id);
      if (chatRoomBackground == null) {
        break missingId;
      }

      id = R.id.chat_room_exit_btn;
      FrameLayout exitButtonLayout = rootView.findViewById(id);
      if (exitButtonLayout == null) {
        break missingId;
      }

      id = R.id.chat_room_host_panel;
      ChatRoomHostPanelOneVsOneFake hostPanel = rootView.findViewById(id);
      if (hostPanel == null) {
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

      // Example: if the layout lacks hoster_icon, the seven lookups above succeed, id equals
      // R.id.hoster_icon when the break runs, and the message ends with the resource name whose
      // entry part is hoster_icon.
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

      id = R.id.info_pager;
      NoSlideingViewPager infoPager = rootView.findViewById(id);
      if (infoPager == null) {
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

      id = R.id.online_status;
      TextView onlineStatus = rootView.findViewById(id);
      if (onlineStatus == null) {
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

      id = R.id.total_page_info;
      FrameLayout totalPageInfo = rootView.findViewById(id);
      if (totalPageInfo == null) {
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

      // Precondition: the root view must be a RelativeLayout, or this cast throws
      // ClassCastException after all lookups have passed.
      return new ActivityVoiceLive1v1PrepareChatRoomBinding((RelativeLayout) rootView,
          chatRoomBackground, exitButtonLayout, hostPanel, miniButtonLayout, shareButtonLayout,
          topBarLayout, editTopicLayout, hosterIcon, hosterName, infoPager, onlineNumbersImg,
          onlineNumbersLayout, onlineStatus, topLayout, topicTv, totalPageInfo, unfollowInHeader,
          vTagIcon);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException at bind time, so a binding is never
    // returned with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
