/*
 * Shows a profile dialog used in one-to-one chat rooms, with avatar, name, level icon, sex, age
 * and star sign, introduction, help and fan counts for user type 8, and a support button or
 * supported mark. Viewing oneself shows no action row. Otherwise isOwner picks the owner row
 * (follow, chat, invite) or the plain row (chat, follow). setUserInfo sets the owner flag, user
 * and follow flag, then refreshViews paints everything before showDialog. Chat, follow and support
 * also log a "chat_event" whose key depends on isPrivateRoom.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.api.apibeans.UserProfileSupportBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import util.AppContext;
import util.ResourceUtils;
import util.StringUtils;

import event.FollowUserEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsTracker;
import app.api.request.UserProfileSupportRequest;
import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;
import app.chat.ChatRequestHelper;
import app.prefs.UserSession;
import toast.ToastUtils;
import v7.BaseDialog2;

public class MiniPersonInfoView extends BaseDialog2 {
    /**
     * Lets the host react after a chat has been opened from this dialog.
     */
    public static interface ConsultCallback {
        void onConsult();
    }

    /**
     * Receives the shown user when the invite row is tapped. The dialog is already dismissed when
     * this fires.
     */
    public static interface InviteCallback {
        void onInvite(UserMiniProfileBean.DataBean user);
    }

    public FeedAvatarImageView avatarView;
    public AppCompatImageView consultIcon;
    public AppCompatImageView supportImg;
    public FrameLayout supportedLayout;
    public AppCompatImageView closeIcon;
    public EmojiTextView nameView;
    public SimpleDraweeView userLevelView;

    public AppCompatImageView sexIcon;

    public FrameLayout helpLayout;
    public FrameLayout fansLayout;
    public FrameLayout ageStarLayout;
    public TextView helpTv;
    public TextView fansTv;
    public TextView ageStarTv;
    public EmojiTextView introduceTv;

    public LinearLayout socialLayout;
    public FrameLayout dialogLayout;
    public FrameLayout followLayout;
    public TextView followTv;

    public LinearLayout ownerSocialLayout;
    public FrameLayout ownerFollowLayout;
    public FrameLayout ownerDialogLayout;
    public FrameLayout ownerInvitedLayout;
    public TextView ownerFollowTv;
    public TextView ownerInvitedTv;


    public UserMiniProfileBean.DataBean user;
    /**
     * Shared by both follow buttons; true while the signed-in user follows `user`.
     */
    public boolean following;
    /**
     * Created on the first chat and reused by later chats from this dialog.
     */
    public ChatRequestHelper chatHelper;
    public InviteCallback inviteCallback;
    public ConsultCallback consultCallback;
    /**
     * Passed in by setUserInfo. For users other than oneself it selects the owner action row
     * instead of the plain one.
     */
    public boolean isOwner = false;
    /**
     * Only ever set to true, by markPrivateRoom. It selects the private-room analytics key instead
     * of the public-room one.
     */
    public boolean isPrivateRoom;

    public MiniPersonInfoView(Context context) {
        super(context);
    }

    /**
     * Opens a private chat with `user`, then notifies consultCallback, then logs analytics. The
     * callback and the analytics each sit in their own try block, so an exception in the host
     * callback does not stop the analytics event and neither one reaches the click handler.
     */
    private void startChat() {
        if (chatHelper == null) {
            chatHelper = new ChatRequestHelper();
        }
        // Uses the activity in front, so the chat still opens after the dialog that launched it
        // has been dismissed.
        chatHelper.openPrivateChat(AppContext.getInstance().getCurrentActivity(), user.getU_id(), user.getNick_name());
        try {
            if (consultCallback != null) {
                consultCallback.onConsult();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // For example, in a private room the map is {"1v1_private_room_action":
            // "mini_profile_chat"}; otherwise the same value goes under "1v1_pub_room_action".
            Map<String, Object> params = new HashMap<>();
            if (isPrivateRoom) {
                params.put("1v1_private_room_action", "mini_profile_chat");
            } else {
                params.put("1v1_pub_room_action", "mini_profile_chat");
            }
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows `user` as the signed-in user. On a true result both follow labels are updated
     * together, since either row may be the visible one, and analytics then records
     * "mini_profile_follow". A false result only shows a failure toast.
     */
    private void followUser() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), user.getU_id(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onSuccess(Boolean resultModel) {
                if (resultModel) {
                    following = true;
                    followTv.setText("已关注");
                    ownerFollowTv.setText("已关注");

                    followTv.setTextColor(ResourceUtils.getColor( R.color.wj_black_color));
                    ownerFollowTv.setTextColor(ResourceUtils.getColor( R.color.wj_black_color));
                    //  following 部分,关注成功之后,需要提示
                    ToastUtils.show("关注成功");
                    // Analytics errors are caught here, so they cannot stop the follow state that
                    // was already applied.
                    try {
                        Map<String, Object> params = new HashMap<>();
                        if (isPrivateRoom) {
                            params.put("1v1_private_room_action", "mini_profile_follow");
                        } else {
                            params.put("1v1_pub_room_action", "mini_profile_follow");
                        }
                        AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.show("请求关注失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                if(e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * Reverses a follow. On a true result both labels go back to "+ 关注" in the main colour, and a
     * FollowUserEvent with the user's id is posted on the default EventBus. No analytics event is
     * sent on this path.
     */
    private void unfollowUser() {
        UserRelationFollowingApi.unbindFollowing(UserSession.getInstance().getAvailableUserId(), user.getU_id(), new UserRelationFollowingApi.Callback() {
            @Override
            public void onSuccess(Boolean resultModel) {
                if (resultModel) {
                    following = false;
                    followTv.setText("+ 关注");
                    ownerFollowTv.setText("+ 关注");
                    followTv.setTextColor(ResourceUtils.getColor( R.color.wj_main_color));
                    ownerFollowTv.setTextColor(ResourceUtils.getColor( R.color.wj_main_color));
                    ToastUtils.show("取消关注成功");
                    EventBus.getDefault().post(new FollowUserEvent(user.getU_id()));
                } else {
                    ToastUtils.show("取消关注失败");
                }
            }

            @Override
            public void onError(ApiException e) {
                if(e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    /**
     * Paints every view from `user`, `isOwner` and `following`. It needs findViews to have run and
     * `user` to be set.
     */
    private void refreshViews() {
        avatarView.setAvator(user.getAvatar(), false);
        nameView.setText(user.getNick_name());
        // When viewing one's own profile, both action rows and both support views are hidden, and
        // only the level icon may remain.
        if (StringUtils.isEqual(user.getU_id(), UserSession.getInstance().getAvailableUserId())) {
            socialLayout.setVisibility(View.GONE);
            ownerSocialLayout.setVisibility(View.GONE);
            supportedLayout.setVisibility(View.GONE);
            supportImg.setVisibility(View.GONE);
            userLevelView.setVisibility(View.GONE);
            // user types 8 and 9 get no level icon
            if (user != null && user.getUserLevel() != null && user.getUser_type() != 8 && user.getUser_type() != 9) {
                if (StringUtils.isNotEmpty(user.getUserLevel().getIconProfile())) {
                    userLevelView.setVisibility(View.VISIBLE);
                    userLevelView.setImageURI(user.getUserLevel().getIconProfile());
                } else {
                    userLevelView.setVisibility(View.GONE);
                }
            }
        } else {
            if (isOwner) {
                socialLayout.setVisibility(View.GONE);
                ownerSocialLayout.setVisibility(View.VISIBLE);
            } else {
                socialLayout.setVisibility(View.VISIBLE);
                ownerSocialLayout.setVisibility(View.GONE);
            }

            // user types 8 and 9 get no support button or level icon
            if (user.getUser_type() == 8 || user.getUser_type() == 9) {
                supportedLayout.setVisibility(View.GONE);
                supportImg.setVisibility(View.GONE);
                userLevelView.setVisibility(View.GONE);
            } else {
                // Without extend data neither support view is touched here, so each keeps its
                // current visibility.
                if (user.getExtend() != null) {
                    if (user.getExtend().isIs_support()) {
                        supportedLayout.setVisibility(View.VISIBLE);
                        supportImg.setVisibility(View.GONE);
                    } else {
                        supportedLayout.setVisibility(View.GONE);
                        supportImg.setVisibility(View.VISIBLE);
                    }
                }
                // Hidden first, so a user without level data never keeps an icon shown for an
                // earlier user.
                userLevelView.setVisibility(View.GONE);
                if (user != null && user.getUserLevel() != null) {
                    if (StringUtils.isNotEmpty(user.getUserLevel().getIconProfile())) {
                        userLevelView.setVisibility(View.VISIBLE);
                        userLevelView.setImageURI(user.getUserLevel().getIconProfile());
                    } else {
                        userLevelView.setVisibility(View.GONE);
                    }
                }
            }
        }

        // "m" selects the male icon; every other value selects the female one.
        if (StringUtils.isEqual("m", user.getSex())) {
            sexIcon.setImageResource(R.mipmap.icon_sex_male);
        } else {
            sexIcon.setImageResource(R.mipmap.icon_sex_female);
        }

        // User type 8 shows the consult icon and the help and fan counts; every other type hides
        // all three.
        boolean is_help = user.getUser_type() == 8;
        consultIcon.setVisibility(is_help ? View.VISIBLE : View.GONE);
        helpLayout.setVisibility(is_help ? View.VISIBLE : View.GONE);
        fansLayout.setVisibility(is_help ? View.VISIBLE : View.GONE);

        if (is_help) {
            // The counts go through %s, so 12 helps becomes "12 帮助" and 30 followers becomes "30
            // 粉丝".
            helpTv.setText(String.format("%s 帮助", user.getHelp()));
            fansTv.setText(String.format("%s 粉丝", user.getFollower()));
        }

        // With age 23 and star "Leo" the label reads "23岁·Leo". When getExt() is null the star
        // part becomes "无", giving "23岁·无".
        ageStarTv.setText(String.format("%s岁·%s", user.getAge(), user.getExt() != null ? user.getExt().getStar() : "无"));
        introduceTv.setText(user.getIntroduct());

        // These two styles must stay in step with those set in followUser and unfollowUser.
        if (following) {
            followTv.setText("已关注");
            ownerFollowTv.setText("已关注");
            followTv.setTextColor(ResourceUtils.getColor( R.color.wj_black_color));
            ownerFollowTv.setTextColor(ResourceUtils.getColor( R.color.wj_black_color));
        } else {
            followTv.setText("+ 关注");
            ownerFollowTv.setText("+ 关注");
            followTv.setTextColor(ResourceUtils.getColor( R.color.wj_main_color));
            ownerFollowTv.setTextColor(ResourceUtils.getColor( R.color.wj_main_color));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mini_person_info_in_1v1_live_chat_dialog;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void bindListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        // Both chat entries behave the same way: dismiss the dialog, then start the chat.
        dialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                startChat();
            }
        });
        ownerDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                startChat();
            }
        });
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (following) {
                    unfollowUser();
                } else {
                    followUser();
                }
            }
        });
        // The owner row listens on the whole layout rather than its label, but it reads the same
        // `following` flag as the plain row, so both stay consistent.
        ownerFollowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (following) {
                    unfollowUser();
                } else {
                    followUser();
                }
            }
        });
        // Dismisses the dialog first, then hands the current user to inviteCallback. With no
        // callback set, the tap only closes the dialog.
        ownerInvitedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                if (inviteCallback != null) {
                    inviteCallback.onInvite(user);
                }
            }
        });
        // Sends a support request for `user`. A result with isSupport true shows the server's
        // description (or "助力成功" when it is empty), swaps the button for the supported mark,
        // records the support in extend data so a later refreshViews keeps that state, and logs
        // "mini_profile_assistance". A result with isSupport false shows the description or
        // "助力失败". A null result changes nothing.
        supportImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileSupportRequest.supportUserProfile(user.getU_id(), new UserProfileSupportRequest.UserProfileSupportCallback() {
                    @Override
                    public void onSuccess(UserProfileSupportBean.DataBean result) {
                        if (result != null && result.isSupport()) {
                            if (StringUtils.isNotEmpty(result.getDesc())) {
                                ToastUtils.show(result.getDesc());
                            } else {
                                ToastUtils.show("助力成功");
                            }
                            supportImg.setVisibility(View.GONE);
                            supportedLayout.setVisibility(View.VISIBLE);
                            // Without extend data only the views change, and a later refreshViews
                            // leaves the support views as they are.
                            if (user.getExtend() != null) {
                                user.getExtend().setIs_support(true);
                            }
                            try {
                                Map<String, Object> params = new HashMap<>();
                                if (isPrivateRoom) {
                                    params.put("1v1_private_room_action", "mini_profile_assistance");
                                } else {
                                    params.put("1v1_pub_room_action", "mini_profile_assistance");
                                }
                                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", params);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (result != null && !result.isSupport()) {
                            if (StringUtils.isNotEmpty(result.getDesc())) {
                                ToastUtils.show(result.getDesc());
                            } else {
                                ToastUtils.show("助力失败");
                            }
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        if(e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }
                });
            }
        });
    }

    /**
     * Looks up every view by id in rootView. refreshViews and bindListeners read these fields, so
     * this must run before either of them.
     */
    @Override
    public void findViews() {
        avatarView = (FeedAvatarImageView) rootView.findViewById(R.id.avatar);
        consultIcon = (AppCompatImageView)rootView.findViewById(R.id.consult_icon);
        supportImg = (AppCompatImageView)rootView.findViewById(R.id.support_img);
        supportedLayout = (FrameLayout)rootView.findViewById(R.id.supported_layout);
        closeIcon = (AppCompatImageView)rootView.findViewById(R.id.close_icon);
        nameView = (EmojiTextView) rootView.findViewById(R.id.name);
        userLevelView = (SimpleDraweeView) rootView.findViewById(R.id.user_level);
        sexIcon = (AppCompatImageView) rootView.findViewById(R.id.sex_icon);
        closeIcon = (AppCompatImageView) rootView.findViewById(R.id.close_icon);
        helpLayout = (FrameLayout)rootView.findViewById(R.id.help_layout);
        fansLayout = (FrameLayout)rootView.findViewById(R.id.fans_layout);
        ageStarLayout = (FrameLayout)rootView.findViewById(R.id.age_star_layout);
        helpTv = (TextView)rootView.findViewById(R.id.help_tv);
        fansTv = (TextView)rootView.findViewById(R.id.fans_tv);
        ageStarTv = (TextView)rootView.findViewById(R.id.age_star_tv);
        introduceTv = (EmojiTextView) rootView.findViewById(R.id.introduce_tv);

        socialLayout = (LinearLayout)rootView.findViewById(R.id.social_layout);
        dialogLayout = (FrameLayout)rootView.findViewById(R.id.dialog_layout);
        followLayout = (FrameLayout)rootView.findViewById(R.id.follow_layout);
        followTv = (TextView)rootView.findViewById(R.id.follow_tv);

        ownerSocialLayout = (LinearLayout)rootView.findViewById(R.id.owner_social_layout);
        ownerFollowLayout = (FrameLayout)rootView.findViewById(R.id.owner_follow_layout);
        ownerDialogLayout = (FrameLayout)rootView.findViewById(R.id.owner_dialog_layout);
        ownerInvitedLayout = (FrameLayout)rootView.findViewById(R.id.owner_invited_layout);
        ownerFollowTv = (TextView)rootView.findViewById(R.id.owner_follow_tv);
        ownerInvitedTv = (TextView)rootView.findViewById(R.id.owner_invited_tv);
    }

    /**
     * Call this before the user acts in the dialog. From then on, this instance logs analytics
     * under the private-room key.
     */
    public void markPrivateRoom() {
        isPrivateRoom = true;
    }

    /**
     * Null input is ignored and the dialog stays hidden. Otherwise `following` starts true only
     * when extend data exists and reports isIs_follower.
     */
    public void setUserInfo(UserMiniProfileBean.DataBean user, boolean isOwner) {
        if(user != null) {
            this.isOwner = isOwner;
            this.user = user;
            following = this.user.getExtend() != null && this.user.getExtend().isIs_follower();
            refreshViews();
            showDialog();
        }
    }

    /**
     * Optional; startChat skips the callback when it is null.
     */
    public void setConsultCallback(ConsultCallback consultCallback) {
        this.consultCallback = consultCallback;
    }

    /**
     * Optional; with no callback set, the invite tap only dismisses the dialog.
     */
    public void setInviteCallback(InviteCallback inviteCallback) {
        this.inviteCallback = inviteCallback;
    }
}
