/*
 * A compact profile dialog for another user that lets the viewer open a private chat, follow or
 * unfollow the user, or send a support action. findViews fills the view fields, and bindListeners
 * attaches the click handlers. setProfile then stores the profile bean, works out the followed
 * flag from it, fills every view through updateViews, and shows the dialog. The click handlers
 * call request helpers, and their success callbacks change the same followed flag, follow button
 * styling and support views that updateViews sets. So setProfile must have been given non-null
 * data before any button is tapped.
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

import app.api.request.UserProfileSupportRequest;
import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;
import app.chat.ChatRequestHelper;
import app.prefs.UserSession;
import analytics.AnalyticsTracker;
import toast.ToastUtils;
import v7.BaseDialog2;

public class MiniProfileDialog extends BaseDialog2 {

    public FeedAvatarImageView avatar;
    public AppCompatImageView consultIcon;
    public AppCompatImageView supportImage;
    public FrameLayout supportedLayout;
    public AppCompatImageView closeIcon;
    public EmojiTextView nameText;
    public SimpleDraweeView userLevelIcon;
    public AppCompatImageView sexIcon;
    public FrameLayout helpLayout, fansLayout, ageStarLayout;
    public TextView helpText, fansText, ageStarText;
    public EmojiTextView introduceText;
    public LinearLayout socialLayout;
    public TextView dialogText, followText;


    /**
     * Set by setProfile from the profile's follower flag and changed only in the success callbacks
     * of follow and unfollow. The follow button reads it to decide which of the two requests to
     * send.
     */
    public boolean followed;
    /**
     * Stays null until setProfile receives non-null data. The click handlers and updateViews read
     * it without a null check, so they rely on setProfile having run first.
     */
    public UserMiniProfileBean.DataBean profile;
    public Callback callback;
    /**
     * Created on the first chat tap and reused for every later chat from this dialog.
     */
    public ChatRequestHelper chatSender;

    /**
     * Runs after a private chat is requested. startChat catches and prints any exception it
     * throws, so a failing callback does not stop the analytics event.
     */
    public interface Callback {
        void run();
    }

    @Override
    public boolean isNeedTitle() {
        return false;
    }

    @Override
    public boolean isOutsideTouchable() {
        return true;
    }

    public MiniProfileDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mini_person_info_in_live_chat_dialog;
    }

    @Override
    public void bindListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The dialog is dismissed before startChat runs, so the callback and the tracking event in
        // startChat run after the dialog has closed.
        dialogText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                //根据id打开私聊
                startChat();
            }
        });
        followText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag changes only when a response arrives, so taps made while a request is
                // pending send the same request again.
                if (followed) {
                    //取消关注
                    unfollow();
                }
                else {
                    //关注用户
                    follow();
                }
            }
        });
        supportImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Supports the profile's user by id. A positive result swaps the support button
                // for the supported layout. The tracking event below is sent on every onSuccess,
                // whether the support succeeded, failed, or the result was null.
                UserProfileSupportRequest.supportUserProfile(profile.getU_id(), new UserProfileSupportRequest.UserProfileSupportCallback() {
                    @Override
                    public void onError(ApiException e) {
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(UserProfileSupportBean.DataBean result) {
                        // Three outcomes are handled: null gets no toast and only the tracking
                        // event, true shows the supported state, and false only shows a toast. In
                        // both toast cases the server's description is preferred, with a fixed
                        // message used when it is empty.
                        if (result != null && result.isSupport()) {
                            if (StringUtils.isNotEmpty(result.getDesc())) {
                                ToastUtils.show(result.getDesc());
                            }
                            else {
                                ToastUtils.show("助力成功");
                            }
                            supportImage.setVisibility(View.GONE);
                            supportedLayout.setVisibility(View.VISIBLE);
                            // Keeps the cached bean in step with the screen, so a later
                            // updateViews on the same bean shows the supported layout instead of
                            // the button.
                            if (profile.getExtend() != null) {
                                profile.getExtend().setIs_support(true);
                            }
                        }
                        else if (result != null && !result.isSupport()) {
                            if (StringUtils.isNotEmpty(result.getDesc())) {
                                ToastUtils.show(result.getDesc());
                            }
                            else {
                                ToastUtils.show("助力失败");
                            }
                        }

                        // Tracking is wrapped so that an analytics failure cannot break the click
                        // after the UI has already been updated.
                        try {
                            Map<String, Object> map = new HashMap<>();
                            map.put("table_room_action", "mini_profile_assistance");
                            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Opens the private chat for the profile's user, then runs the optional callback, then records
     * a chat tracking event. Each of the last two steps is isolated in its own try block.
     */
    private void startChat() {
        if (chatSender == null){
            chatSender = new ChatRequestHelper();
        }
        // The activity in front is passed rather than the dialog's context, so opening the chat
        // does not depend on this dialog still being attached.
        chatSender.openPrivateChat(AppContext.getInstance().getCurrentActivity(), profile.getU_id(), profile.getNick_name());
        try {
            if (callback != null) {
                callback.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("table_room_action", "mini_profile_chat");
            AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the signed-in user's id and the profile's id. Only a true result sets followed, gives
     * the button the same followed look that updateViews uses, shows a toast and sends the follow
     * tracking event.
     */
    private void follow() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), profile.getU_id(),
                new UserRelationFollowingRequest.UserRelationFollowingListener() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            followed = true;
                            followText.setText("已关注");
                            followText.setTextColor(ResourceUtils.getColor(R.color.wj_orange_2));
                            followText.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_orange_color_with_24_radius_lines));
                            ToastUtils.show("关注成功");
                            try {
                                Map<String, Object> map = new HashMap<>();
                                map.put("table_room_action", "mini_profile_follow");
                                AnalyticsTracker.getInstance().trackObjectEvent("chat_event", map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            ToastUtils.show("请求关注失败");
                        }
                    }
                });
    }

    /**
     * Mirrors follow with a different API. A true result clears followed and restores the
     * unfollowed button style, and it also posts a FollowUserEvent carrying the profile's id on
     * the default EventBus so subscribers elsewhere can react. Follow itself posts no event.
     */
    private void unfollow() {
        UserRelationFollowingApi.unbindFollowing(UserSession.getInstance().getAvailableUserId(), profile.getU_id(),
                new UserRelationFollowingApi.Callback() {
                    @Override
                    public void onError(ApiException apiException) {
                        if (apiException != null) {
                            ToastUtils.show(apiException.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        if (result) {
                            followed = false;
                            followText.setText("关注");
                            followText.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
                            followText.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_orange_color_with_24_radius));
                            ToastUtils.show("取消关注成功");

                            EventBus.getDefault().post(new FollowUserEvent(profile.getU_id()));
                        }
                        else {
                            ToastUtils.show("取消关注失败");
                        }
                    }
                });
    }

    @Override
    public void findViews() {
        avatar = (FeedAvatarImageView) rootView.findViewById(R.id.avatar);
        consultIcon = (AppCompatImageView) rootView.findViewById(R.id.consult_icon);
        supportImage = (AppCompatImageView) rootView.findViewById(R.id.support_img);
        supportedLayout = (FrameLayout) rootView.findViewById(R.id.supported_layout);
        closeIcon = (AppCompatImageView) rootView.findViewById(R.id.close_icon);
        nameText = (EmojiTextView) rootView.findViewById(R.id.name);
        userLevelIcon = (SimpleDraweeView) rootView.findViewById(R.id.user_level);
        sexIcon = (AppCompatImageView) rootView.findViewById(R.id.sex_icon);
        closeIcon = (AppCompatImageView) rootView.findViewById(R.id.close_icon);
        helpLayout = (FrameLayout) rootView.findViewById(R.id.help_layout);
        fansLayout = (FrameLayout) rootView.findViewById(R.id.fans_layout);
        ageStarLayout = (FrameLayout) rootView.findViewById(R.id.age_star_layout);
        helpText = (TextView) rootView.findViewById(R.id.help_tv);
        fansText = (TextView) rootView.findViewById(R.id.fans_tv);
        ageStarText = (TextView) rootView.findViewById(R.id.age_star_tv);
        introduceText = (EmojiTextView) rootView.findViewById(R.id.introduce_tv);
        socialLayout = (LinearLayout) rootView.findViewById(R.id.social_layout);
        dialogText = (TextView) rootView.findViewById(R.id.dialog_tv);
        followText = (TextView) rootView.findViewById(R.id.follow_tv);
    }

    /**
     * Null data is ignored completely: the dialog is not shown, and any earlier profile and
     * followed value stay as they were.
     */
    public void setProfile(UserMiniProfileBean.DataBean data) {
        if (data != null) {
            profile = data;
            // A missing extend block counts as not followed. For example, extend present with
            // is_follower false gives false, and extend null also gives false.
            if (profile.getExtend() != null && profile.getExtend().isIs_follower()) {
                followed = true;
            }
            else {
                followed = false;
            }
            updateViews();
            show();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Fills every view from profile and followed. Visibility of the social, support and level
     * views depends on two things: whether the profile is the signed-in user's own, and the user
     * type.
     */
    private void updateViews() {
        avatar.setAvator(profile.getAvatar(), false);
        nameText.setText(profile.getNick_name());
        // 查看自己的资料时不显示社交和助力按钮
        if (StringUtils.equals(profile.getU_id(), UserSession.getInstance().getAvailableUserId())) {
            socialLayout.setVisibility(View.GONE);
            supportedLayout.setVisibility(View.GONE);
            supportImage.setVisibility(View.GONE);
            userLevelIcon.setVisibility(View.GONE);
            // On the viewer's own profile the level icon comes back only for types other than 8
            // and 9 and only with a non-empty icon URL. For example, type 3 with an icon URL shows
            // the icon, while type 9 keeps it hidden.
            if (profile != null && profile.getUserLevel() != null
                    && profile.getUser_type() != 8 && profile.getUser_type() != 9) {
                if (StringUtils.isNotEmpty(profile.getUserLevel().getIconProfile())) {
                    userLevelIcon.setVisibility(View.VISIBLE);
                    userLevelIcon.setImageURI(profile.getUserLevel().getIconProfile());
                }
                else {
                    userLevelIcon.setVisibility(View.GONE);
                }
            }
        }
        else {
            socialLayout.setVisibility(View.VISIBLE);
            // 用户类型 8、9 不显示助力按钮和等级图标
            if (profile.getUser_type() == 8 || profile.getUser_type() == 9) {
                supportedLayout.setVisibility(View.GONE);
                supportImage.setVisibility(View.GONE);
                userLevelIcon.setVisibility(View.GONE);
            }
            else {
                // When extend is null, neither support view is touched, so they keep the
                // visibility from the layout or from the previous profile shown in this dialog.
                if (profile.getExtend() != null) {
                    if (profile.getExtend().isIs_support()) {
                        supportedLayout.setVisibility(View.VISIBLE);
                        supportImage.setVisibility(View.GONE);
                    }
                    else {
                        supportedLayout.setVisibility(View.GONE);
                        supportImage.setVisibility(View.VISIBLE);
                    }
                }


                // Hidden first, then shown only when a level with a non-empty icon URL exists.
                userLevelIcon.setVisibility(View.GONE);
                if (profile != null && profile.getUserLevel() != null) {
                    if (StringUtils.isNotEmpty(profile.getUserLevel().getIconProfile())) {
                        userLevelIcon.setVisibility(View.VISIBLE);
                        userLevelIcon.setImageURI(profile.getUserLevel().getIconProfile());
                    }
                    else {
                        userLevelIcon.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Any value other than "m", including null, gets the female icon.
        if (StringUtils.equals("m", profile.getSex())) {
            sexIcon.setImageResource(R.mipmap.icon_sex_male);
        }
        else {
            sexIcon.setImageResource(R.mipmap.icon_sex_female);
        }

        // Only type 8 gets the consult icon and the help and fans counts. Type 9 hides them like
        // every other type.
        boolean isConsultants = (profile.getUser_type() == 8);
        consultIcon.setVisibility(isConsultants ? View.VISIBLE : View.GONE);
        helpLayout.setVisibility(isConsultants ? View.VISIBLE : View.GONE);
        fansLayout.setVisibility(isConsultants ? View.VISIBLE : View.GONE);
        if (isConsultants) {
            // The counts are formatted with %s, so the text follows whatever string the bean
            // returns. For example, help 12 and follower 30 give "12 帮助" and "30 粉丝".
            helpText.setText(String.format("%s 帮助", profile.getHelp()));
            fansText.setText(String.format("%s 粉丝", profile.getFollower()));
        }
        // When ext is null, a fixed placeholder replaces the star. For example, age 25 with star
        // "X" gives "25岁·X".
        ageStarText.setText(String.format("%s岁·%s", profile.getAge(),
                ((profile.getExt() != null) ? profile.getExt().getStar() : "无")));
        introduceText.setText(profile.getIntroduct());

        // Uses the same texts, colours and backgrounds as the follow and unfollow success
        // callbacks, so the button looks the same whether its state came from the bean or from a
        // request.
        if (followed) {
            followText.setText("已关注");
            followText.setTextColor(ResourceUtils.getColor(R.color.wj_orange_2));
            followText.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_orange_color_with_24_radius_lines));
        }
        else {
            followText.setText("关注");
            followText.setTextColor(ResourceUtils.getColor(R.color.wj_text_color));
            followText.setBackground(ResourceUtils.getDrawable(R.drawable.round_view_small_orange_color_with_24_radius));
        }
    }
}
