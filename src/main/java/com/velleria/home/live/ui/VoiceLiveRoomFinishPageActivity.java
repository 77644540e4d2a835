/*
 * Shows the summary page after a voice room ends, filled from intent extras: a room-close record,
 * a host profile and an optional background image link. With close data the page shows owner
 * statistics such as duration, counts and income. Without it the page shows the audience layout,
 * whose follow and support buttons call the server and then redraw from the host profile's extend
 * data. The host profile is required, and without it the page finishes at once. The click handlers
 * and request callbacks share the hostProfile object, whose extend flags are updated in place
 * after each successful request.
 */
package com.velleria.home.live.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.LiveCloseRoomBean;
import com.velleria.base.http.api.apibeans.UserProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileSupportBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;

import util.StringUtils;
import util.ResourceUtils;

import event.BaseEvent;

import toast.ToastUtils;

import app.api.request.UserProfileSupportRequest;
import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;

import app.prefs.UserSession;

import statusbar.StatusBarUtils;

/**
 * Registered with ARouter under this path, so the page can be opened by route as well as by class.
 */
@Route(path = "/live/room_finish")
public class VoiceLiveRoomFinishPageActivity extends BaseAppCompactActivity {

    /**
     * Intent extra keys: EXTRA_DATA carries a Serializable close record, EXTRA_DATA_UP a
     * Parcelable host profile, and EXTRA_BG_LINK an image URI string for the background.
     */
    public static final String EXTRA_DATA = "data";
    public static final String EXTRA_DATA_UP = "data_up";
    public static final String EXTRA_BG_LINK = "bg_link";

    @BindView(R.id.bg)
    public SimpleDraweeView mBg;
    @BindView(R.id.avatar)
    public SimpleDraweeView mAvatar;
    @BindView(R.id.consult_icon)
    public AppCompatImageView mConsultV;
    @BindView(R.id.name)
    public EmojiTextView mName;
    @BindView(R.id.user_level)
    public SimpleDraweeView mUserLevel;
    @BindView(R.id.owner_view)
    public LinearLayout mOwnerLayout;
    @BindView(R.id.time_total)
    public TextView mTimeTotalTv;
    @BindView(R.id.linker_total)
    public TextView mLinkerTotalTv;
    @BindView(R.id.audience_total)
    public TextView mAudienceTotalTv;
    @BindView(R.id.income_total)
    public TextView mIncomingTotalTv;
    @BindView(R.id.audience_view)
    public LinearLayout mAudienceLayout;
    @BindView(R.id.support_layout)
    public FrameLayout mSupportLayout;
    @BindView(R.id.support_tv)
    public TextView mSupportTv;
    @BindView(R.id.follow_layout)
    public FrameLayout mFollowLayout;
    @BindView(R.id.follow_tv)
    public TextView mFollowTv;

    /**
     * When this is null the page shows the audience layout; when it is set the page shows the
     * owner statistics.
     */
    public LiveCloseRoomBean.DataBean roomCloseData;
    /**
     * Required: onCreate finishes the activity before bindData when this is null.
     */
    public UserProfileBean.DataBean hostProfile;

    @OnClick(R.id.close_icon)
    public void closePage() {
        finish();
    }

    @Override
    public boolean needsIMLogin() {
        return false;
    }

