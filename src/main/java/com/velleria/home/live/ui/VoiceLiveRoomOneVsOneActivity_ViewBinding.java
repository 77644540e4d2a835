/*
 * Fills the activity's view fields from the given root view, then attaches one click listener to
 * each of ten views and routes its clicks to the matching activity method. Every lookup is
 * "required": a missing view or one of the wrong type throws while binding, not later when the
 * field is used. unbind() can run only once. It detaches the listeners and drops the activity
 * reference, but it leaves the activity's view fields as they are.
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
import com.velleria.home.live.ui.views.ChatRoomHostPanelOneVsOne;
import com.velleria.home.live.ui.views.ChatRoomOneVsOneBottomBar;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.OneVsOneRoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;

/**
 * Binds the views of VoiceLiveRoomOneVsOneActivity (its @BindView fields) and wires its @OnClick
 * handlers, as ButterKnife's generated binding would.
 */
public class VoiceLiveRoomOneVsOneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value is how a second unbind() call is
   * detected.
   */
  public VoiceLiveRoomOneVsOneActivity activity;

  /**
   * The views that received click listeners, in the same order as the ids array, kept so unbind()
   * can detach them again.
   */
  public View[] clickViews;

  @UiThread
  public VoiceLiveRoomOneVsOneActivity_ViewBinding(VoiceLiveRoomOneVsOneActivity activity) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or the required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public VoiceLiveRoomOneVsOneActivity_ViewBinding(final VoiceLiveRoomOneVsOneActivity activity, View source) {
    this.activity = activity;
    // Each description string is used only in the exception thrown when the view is missing or has
    // the wrong type, and it names the field that failed.
    activity.mEditTopicLayout = Utils.findRequiredViewAsType(source, R.id.edit_topic_layout, "field 'mEditTopicLayout'", FrameLayout.class);
    activity.mHostPanel = Utils.findRequiredViewAsType(source, R.id.host_panel_1v1, "field 'mHostPanel'", ChatRoomHostPanelOneVsOne.class);
    activity.mOwnerAvatar = Utils.findRequiredViewAsType(source, R.id.owner_infos_1v1, "field 'mOwnerAvatar'", FeedAvatarImageView.class);
    activity.mOwnerName = Utils.findRequiredViewAsType(source, R.id.owner_name1v1, "field 'mOwnerName'", EmojiTextView.class);
    activity.mOwnerVicon = Utils.findRequiredViewAsType(source, R.id.ownner_relationship_vicon1v1, "field 'mOwnerVicon'", AppCompatImageView.class);
    activity.mBottomBar = Utils.findRequiredViewAsType(source, R.id.one_to_one_room_bottom_control_bar, "field 'mBottomBar'", ChatRoomOneVsOneBottomBar.class);
    activity.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list_one_vs_one, "field 'mMessageList'", OneVsOneRoomMessageList.class);
    activity.mMessageUnreadTv = Utils.findRequiredViewAsType(source, R.id.message_unread, "field 'mMessageUnreadTv'", TextView.class);
    activity.mOnlineNumbersTv = Utils.findRequiredViewAsType(source, R.id.online_numbers, "field 'mOnlineNumbersTv'", TextView.class);
    activity.mMessageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit_layout, "field 'mMessageEdit'", MessageEditLayout.class);
    activity.mStatView = Utils.findRequiredViewAsType(source, R.id.room_top_rtc_stats, "field 'mStatView'", RtcStatsView.class);
    activity.mBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'mBackground'", SimpleDraweeView.class);
    activity.mTopicTv = Utils.findRequiredViewAsType(source, R.id.voice_live_room_topic, "field 'mTopicTv'", EmojiTextView.class);
    activity.mUnFollowInHeader = Utils.findRequiredViewAsType(source, R.id.tv_unfollow_in_room, "field 'mUnFollowInHeader'", TextView.class);
    activity.mTwoLinesGiftView = Utils.findRequiredViewAsType(source, R.id.two_lines_gift_view_1v1, "field 'mTwoLinesGiftView'", TwoLinesGiftView.class);

    // Two of these ids are also bound as fields above (the stats view and the unfollow label), so
    // those views both fill a field and react to clicks.
    int[] ids = {R.id.room_top_rtc_stats, R.id.room_top_exit_room, R.id.one_to_one_room_top_share, R.id.tv_unfollow_in_room,
        R.id.one_to_one_room_control_bar_participants, R.id.one_to_one_room_background_icon, R.id.one_to_one_room_owner_name,
        R.id.one_to_one_room_top_host_icon, R.id.one_to_one_room_top_title, R.id.chat_room_bottom_controlbar_additional};
    clickViews = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Copying the id into a final local gives each listener its own id to dispatch on in
      // doClick.
      final int id = ids[i];
      clickViews[i] = Utils.findRequiredView(source, id, "method click");
      // ButterKnife's debouncing listener ignores a click that arrives before the reset posted by
      // the previous click has run, so a fast double tap triggers one action only.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          if (id == R.id.room_top_rtc_stats) {
            activity.closeStatsView();
          } else if (id == R.id.room_top_exit_room) {
            activity.exitRoom();
          } else if (id == R.id.one_to_one_room_top_share) {
            activity.gotoShare();
          } else if (id == R.id.tv_unfollow_in_room) {
            activity.requestFollowHoster();
          } else if (id == R.id.one_to_one_room_control_bar_participants) {
            activity.showAudienceListView();
          } else if (id == R.id.one_to_one_room_top_title) {
            activity.showTopicCard();
          } else if (id == R.id.chat_room_bottom_controlbar_additional) {
            activity.showTopicEditCardView();
          } else {
            // Catches the three ids with no branch of their own (background icon, owner name, top
            // host icon); all of them open the host's profile.
            activity.showHosterUserProfileView();
          }
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceLiveRoomOneVsOneActivity activity = this.activity;
    // A second unbind() reaches this line with a null activity and fails.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;
    // The listeners capture the activity, so removing them keeps the views from holding it after
    // unbinding.
    for (View v : clickViews) {
      v.setOnClickListener(null);
    }
    clickViews = null;
  }
}
