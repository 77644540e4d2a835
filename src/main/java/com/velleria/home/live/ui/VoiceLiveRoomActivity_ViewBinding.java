/*
 * Wires the voice room activity's layout to its fields and click handlers. The constructor looks
 * up each required view by id, casts it into the matching field on the activity and attaches
 * debounced click listeners that call the activity's methods. unbind undoes all of this by
 * clearing those fields and detaching the listeners. Each view that carries a listener is kept in
 * a field of this class so unbind can reach it later. The one-argument constructor searches the
 * activity's window decor view, so it must run after the content view has been set.
 */
package com.velleria.home.live.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velleria.home.R;
import com.velleria.home.live.ui.views.ChatRoomBottomBar;
import com.velleria.home.live.ui.views.ChatRoomHostPanel;
import com.velleria.home.live.ui.views.MessageEditLayout;
import com.velleria.home.live.ui.views.RoomMessageList;
import com.velleria.home.live.ui.views.RtcStatsView;
import com.velleria.home.views.FeedAvatarImageView;
import com.velleria.home.views.gifts.TwoLinesGiftView;

public class VoiceLiveRoomActivity_ViewBinding implements Unbinder {

    /**
     * Non-null while the bindings are live; unbind sets it to null, and that is how a second
     * unbind is detected.
     */
    public VoiceLiveRoomActivity target;
    /**
     * Each of these View fields holds a view that carries a click listener; in the shown code they
     * are read only by unbind, to remove that listener.
     */
    public View unfollowInHeaderView;
    public View hosterIconView;
    public View vTagIconView;
    public View hosterNameView;
    public View onlineNumbersView;
    public View onlineNumbersLayoutView;
    public View onlineNumbersImgView;

