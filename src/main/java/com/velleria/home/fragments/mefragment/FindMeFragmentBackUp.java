/*
 * Builds the signed-in user's "me" tab. It inflates a layout and binds its views with ButterKnife,
 * then fetches the user's profile and fills the name, counts, badge and avatar from it. Each row's
 * tap is sent to a native activity or an in-app browser page, and most taps also log a "me_event"
 * analytics event. The fetched profile is kept in the profile field and read again by the click
 * handlers, so taps that need it do nothing or show a toast until a fetch succeeds. Red-dot
 * visibility comes from flags in UserSession, which openPoints and refreshCoupons change before
 * posting a MeTabRefreshEvent.
 */
package com.velleria.home.fragments.mefragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cc.shinichi.library.ImagePreview;

import com.facebook.drawee.view.SimpleDraweeView;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.androidxlazyload.LazyFragment;
import com.velleria.base.http.api.apibeans.LiveQueryMyRoomBean;
import com.velleria.base.http.api.apibeans.PayUserCounponBean;
import com.velleria.base.http.api.apibeans.UserSingleProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.R;
import com.velleria.home.webviews.BrowserActivity;
import com.velleria.im.SplashActivity;
import com.velleria.mood.MoodMainActivity;

import dc.NetworkUtils;
import utils.ActivityUtils;
import util.StringUtils;
import util.AppContext;

import app.webbridge.JsBridge;

import events.MeTabRefreshEvent;

import app.dialog.DialogHelper;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.request.AppApplyApi;
import app.api.request.LiveMyRoomQueryRequest;
import app.api.request.PayUserCouponApi;
import app.api.request.UserProfileApi;

import analytics.AnalyticsTracker;

import app.push.EventBus2;
import app.push.UpdateManager;

import org.greenrobot.eventbus.EventBus;

import app.prefs.UserSession;

/**
 * Click listeners are attached in the lazyInit hook rather than in onCreateView, so rows do not
 * respond to taps until that hook has run.
 */
public class FindMeFragmentBackUp extends LazyFragment {