    /**
     * Empty override, so custom message events are ignored on this page.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        setContentView(R.layout.activity_live_room_voice_finish);
        ButterKnife.bind(this);
        // Each guard checks the intent, the extras and the value itself; a failed cast is caught
        // and logged, leaving the field null.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getSerializable(EXTRA_DATA) != null) {
            try {
                this.roomCloseData = (LiveCloseRoomBean.DataBean) getIntent().getExtras().getSerializable(EXTRA_DATA);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable(EXTRA_DATA_UP) != null) {
            try {
                this.hostProfile = (UserProfileBean.DataBean) getIntent().getExtras().getParcelable(EXTRA_DATA_UP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A missing host profile ends the page before any view is filled, while missing close data
        // only switches to the audience layout.
        if (hostProfile == null) {
            finish();
            return;
        }
        bindData();
    }

    public void bindData() {
        // getSupportActionBar is dereferenced without a check, so the theme must provide an action
        // bar.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setDarkMode(false, this);
        // A null or empty link leaves the background as the layout defines it.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString(EXTRA_BG_LINK) != null) {
            try {
                String link = getIntent().getExtras().getString(EXTRA_BG_LINK);
                if (StringUtils.isNotEmpty(link)) {
                    mBg.setImageURI(link);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mAvatar.setImageURI(hostProfile.getAvatar());
        mName.setText(hostProfile.getNick_name());
        // For user_type 8 the consult badge is shown and mUserLevel's visibility is not touched in
        // that branch.
        if (hostProfile.getUser_type() == 8) {
            mConsultV.setVisibility(View.VISIBLE);
        } else {
            mConsultV.setVisibility(View.GONE);
            // The level icon is shown only when the level object exists and has a non-empty
            // profile icon URI.
            if (hostProfile.getUserLevel() != null && StringUtils.isNotEmpty(hostProfile.getUserLevel().getIconProfile())) {
                mUserLevel.setVisibility(View.VISIBLE);
                mUserLevel.setImageURI(hostProfile.getUserLevel().getIconProfile());
            } else {
                mUserLevel.setVisibility(View.GONE);
            }
        }
        if (roomCloseData == null) {
            mAudienceLayout.setVisibility(View.VISIBLE);
            mOwnerLayout.setVisibility(View.GONE);
            // The follow state treats missing extend data on the host profile as not following.
            refreshFollowState();
            // Hidden first; refreshSupportState shows it again only when extend data exists and
            // user_type is neither 8 nor 9, and otherwise it stays hidden.
            mSupportLayout.setVisibility(View.GONE);
            refreshSupportState();
        } else {
            mAudienceLayout.setVisibility(View.GONE);
            mOwnerLayout.setVisibility(View.VISIBLE);
            // Opened time is in milliseconds, so integer division by 60000 gives whole minutes:
            // 150000 ms shows as 2.
            long min = roomCloseData.getOpenedTime() / (60 * 1000);
            // Values outside 0 to 1440 minutes (one day) show a blank in place of the number.
            if (min >= 0 && min <= 24 * 60) {
                mTimeTotalTv.setText(min + "分钟");
            } else {
                mTimeTotalTv.setText(" 分钟");
            }
            // A negative count shows a blank before the unit, while zero shows as 0.
            if (roomCloseData.getHistoryCount() >= 0) {
                mLinkerTotalTv.setText(roomCloseData.getHistoryCount() + "人");
            } else {
                mLinkerTotalTv.setText(" 人");
            }
            if (roomCloseData.getAudienceCount() >= 0) {
                mAudienceTotalTv.setText(roomCloseData.getAudienceCount() + "人");
            } else {
                mAudienceTotalTv.setText(" 人");
            }
            // Income is a string and is shown exactly as received, with the unit appended; a null
            // or empty value shows a blank.
            if (StringUtils.isNotEmpty(roomCloseData.getIncome())) {
                mIncomingTotalTv.setText(roomCloseData.getIncome() + "元");
            } else {
                mIncomingTotalTv.setText(" 元");
            }
        }
    }


    /**
     * Plays a custom exit animation every time the page finishes, including the early finish from
     * onCreate.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

    @OnClick(R.id.support_layout)
    public void supportLayoutClick() {
        // The request is sent only when extend data exists and support is not yet set; in every
        // other case a tap does nothing.
        if (hostProfile != null && hostProfile.getExtend() != null && !hostProfile.getExtend().isIs_support()) {
            UserProfileSupportRequest.supportUserProfile(hostProfile.getU_id(),
                    new UserProfileSupportRequest.UserProfileSupportCallback() {
                        @Override
                        public void onError(ApiException e) {
                            if (e != null) {
                                ToastUtils.show(e.getMessage());
                            }
                        }

                        @Override
                        public void onSuccess(UserProfileSupportBean.DataBean dataBean) {
                            if (dataBean != null) {
                                // The server's support flag is written into the shared host
                                // profile, and refreshSupport then redraws the label from it.
                                getHostProfile(VoiceLiveRoomFinishPageActivity.this).getExtend().setIs_support(dataBean.isSupport());
                                ToastUtils.show(dataBean.getDesc());
                                refreshSupport(VoiceLiveRoomFinishPageActivity.this);
                            }
                        }
                    }
            );
        }
    }

    @OnClick(R.id.follow_layout)
    public void followLayoutClick() {
        // A missing profile or missing extend data counts as not following, so the tap requests a
        // follow.
        if (hostProfile == null || hostProfile.getExtend() == null || !hostProfile.getExtend().isIs_follower()) {
            // 请求关注
            requestFollow();
        } else {
            // 取消关注
            cancelFollow();
        }

    }

    /**
     * Follows the host for the session's current user; the follow flag changes only when the
     * server returns true.
     */
    private void requestFollow() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), hostProfile.getU_id(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onError(com.velleria.base.http.exception.ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.show("关注成功");
                    // Extend data may be absent when the user was shown as not following, so it is
                    // created before the flag is set.
                    if (getHostProfile(VoiceLiveRoomFinishPageActivity.this).getExtend() == null) {
                        getHostProfile(VoiceLiveRoomFinishPageActivity.this).setExtend(new UserProfileBean.DataBean.ExtendBean());
                    }
                    getHostProfile(VoiceLiveRoomFinishPageActivity.this).getExtend().setIs_follower(true);
                    refreshFollow(VoiceLiveRoomFinishPageActivity.this);
                } else {
                    ToastUtils.show("请求关注失败");
                }
            }
        });
    }

    /**
     * Reached only when followLayoutClick saw extend data with the follow flag set.
     */
    private void cancelFollow() {
        UserRelationFollowingApi.unbindFollowing(UserSession.getInstance().getAvailableUserId(), hostProfile.getU_id(), new UserRelationFollowingApi.Callback() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtils.show("取消关注成功");
                    getHostProfile(VoiceLiveRoomFinishPageActivity.this).getExtend().setIs_follower(false);
                    refreshFollow(VoiceLiveRoomFinishPageActivity.this);
                } else {
                    ToastUtils.show("取消关注失败");
                }
            }
        });
    }

    /**
     * Static entry points that the request callbacks use to redraw the support and follow views of
     * the given activity.
     */
    public static void refreshSupport(VoiceLiveRoomFinishPageActivity activity) {
        activity.refreshSupportState();
    }

    public static void refreshFollow(VoiceLiveRoomFinishPageActivity activity) {
        activity.refreshFollowState();
    }

    /**
     * Following selects the outlined background and the followed label, and anything else selects
     * the main-colour background and the follow label; hostProfile must be non-null here.
     */
    private void refreshFollowState() {
        if (hostProfile.getExtend() != null && hostProfile.getExtend().isIs_follower()) {
            mFollowLayout.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_light_line_24radius_withe_no_color));
            mFollowTv.setText("已关注");
        } else {
            mFollowLayout.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_main_color_with_24raduis));
            mFollowTv.setText("关注");
        }
    }

    /**
     * When extend data is missing the method does nothing, so the support layout keeps its current
     * visibility. Otherwise user_type 8 or 9 hides the layout, and the label follows the support
     * flag.
     */
    private void refreshSupportState() {
        if (this.hostProfile != null && this.hostProfile.getExtend() != null) {
            mSupportLayout.setVisibility(this.hostProfile.getUser_type() != 8
                    && this.hostProfile.getUser_type() != 9 ? View.VISIBLE : View.GONE);
            if (this.hostProfile.getExtend().isIs_support()) {
                mSupportTv.setText("助力成功");
            } else {
                mSupportTv.setText("为Ta助力");
            }
        }
    }

    /**
     * Returns the same profile instance the page displays, so callbacks that change it also change
     * what the next refresh shows.
     */
    public static UserProfileBean.DataBean getHostProfile(VoiceLiveRoomFinishPageActivity activity) {
        return activity.hostProfile;
    }
}
