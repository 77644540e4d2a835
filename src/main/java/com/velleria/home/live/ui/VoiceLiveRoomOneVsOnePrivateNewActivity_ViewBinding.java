/*
 * Connects a VoiceLiveRoomOneVsOnePrivateNewActivity to the views of its layout. The constructor
 * looks up each required view by id, casts it into the matching activity field, and wires click
 * handlers that call back into the activity. unbind() later undoes all of this. Views that carry a
 * listener are also kept in this object's own fields, so unbind can detach the listener after the
 * activity's references are cleared. Construction must run on the UI thread once the layout is in
 * place, and unbind may be called only once per binding.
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

/**
 * 1 v 1 私密直播间页面的视图绑定
 */
public class VoiceLiveRoomOneVsOnePrivateNewActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public VoiceLiveRoomOneVsOnePrivateNewActivity target;

    /**
     * Each view* field holds a clicked view so unbind can detach its listener. Four of them (stats
     * close, exit, share, online numbers layout) have no matching field on the activity at all.
     */
    public View viewUnfollowInHeader;

    public View viewHosterIcon;

    public View viewVTagIcon;

    public View viewHosterName;

    public View viewEditTopicLayout;

    public View viewTopicTv;

    public View viewStatsCloseBtn;

    public View viewChatRoomExitBtn;

    public View viewChatRoomShareBtn;

    public View viewOnlineNumbersLayout;

    /**
     * Searches the whole window starting from its decor view, so the activity's content view must
     * already be set or the lookups below fail.
     */
    @UiThread
    public VoiceLiveRoomOneVsOnePrivateNewActivity_ViewBinding(VoiceLiveRoomOneVsOnePrivateNewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
     * or method when an id is absent from source, and castView throws when the view has another
     * type. So source must contain all fourteen field ids plus the four click-only ids.
     */
    @UiThread
    public VoiceLiveRoomOneVsOnePrivateNewActivity_ViewBinding(final VoiceLiveRoomOneVsOnePrivateNewActivity target,
            View source) {
        this.target = target;

        // view is reused for each clicked view: it is found, cast into the field, kept for unbind,
        // then given its listener, always in that order.
        View view;
        view = Utils.findRequiredView(source, R.id.unfollow_in_header, "field 'mUnFollowInHeader' and method 'requestFollowHoster'");
        target.mUnFollowInHeader = Utils.castView(view, R.id.unfollow_in_header, "field 'mUnFollowInHeader'", TextView.class);
        viewUnfollowInHeader = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one is
        // released, so a quick double tap calls requestFollowHoster once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.requestFollowHoster();
            }
        });
        target.mBackground = Utils.findRequiredViewAsType(source, R.id.chat_room_background_layout, "field 'mBackground'", SimpleDraweeView.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.chat_room_bottom_bar, "field 'mBottomBar'", ChatRoomOneVsOnePrivateBottomBar.class);
        target.mMessageEdit = Utils.findRequiredViewAsType(source, R.id.message_edit_text, "field 'mMessageEdit'", MessageEditLayout.class);
        target.mStatView = Utils.findRequiredViewAsType(source, R.id.rtc_stats_view, "field 'mStatView'", RtcStatsView.class);
        target.mMessageList = Utils.findRequiredViewAsType(source, R.id.chat_room_message_list, "field 'mMessageList'", OneVsOneRoomMessageList.class);
        target.mHostPanel = Utils.findRequiredViewAsType(source, R.id.chat_room_host_panel, "field 'mHostPanel'", ChatRoomHostPanelOneVsOnePrivate.class);
        // The avatar, the tag icon and the host name all call showHosterUserProfileView, so
        // tapping any of the three leads to the same handler.
        view = Utils.findRequiredView(source, R.id.hoster_icon, "field 'mOwnerAvatar' and method 'showHosterUserProfileView'");
        target.mOwnerAvatar = Utils.castView(view, R.id.hoster_icon, "field 'mOwnerAvatar'", FeedAvatarImageView.class);
        viewHosterIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        view = Utils.findRequiredView(source, R.id.v_tag_icon, "field 'mOwnerVicon' and method 'showHosterUserProfileView'");
        target.mOwnerVicon = Utils.castView(view, R.id.v_tag_icon, "field 'mOwnerVicon'", AppCompatImageView.class);
        viewVTagIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        view = Utils.findRequiredView(source, R.id.hoster_name, "field 'mOwnerName' and method 'showHosterUserProfileView'");
        target.mOwnerName = Utils.castView(view, R.id.hoster_name, "field 'mOwnerName'", EmojiTextView.class);
        viewHosterName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showHosterUserProfileView();
            }
        });
        target.mOnlineNumbersTv = Utils.findRequiredViewAsType(source, R.id.online_numbers, "field 'mOnlineNumbersTv'", TextView.class);
        target.mMessageUnreadTv = Utils.findRequiredViewAsType(source, R.id.message_unread_tv, "field 'mMessageUnreadTv'", TextView.class);
        // The two topic views call different handlers: the layout calls showTopicEditCardView,
        // while the text calls showTopicCard.
        view = Utils.findRequiredView(source, R.id.edit_topic_layout, "field 'mEditTopicLayout' and method 'showTopicEditCardView'");
        target.mEditTopicLayout = Utils.castView(view, R.id.edit_topic_layout, "field 'mEditTopicLayout'", FrameLayout.class);
        viewEditTopicLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTopicEditCardView();
            }
        });
        view = Utils.findRequiredView(source, R.id.topic_tv, "field 'mTopicTv' and method 'showTopicCard'");
        target.mTopicTv = Utils.castView(view, R.id.topic_tv, "field 'mTopicTv'", EmojiTextView.class);
        viewTopicTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showTopicCard();
            }
        });
        // These four views are looked up only to attach a click handler; the activity gets no
        // reference to them, and only this object's fields keep them for unbind.
        view = Utils.findRequiredView(source, R.id.stats_close_btn, "method 'closeStatsView'");
        viewStatsCloseBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeStatsView();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_exit_btn, "method 'exitRoom'");
        viewChatRoomExitBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.exitRoom();
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_room_share_btn, "method 'gotoShare'");
        viewChatRoomShareBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gotoShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.online_numbers_layout, "method 'showAudienceListView'");
        viewOnlineNumbersLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAudienceListView();
            }
        });
    }

    /**
     * target is cleared before anything else, so a second call stops at the null check and throws
     * rather than touching already cleared views.
     */
    @Override
    @CallSuper
    public void unbind() {
        VoiceLiveRoomOneVsOnePrivateNewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views. Afterwards these fields are null,
        // and any method call on them from the activity throws NullPointerException.
        target.mUnFollowInHeader = null;
        target.mBackground = null;
        target.mBottomBar = null;
        target.mMessageEdit = null;
        target.mStatView = null;
        target.mMessageList = null;
        target.mHostPanel = null;
        target.mOwnerAvatar = null;
        target.mOwnerVicon = null;
        target.mOwnerName = null;
        target.mOnlineNumbersTv = null;
        target.mMessageUnreadTv = null;
        target.mEditTopicLayout = null;
        target.mTopicTv = null;

        // Each anonymous handler captures the activity, so the listener is removed from its view
        // before the view reference itself is dropped.
        viewUnfollowInHeader.setOnClickListener(null);
        viewUnfollowInHeader = null;
        viewHosterIcon.setOnClickListener(null);
        viewHosterIcon = null;
        viewVTagIcon.setOnClickListener(null);
        viewVTagIcon = null;
        viewHosterName.setOnClickListener(null);
        viewHosterName = null;
        viewEditTopicLayout.setOnClickListener(null);
        viewEditTopicLayout = null;
        viewTopicTv.setOnClickListener(null);
        viewTopicTv = null;
        viewStatsCloseBtn.setOnClickListener(null);
        viewStatsCloseBtn = null;
        viewChatRoomExitBtn.setOnClickListener(null);
        viewChatRoomExitBtn = null;
        viewChatRoomShareBtn.setOnClickListener(null);
        viewChatRoomShareBtn = null;
        viewOnlineNumbersLayout.setOnClickListener(null);
        viewOnlineNumbersLayout = null;
    }
}