    /**
     * Holds the view inflated in onCreateView, which is also the root that ButterKnife binds
     * against.
     */
    public View rootView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; it stays null if the
     * view was never created, which is why the unbind call is guarded.
     */
    public Unbinder unbinder;
    /**
     * Each annotated field below is filled by ButterKnife.bind from the matching id in the
     * inflated layout, and ButterKnife's unbind clears them again, so they are only usable between
     * onCreateView and onDestroyView.
     */
    @BindView(R.id.private_chat_entrance_rl_me_item_followers)
    public LinearLayout mFollowLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_fans)
    public LinearLayout mFanLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_group)
    public LinearLayout mGroupLayou;
    @BindView(R.id.private_chat_entrance_tv_me_itemIconName)
    public EmojiTextView mNick;
    /**
     * Shows the follower count, and the next field shows the following count, as set in
     * bindProfileViews.
     */
    @BindView(R.id.mood_tv_me_header_post_num)
    public TextView mFansNumTV;
    @BindView(R.id.mood_tv_me_header_zen_follower_num)
    public TextView mFollerNumTV;
    @BindView(R.id.mood_tv_me_item_group_num)
    public TextView mGroupNumTV;
    @BindView(R.id.private_chat_entrance_tv_me_header_gotoDetail)
    public TextView mGotoMyHomePageBtn;
    @BindView(R.id.me_item_myfeedlist)
    public LinearLayout mMyFeedListLayout;
    @BindView(R.id.me_item_myapplylist)
    public LinearLayout mMyFeedAppliedLayout;
    @BindView(R.id.me_item_mylive)
    public LinearLayout mMyLiveLayout;
    @BindView(R.id.me_item_my_mood)
    public LinearLayout mMyMoodLayout;
    @BindView(R.id.private_chat_entrance_sdv_me_userIcon)
    public SimpleDraweeView mHeaderView;
    @BindView(R.id.private_chat_entrance_img_me_header_vIcon)
    public ImageView mIdentityVimg;
    @BindView(R.id.me_item_consult)
    public LinearLayout mConsultLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_mywallet)
    public LinearLayout mWalletLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_myorder)
    public LinearLayout mOrderLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_mycoupon)
    public LinearLayout mCouponLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_mytgshare)
    public LinearLayout mShareLayout;
    @BindView(R.id.me_item_my_points)
    public LinearLayout mPointLayout;
    @BindView(R.id.private_chat_entrance_rl_me_item_setting)
    public LinearLayout mSettingLayout;
    /**
     * Two red-dot markers whose visibility updateRedDots derives from the coupon and score flags
     * in UserSession.
     */
    @BindView(R.id.view_coupon_red_dot)
    public View mRedDotCoupon;
    @BindView(R.id.view_score_red_dot)
    public View mRedDotScore;

    /**
     * Holds the last profile returned by loadProfile. It stays null until the first successful
     * fetch and is never cleared afterwards, so handlers may act on slightly stale data.
     */
    public UserSingleProfileBean.DataBean profile;

    /**
     * Takes no arguments and puts nothing into a Bundle, so all state comes from the network and
     * UserSession after creation.
     */
    public static FindMeFragmentBackUp newInstance(){
        return new FindMeFragmentBackUp();
    }

    @Override
    public void lazyInit() {
        // The follows, fans and groups rows all open the same relationship screen and differ only
        // in the tab index passed (0, 1 and 2) and the analytics action name.
        mFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationList(0);


                // Analytics failures are caught and printed so that a tracking error never stops
                // navigation that has already started.
                try{
                    Map<String,Object> params = new HashMap<>();
                    params.put("my_action", "my_follows_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mFanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationList(1);

                try{
                    Map<String,Object> params = new HashMap<>();
                    params.put("my_action", "my_fans_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mGroupLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRelationList(2);

                try{
                    Map<String,Object> params = new HashMap<>();
                    params.put("my_action", "my_groups_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mGotoMyHomePageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMyProfile();
            }
        });
        mMyFeedListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires an attached activity, because getActivity() is dereferenced directly
                // for the transition.
                startActivity(new Intent(getActivity(), FindmeMyFeedListsActivity.class));
                getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                try{
                    Map<String,Object> params = new HashMap<>();
                    params.put("my_action", "my_feeds_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        mMyFeedAppliedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FindmeMyApplyListsActivity.class));
                getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);

                try{
                    Map<String,Object> params = new HashMap<>();
                    params.put("my_action", "my_paticipates_click");
                    AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        mMyLiveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts once a profile is loaded. A user_type of 8 goes straight to startLive.
                // Any other type is blocked only when a user level is present and reports no open
                // chat; in that case a guide dialog is shown, but only while the network is
                // connected. When offline nothing happens.
                if (profile != null && profile.getUser_type() == 8)
                    startLive();
                else if (profile != null && profile.getUser_type() != 8) {
                    if (profile != null && profile.getUserLevel() != null && !profile.getUserLevel().isOpenChat()) {
                        if (NetworkUtils.isConnected()) {
                            // The dialog's confirm button leads to openAccountPage; the other
                            // button has no listener here.
                            DialogHelper.showGuideDialog("拥有专属聊天室", "未获得开播权限，提升头衔可创建自己的聊天室", "提升头衔", "下次再说","live_" ,new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openAccountPage();
                                }
                            });
                        }
                    } else {
                        startLive();
                    }
                }
            }
        });

        mMyMoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the network is not connected the tap is silently ignored.
                if (NetworkUtils.isConnected()) {
                    Intent intent = new Intent(getActivity(), MoodMainActivity.class);
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                }
            }
        });

        mWalletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openWallet();
            }
        });
        mOrderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOrders();
            }
        });
        mCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCoupons();
            }
        });
        mShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });
        mPointLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPoints();
            }
        });
        mConsultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User_type 8 opens the consulting web page directly; any other type goes through
                // handleConsultClick; with no profile loaded the tap does nothing.
                if (profile != null && profile.getUser_type() == 8)
                    openUserDetailPage();
                else if (profile != null && profile.getUser_type()!=8) {
                    handleConsultClick();
                }
            }
        });
        mSettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSettings();
            }
        });

        // Passes true so the fetched profile is drawn into the views that were just bound; the
        // tab-click analytics event is logged once per lazyInit call.
        loadProfile(true);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_tab_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching to the container, as a fragment must return an
        // unattached root.
        rootView = inflater.inflate(R.layout.find_me_fragment_back_up, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // Passes false, so this fetch only refreshes the profile field and UserSession; the views
        // are drawn by a later fetch from lazyInit or onResume.
        if (UserSession.getInstance().isLoggedIn()) {
            loadProfile(false);
        }
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings so the view fields become null after the view is gone;
        // async callbacks such as refreshCoupons check for that.
        if (unbinder != null) unbinder.unbind();
    }

    private void loadProfile(final boolean updateUI) {
        // Fetches the profile and stores it in profile and in UserSession whether or not updateUI
        // is set. Only when updateUI is true, and the activity is present and reported active, are
        // the views rebound.
        UserProfileApi.queryUserProfile(new UserProfileApi.UserProfileCallback() {

            @Override
            public void onSuccess(UserSingleProfileBean.DataBean data) {
                if (data != null) {
                    profile = data;
                    UserSession.getInstance().applyProfile(data);
                    if (updateUI && getActivity() != null && ActivityUtils.isActive(getActivity())) {
                        // Rebinding is posted to the UI thread because the callback's thread is
                        // not guaranteed here. Any exception while binding is printed and
                        // swallowed, leaving the views as they were.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    bindProfileViews();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    // Codes 1005, 401 and 403 log the session out, tagging the logout with the
                    // profile endpoint path. Other errors, and a null error, are ignored.
                    if (error.getCode() == 1005 || error.getCode() == 401 || error.getCode() == 403) {
                        UserSession.getInstance().logout("api/user/single/profile");
                        // If SplashActivity is already the current activity nothing is started, so
                        // a second splash screen is not stacked on it. Otherwise one is launched
                        // only while this fragment is still attached.
                        if (AppContext.getInstance().getCurrentActivity() instanceof SplashActivity) {
                        } else if (getActivity() != null) {
                            Intent intent = new Intent(getActivity(), SplashActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    private void bindProfileViews() {
        // Does nothing without a profile, so the views keep their layout defaults until the first
        // successful fetch.
        if (profile != null) {
            if (StringUtils.isNotEmpty(profile.getNick_name())) {
                String nick = profile.getNick_name();
                String tmp;
                // Names longer than 8 characters are cut to their first 8 plus "...". For example,
                // "abcdefghij" (10 chars) becomes "abcdefgh...", while an 8-character name is
                // shown unchanged.
                if (StringUtils.isNotEmpty(nick) && nick.length() > 8) {
                    tmp = nick.substring(0, 8) + "...";
                } else {
                    tmp = nick;
                }
                mNick.setText(tmp);
            } else {
                mNick.setText("");
            }
            if (profile.getRelation() != null && profile.getRelation().getCount() != null) {
                UserSingleProfileBean.DataBean.RelationBean.CountBean count = profile.getRelation().getCount();
                // Counts are turned into text by string concatenation, so a count of 12 shows as
                // "12".
                mFansNumTV.setText("" + count.getFollower());
                mFollerNumTV.setText("" + count.getFollowing());
            }
            // The group count is shown only when it is zero or more; a negative value leaves the
            // previous text in place.
            if (profile.getRelation() != null && profile.getRelation().getGroups() >= 0) {
                mGroupNumTV.setText("" + profile.getRelation().getGroups());
            }
            // The identity badge is visible only for user_type 8; GONE removes it from layout for
            // every other type.
            if (profile.getUser_type() == 8) {
                mIdentityVimg.setVisibility(View.VISIBLE);
            } else {
                mIdentityVimg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(profile.getAvatar())) {
                mHeaderView.setImageURI(profile.getAvatar());
                // The listener is set only when an avatar URL exists and opens a one-image preview
                // at index 0. When the avatar is empty a placeholder is shown, but a listener set
                // by an earlier bind is not removed.
                mHeaderView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImagePreview.getInstance().setContext(getActivity()).setIndex(0).setImage(profile.getAvatar()).start();
                    }
                });
            } else {
                mHeaderView.setActualImageResource(R.mipmap.icon_my_avatar_placeholder);
            }
            // Red dots are refreshed on every successful bind so they follow the current
            // UserSession flags.
            updateRedDots();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserSession.getInstance().isLoggedIn()) {
            // Passes getInitialized() as updateUI, so views are redrawn on resume only when that
            // returns true, meaning after the lazy setup. The coupon dot is refreshed on each
            // resume while logged in.
            loadProfile(getInitialized());
            refreshCoupons();
        }
        // Notifies EventBus2 with the page name "FindMeFragment" on every resume, logged in or
        // not.
        EventBus2.getInstance().notifyPage("FindMeFragment");
    }

    private void updateRedDots() {
        boolean couponShow = UserSession.getInstance().isCouponShown();
        boolean scoreShow = UserSession.getInstance().isScoreShown();
        if (couponShow) {
            mRedDotCoupon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps each dot's space in the layout, so the row does not
            // shift when a dot appears or disappears.
            mRedDotCoupon.setVisibility(View.INVISIBLE);
        }
        if (scoreShow) {
            mRedDotScore.setVisibility(View.VISIBLE);
        } else {
            mRedDotScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 页面跳转
     */
    private void openAccountPage() {
        // Opens the titles page in BrowserActivity with the extras shared by the web pages in this
        // class: the URL, a userDetailType of -1, the session's available user id, a mode of 1 and
        // the current time in milliseconds as clickTime.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getMasterTitlesUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void openMyProfile() {
        // The profile page opens only with a loaded profile and a non-empty user id; otherwise a
        // toast is shown and no analytics event is logged.
        if (profile != null && !StringUtils.isEmpty(profile.getUser_id())) {
            MyUserProfileActivity.openOtherUserProfile(getActivity(), profile.getUser_id());

            try{
                Map<String,Object> params = new HashMap<>();
                params.put("my_action", "my_profile_click");
                AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            ToastUtils.show("当前资料参数异常暂不支持查看");
        }
    }

    /**
     * Index 0 comes from the follows row, 1 from the fans row and 2 from the groups row; the
     * target activity receives it as the "index" extra.
     */
    private void openRelationList(int index) {
        Intent intent = new Intent(getActivity(), FindmeMyRelationShipActivity.class);
        intent.putExtra("index", index);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    /**
     * Unlike the other web pages it passes the profile's own user id rather than the session's
     * available id, so it relies on the caller having checked that profile is non-null.
     */
    private void openUserDetailPage() {
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getConsultingPersonUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", profile.getUser_id());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void openSettings() {
        Intent intent = new Intent(getActivity(), FindmeSettingActivity.class);
        // hasRedVersion is true exactly when UpdateManager holds newer upgrade info, letting the
        // settings screen know an update exists.
        boolean hasRedVersion = UpdateManager.getInstance().getNewerUpgradeInfo() != null;
        intent.putExtra("hasRedVersion", hasRedVersion);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_set_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void handleConsultClick() {
        // When UserSession reports user info, this shows the completion dialog and returns without
        // calling the apply API. Only otherwise is AppApplyApi queried and its result used to pick
        // a screen.
        if (UserSession.getInstance().hasAnyUserInfo()) {
            showCompleteProfileDialog();
            return;
        } else {
            AppApplyApi.apply(new AppApplyApi.ApplyCallback() {

                @Override
                public void onSuccess(Integer integer) {
                    // The callback is asynchronous, so it returns early if the fragment has been
                    // detached in the meantime.
                    if (getActivity() == null) {
                        return;
                    }
                    // Result 0 opens the consultant management web page. Results 1 and 9 open
                    // FindConsultApplyResultActivity with that same value as "result". Any other
                    // value, including null, is not handled by a branch, and a null Integer would
                    // fail on unboxing in the comparison.
                    if (integer == 0) {
                        Intent intent = new Intent(getActivity(), BrowserActivity.class);
                        intent.putExtra("param_url", JsBridge.getConsultantManageWebUrl());
                        intent.putExtra("userDetailType", -1);
                        intent.putExtra("param_user_id", profile.getUser_id());
                        intent.putExtra("param_mode", 1);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("clickTime", System.currentTimeMillis());
                        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                        getActivity().startActivity(intent);
                    } else if (integer == 1) {
                        Intent intent = new Intent(getActivity(), FindConsultApplyResultActivity.class);
                        intent.putExtra("result", 1);
                        getActivity().startActivity(intent);
                    } else if (integer == 9) {
                        Intent intent = new Intent(getActivity(), FindConsultApplyResultActivity.class);
                        intent.putExtra("result", 9);
                        getActivity().startActivity(intent);
                    }
                }

                @Override
                public void onError(ApiException error) {
                    if (error != null) {
                        // API errors are shown to the user as a toast with the error's message.
                        ToastUtils.show(error.getMessage());
                    }
                }
            });
        }
    }


    private void showCompleteProfileDialog() {
        // Rechecks the same UserSession condition as handleConsultClick, so the dialog appears
        // only while it still holds. The cancel button just dismisses, and the confirm button
        // dismisses and opens the profile editor.
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.create(getActivity(), "请补充个人资料后，再进行此操作", "取消", "前往", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    openEditProfile();
                }
            }).show();
        }
    }

    private void openEditProfile() {
        Intent intent = new Intent(getActivity(), FindmeEditProfileActivity.class);
        getActivity().startActivity(intent);
    }

    private void startLive() {

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_startLive_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Queries the user's room with the arguments 0 and 10. The room data returned is handed to
        // the prepare screen, and errors only produce a toast.
        LiveMyRoomQueryRequest.queryMyRoom(0, 10, new LiveMyRoomQueryRequest.LiveMyRoomCallback() {
            @Override
            public void onSuccess(LiveQueryMyRoomBean.DataBean data) {
                // The request finishes later, so nothing is started if the fragment is no longer
                // attached.
                if (getActivity() == null) {
                    return;
                }
                openLivePrepare(data);
            }

            @Override
            public void onError(ApiException error) {
                if (error != null) {
                    ToastUtils.show(error.getMessage());
                }
            }
        });
    }

    private void openLivePrepare(LiveQueryMyRoomBean.DataBean data) {
        Intent intent = new Intent(getActivity(), FindmeLivePrepareActivity.class);
        // The room data goes in a Bundle as a Serializable under "data". When the response is null
        // the prepare screen starts with no extras.
        if (data != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data);
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
    }

    private void openWallet() {
        // Uses the same browser extras as openAccountPage, with the earnings URL, and logs the
        // wallet event after starting the page.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getProceedsEarningsUrl());
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_wallet_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void openOrders() {
        // Same browser extras pattern with the order list URL; only the order of the putExtra
        // calls differs from openWallet.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getOrderListUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_orders_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void openCoupons() {
        // Opens the coupon page with the shared browser extras; the coupon red dot is not cleared
        // here but by refreshCoupons.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getCouponGoodsTypeUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_coupons_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void shareApp() {
        // Uses the key "check_action" instead of "my_action". It also logs the plain
        // "me_share_app_success" event right after starting the page, without waiting for any
        // result from it.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        intent.putExtra("param_url", JsBridge.getShareAppUrl());
        intent.putExtra("param_mode", 1);
        intent.putExtra("userDetailType", -1);
        intent.putExtra("param_user_id", UserSession.getInstance().getAvailableUserId());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("check_action", "share_app");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            AnalyticsTracker.getInstance().trackEvent("me_share_app_success");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void openPoints() {
        // The intent is built first, but nothing starts when the points URL is empty; a toast is
        // shown instead.
        Intent intent = new Intent(getActivity(), BrowserActivity.class);
        String url = JsBridge.getMyPointsUrl();
        if (StringUtils.isEmpty(url)) {
            ToastUtils.show("页面异常暂不支持查看");
            return;
        }
        // Unlike the other web pages, no user id or userDetailType extra is passed here.
        intent.putExtra("param_url", url);
        intent.putExtra("param_mode", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("clickTime", System.currentTimeMillis());
        getActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
        getActivity().startActivity(intent);
        // Opening the points page clears the score flag and posts MeTabRefreshEvent so listeners
        // can redraw. This fragment's own score dot changes only on its next updateRedDots call.
        UserSession.getInstance().setScoreShown(false);
        EventBus.getDefault().post(new MeTabRefreshEvent());

        try{
            Map<String,Object> params = new HashMap<>();
            params.put("my_action", "my_points_click");
            AnalyticsTracker.getInstance().trackObjectEvent("me_event", params);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    private void refreshCoupons(){
        // The flag is cleared before the request, so it stays false if the call fails or returns
        // no coupons. It becomes true only when at least one coupon comes back.
        UserSession.getInstance().setCouponShown(false);
        PayUserCouponApi.loadPayCoupons(new PayUserCouponApi.PayUserCouponCallback() {

            @Override
            public void onSuccess(List<PayUserCounponBean.DataBean> data) {
                if (data != null && data.size() > 0) {
                    UserSession.getInstance().setCouponShown(true);
                }
                // Posted after every successful response, empty or not, so listeners see the final
                // coupon flag.
                EventBus.getDefault().post(new MeTabRefreshEvent());
                // The views are unbound once the view is destroyed, so the dots are only redrawn
                // while they are still bound.
                if (mRedDotCoupon != null) {
                    updateRedDots();
                }
            }

            @Override
            public void onError(ApiException error) { }
        });
    }
}