    @UiThread
    public VoiceLiveRoomActivity_ViewBinding(VoiceLiveRoomActivity target) {
        // Binds against the decor view, which holds the whole window hierarchy, so every id looked
        // up below must exist in the layout already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoiceLiveRoomActivity_ViewBinding(final VoiceLiveRoomActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found, and the description string names the
        // field and method in that error; castView throws if the view has another type.
        view = Utils.findRequiredView(source, R.id.unfollow_in_header, "field 'mUnFollowInHeader' and method 'requestFollowHoster'");
        target.mUnFollowInHeader = Utils.castView(view, R.id.unfollow_in_header, "field 'mUnFollowInHeader'", TextView.class);
        unfollowInHeaderView = view;
        // Debounced listener: a rapid second tap is dropped instead of calling requestFollowHoster
        // again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestFollowHoster();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_background_layout, "field 'mBackground'");
        target.mBackground = Utils.castView(view, R.id.chat_room_background_layout, "field 'mBackground'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.chat_room_bottom_bar, "field 'mBottomBar'");
        target.mBottomBar = Utils.castView(view, R.id.chat_room_bottom_bar, "field 'mBottomBar'", ChatRoomBottomBar.class);
        view = Utils.findRequiredView(source, R.id.message_edit_text, "field 'mMessageEdit'");
        target.mMessageEdit = Utils.castView(view, R.id.message_edit_text, "field 'mMessageEdit'", MessageEditLayout.class);
        view = Utils.findRequiredView(source, R.id.rtc_stats_view, "field 'mStatView'");
        target.mStatView = Utils.castView(view, R.id.rtc_stats_view, "field 'mStatView'", RtcStatsView.class);
        view = Utils.findRequiredView(source, R.id.chat_room_message_list, "field 'mMessageList'");
        target.mMessageList = Utils.castView(view, R.id.chat_room_message_list, "field 'mMessageList'", RoomMessageList.class);
        view = Utils.findRequiredView(source, R.id.chat_room_host_panel, "field 'mHostPanel'");
        target.mHostPanel = Utils.castView(view, R.id.chat_room_host_panel, "field 'mHostPanel'", ChatRoomHostPanel.class);
        view = Utils.findRequiredView(source, R.id.table_bg, "field 'mBg'");
        target.mBg = Utils.castView(view, R.id.table_bg, "field 'mBg'", AppCompatImageView.class);
        // hoster_icon, v_tag_icon and hoster_name are three separate views that all call
        // showHosterUserProfileView, so a tap on the avatar, the badge or the name has the same
        // effect.
        view = Utils.findRequiredView(source, R.id.hoster_icon, "field 'mOwnerAvatar' and method 'showHosterUserProfileView'");
        target.mOwnerAvatar = Utils.castView(view, R.id.hoster_icon, "field 'mOwnerAvatar'", FeedAvatarImageView.class);
        hosterIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_tag_icon, "field 'mOwnerVicon' and method 'showHosterUserProfileView'");
        target.mOwnerVicon = Utils.castView(view, R.id.v_tag_icon, "field 'mOwnerVicon'", AppCompatImageView.class);
        vTagIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        view = Utils.findRequiredView(source, R.id.hoster_name, "field 'mOwnerName' and method 'showHosterUserProfileView'");
        target.mOwnerName = Utils.castView(view, R.id.hoster_name, "field 'mOwnerName'", EmojiTextView.class);
        hosterNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        // online_numbers, online_numbers_layout and online_numbers_img all call
        // showAudienceListView; only online_numbers also fills an activity field.
        view = Utils.findRequiredView(source, R.id.online_numbers, "field 'mOnlineNumbersTv' and method 'showAudienceListView'");
        target.mOnlineNumbersTv = Utils.castView(view, R.id.online_numbers, "field 'mOnlineNumbersTv'", TextView.class);
        onlineNumbersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAudienceListView();
            }
        });
        view = Utils.findRequiredView(source, R.id.message_unread_tv, "field 'mMessageUnreadTv'");
        target.mMessageUnreadTv = Utils.castView(view, R.id.message_unread_tv, "field 'mMessageUnreadTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.gift_animation_layout, "field 'mTwoLinesGiftView'");
        target.mTwoLinesGiftView = Utils.castView(view, R.id.gift_animation_layout, "field 'mTwoLinesGiftView'", TwoLinesGiftView.class);
        view = Utils.findRequiredView(source, R.id.gift_layout, "field 'mGiftLayout'");
        target.mGiftLayout = Utils.castView(view, R.id.gift_layout, "field 'mGiftLayout'", FrameLayout.class);
        // Bound for its click only: no activity field receives this view, so the only reference to
        // it is onlineNumbersLayoutView.
        view = Utils.findRequiredView(source, R.id.online_numbers_layout, "method 'showAudienceListView'");
        onlineNumbersLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAudienceListView();
            }
        });
        // Like the layout above, this image is bound only for its click and is reachable only
        // through onlineNumbersImgView.
        view = Utils.findRequiredView(source, R.id.online_numbers_img, "method 'showAudienceListView'");
        onlineNumbersImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAudienceListView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoiceLiveRoomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the check above rejects every later call.
        this.target = null;

        // After this, any activity code that reads these view fields gets null.
        target.mUnFollowInHeader = null;
        target.mBackground = null;
        target.mBottomBar = null;
        target.mMessageEdit = null;
        target.mStatView = null;
        target.mMessageList = null;
        target.mHostPanel = null;
        target.mBg = null;
        target.mOwnerAvatar = null;
        target.mOwnerVicon = null;
        target.mOwnerName = null;
        target.mOnlineNumbersTv = null;
        target.mMessageUnreadTv = null;
        target.mTwoLinesGiftView = null;
        target.mGiftLayout = null;

        // Removing the listeners stops a tap that arrives after unbind from calling into the
        // activity through the captured target.
        unfollowInHeaderView.setOnClickListener(null);
        unfollowInHeaderView = null;
        hosterIconView.setOnClickListener(null);
        hosterIconView = null;
        vTagIconView.setOnClickListener(null);
        vTagIconView = null;
        hosterNameView.setOnClickListener(null);
        hosterNameView = null;
        onlineNumbersView.setOnClickListener(null);
        onlineNumbersView = null;
        onlineNumbersLayoutView.setOnClickListener(null);
        onlineNumbersLayoutView = null;
        onlineNumbersImgView.setOnClickListener(null);
        onlineNumbersImgView = null;
    }
}
