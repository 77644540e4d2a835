/*
 * Binds the views of a one-vs-one private voice room screen into the activity's fields, routes
 * their taps to activity methods, and undoes both in unbind. The constructor looks up each view by
 * resource id under a root view and casts it into the matching activity field. Clickable views are
 * also kept in this object, so unbind can detach their listeners later. Lookups fail if the layout
 * lacks an id, so binding must follow the activity's content being set. Unbind may run only once
 * per binding.
 */
package com.velleria.home.live.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOnePrivate;
import com.velleria.home.live.ui.views.ChatRoomOneVsOnePrivateBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;

public class VoiceLiveRoomOneVsOnePrivateActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, and that null is how a repeated unbind is
   * detected.
   */
  public VoiceLiveRoomOneVsOnePrivateActivity activity;

  /**
   * Each stored view here exists only so unbind can clear its click listener; four of them (stats
   * close, exit, share, online numbers layout) have no activity field at all.
   */
  public View unFollowInHeaderView;

  public View statsCloseButton;

  public View exitRoomButton;

  public View hosterIconView;

  public View vTagIconView;

  public View hosterNameView;

  public View editTopicLayoutView;

  public View topicTvView;

  public View shareButton;

  public View onlineNumbersLayoutView;

  @UiThread
  public VoiceLiveRoomOneVsOnePrivateActivity_ViewBinding(VoiceLiveRoomOneVsOnePrivateActivity activity) {
    // Uses the window's decor view as the lookup root, so the whole window hierarchy is searched
    // and setContentView must already have run.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VoiceLiveRoomOneVsOnePrivateActivity_ViewBinding(final VoiceLiveRoomOneVsOnePrivateActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string is used only in the error thrown when the id is absent, naming the
    // field and method that needed the view.
    unFollowInHeaderView = view = Utils.findRequiredView(source, R.id.unfollow_in_header, "field 'mUnFollowInHeader' and method 'requestFollowHoster'");
    // castView throws if the found view is not a TextView, so a layout type change surfaces here
    // at bind time rather than later as a ClassCastException.
    activity.mUnFollowInHeader = Utils.castView(view, R.id.unfollow_in_header, "field 'mUnFollowInHeader'", TextView.class);
    // The debouncing listener drops repeated taps that arrive before the first is handled, so
    // requestFollowHoster is not fired twice by a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.requestFollowHoster();
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; views bound this way get no
    // listener, so nothing about them is stored in this object.
    activity.mBackground = Utils.findRequiredViewAsType(source, R.id.chat_room_background_layout, "field 'mBackground'", SimpleDraweeView.class);
    activity.mBottomBar = Utils.findRequiredViewAsType(source, R.id.chat_room_bottom_bar, "field 'mBottomBar'", ChatRoomOneVsOnePrivateBottomBar.class);
    activity.mMessageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'mMessageEdit'", MessageEditLayout.class);
    activity.mStatView = Utils.findRequiredViewAsType(source, R.id.rtc_stats_view, "field 'mStatView'", RtcStatsView.class);
    activity.mMessageList = Utils.findRequiredViewAsType(source, R.id.chat_room_message_list, "field 'mMessageList'", OneVsOneRoomMessageList.class);
    activity.mHostPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_host_panel, "field 'mHostPanel'", ChatRoomHostPanelOneVsOnePrivate.class);
    View view1;
    // The avatar, the tag icon and the name all call showHosterUserProfileView, so tapping any
    // part of the host header opens the same profile view.
    hosterIconView = view1 = Utils.findRequiredView(source, R.id.hoster_icon, "field 'mOwnerAvatar' and method 'showHosterUserProfileView'");
    activity.mOwnerAvatar = Utils.castView(view1, R.id.hoster_icon, "field 'mOwnerAvatar'", FeedAvatarImageView.class);
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showHosterUserProfileView();
      }
    });
    View view2;
    vTagIconView = view2 = Utils.findRequiredView(source, R.id.v_tag_icon, "field 'mOwnerVicon' and method 'showHosterUserProfileView'");
    activity.mOwnerVicon = Utils.castView(view2, R.id.v_tag_icon, "field 'mOwnerVicon'", AppCompatImageView.class);
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showHosterUserProfileView();
      }
    });
    View view3;
    hosterNameView = view3 = Utils.findRequiredView(source, R.id.hoster_name, "field 'mOwnerName' and method 'showHosterUserProfileView'");
    activity.mOwnerName = Utils.castView(view3, R.id.hoster_name, "field 'mOwnerName'", EmojiTextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showHosterUserProfileView();
      }
    });
    activity.mOnlineNumbersTv = Utils.findRequiredViewAsType(source, R.id.online_numbers, "field 'mOnlineNumbersTv'", TextView.class);
    activity.mMessageUnreadTv = Utils.findRequiredViewAsType(source, R.id.message_unread_tv, "field 'mMessageUnreadTv'", TextView.class);
    View view4;
    // The topic layout and the topic text call different methods: the layout opens the topic
    // editor, while the text only shows the topic card.
    editTopicLayoutView = view4 = Utils.findRequiredView(source, R.id.edit_topic_layout, "field 'mEditTopicLayout' and method 'showTopicEditCardView'");
    activity.mEditTopicLayout = Utils.castView(view4, R.id.edit_topic_layout, "field 'mEditTopicLayout'", FrameLayout.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showTopicEditCardView();
      }
    });
    View view5;
    topicTvView = view5 = Utils.findRequiredView(source, R.id.topic_tv, "field 'mTopicTv' and method 'showTopicCard'");
    activity.mTopicTv = Utils.castView(view5, R.id.topic_tv, "field 'mTopicTv'", EmojiTextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showTopicCard();
      }
    });
    View view6;
    // Only a listener is attached here; the activity has no field for this button, so it is
    // reachable solely through this binding.
    statsCloseButton = view6 = Utils.findRequiredView(source, R.id.stats_close_btn, "method 'closeStatsView'");
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.closeStatsView();
      }
    });
    View view7;
    exitRoomButton = view7 = Utils.findRequiredView(source, R.id.chat_room_exit_btn, "method 'exitRoom'");
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.exitRoom();
      }
    });
    View view8;
    shareButton = view8 = Utils.findRequiredView(source, R.id.chat_room_share_btn, "method 'gotoShare'");
    view8.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.gotoShare();
      }
    });
    View view9;
    // The whole online numbers layout is the tap target, while the count text inside it was bound
    // separately to mOnlineNumbersTv without a listener.
    onlineNumbersLayoutView = view9 = Utils.findRequiredView(source, R.id.online_numbers_layout, "method 'showAudienceListView'");
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.showAudienceListView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and then nulled before any clearing, so a second call, even
    // one made during this one, throws instead of clearing twice.
    VoiceLiveRoomOneVsOnePrivateActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    // Nulling the activity's fields leaves it holding no view references after unbind, so any
    // later use of them fails fast with a null reference.
    activity.mUnFollowInHeader = null;
    activity.mBackground = null;
    activity.mBottomBar = null;
    activity.mMessageEdit = null;
    activity.mStatView = null;
    activity.mMessageList = null;
    activity.mHostPanel = null;
    activity.mOwnerAvatar = null;
    activity.mOwnerVicon = null;
    activity.mOwnerName = null;
    activity.mOnlineNumbersTv = null;
    activity.mMessageUnreadTv = null;
    activity.mEditTopicLayout = null;
    activity.mTopicTv = null;

    // Removing each listener drops the anonymous listener that captures the activity, so the
    // detached views no longer keep it reachable.
    unFollowInHeaderView.setOnClickListener(null);
    unFollowInHeaderView = null;
    hosterIconView.setOnClickListener(null);
    hosterIconView = null;
    vTagIconView.setOnClickListener(null);
    vTagIconView = null;
    hosterNameView.setOnClickListener(null);
    hosterNameView = null;
    editTopicLayoutView.setOnClickListener(null);
    editTopicLayoutView = null;
    topicTvView.setOnClickListener(null);
    topicTvView = null;
    statsCloseButton.setOnClickListener(null);
    statsCloseButton = null;
    exitRoomButton.setOnClickListener(null);
    exitRoomButton = null;
    shareButton.setOnClickListener(null);
    shareButton = null;
    onlineNumbersLayoutView.setOnClickListener(null);
    onlineNumbersLayoutView = null;
  }
}
