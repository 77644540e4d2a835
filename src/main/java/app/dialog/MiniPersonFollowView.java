/*
 * Shows a compact profile dialog for one user, with avatar, nickname, sex icon, a consult icon for
 * user type 8 and a single follow toggle button. setUserInfo stores the user, derives the initial
 * `following` flag from the user's extend data, paints the views through refreshViews and then
 * shows the dialog, so findViews must already have located the views. Tapping the button calls
 * followUser or unfollowUser depending on `following`. Each request's success callback flips the
 * flag and restyles the button, so the flag and the button's look stay in step.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.base.http.api.apibeans.UserMiniProfileBean;
import com.velleria.base.http.exception.ApiException;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import util.ResourceUtils;
import util.StringUtils;

import event.FollowUserEvent;

import org.greenrobot.eventbus.EventBus;

import app.api.request.UserRelationFollowingApi;
import app.api.request.UserRelationFollowingRequest;
import app.prefs.UserSession;
import toast.ToastUtils;
import v7.BaseDialog2;

public class MiniPersonFollowView extends BaseDialog2 {
    public FeedAvatarImageView avatarView;
    public AppCompatImageView consultIcon;
    public AppCompatImageView closeIcon;
    public EmojiTextView nameView;
    public AppCompatImageView sexIcon;
    public EmojiTextView introduceView;

    public TextView followTv;
    /**
     * Profile being shown. It is set only by setUserInfo, and every request and refresh reads it,
     * so it must be set before the follow button is tapped.
     */
    public UserMiniProfileBean.DataBean user;
    /**
     * True while the signed-in user follows `user`. It decides whether a tap follows or unfollows,
     * and which of the two button styles refreshViews applies.
     */
    public boolean following;

    public MiniPersonFollowView(Context context) {
        super(context);
    }

    /**
     * Sends a follow request from the signed-in user's id to the shown user's id. A true result
     * marks the user as followed and gives the button the "已关注" text, orange text colour and
     * outlined background, the same style refreshViews uses for the followed state. A false result
     * only shows a failure toast and leaves the flag unchanged.
     */
    private void followUser() {
        UserRelationFollowingRequest.followUser(UserSession.getInstance().getAvailableUserId(), user.getU_id(), new UserRelationFollowingRequest.UserRelationFollowingListener() {
            @Override
            public void onSuccess(Boolean resultModel) {
                if (resultModel) {
                    following = true;
                    followTv.setText("已关注");
                    followTv.setTextColor(ResourceUtils.getColor( R.color.wj_orange_2));
                    followTv.setBackground(ResourceUtils.getDrawable( R.drawable.round_view_small_orange_color_with_24_radius_lines));
                    //  following 部分,关注成功之后,需要提示
                    ToastUtils.show("关注成功");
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
     * Mirror of followUser for removing the relation. A true result clears the flag, restores the
     * "关注" unfollowed style and posts a FollowUserEvent with the user's id on the default EventBus
     * for any subscriber. A false result leaves the state as it is.
     */
    private void unfollowUser() {
        UserRelationFollowingApi.unbindFollowing(UserSession.getInstance().getAvailableUserId(), user.getU_id(), new UserRelationFollowingApi.Callback() {
            @Override
            public void onSuccess(Boolean resultModel) {
                if (resultModel) {
                    following = false;
                    followTv.setText("关注");
                    followTv.setTextColor(ResourceUtils.getColor( R.color.wj_text_color));
                    followTv.setBackground(ResourceUtils.getDrawable( R.drawable.round_view_small_orange_color_with_24_radius));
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
     * Applies `user` and `following` to the views without any network call. Sex "m" gives the male
     * icon and every other value gives the female icon.
     */
    private void refreshViews() {
        avatarView.setAvator(user.getAvatar(), false);
        nameView.setText(user.getNick_name());
        if (StringUtils.isEqual("m", user.getSex())) {
            sexIcon.setImageResource(R.mipmap.icon_sex_male);
        } else {
            sexIcon.setImageResource(R.mipmap.icon_sex_female);
        }

        boolean is_help = user.getUser_type() == 8;
        consultIcon.setVisibility(is_help ? View.VISIBLE : View.GONE);

        // These two branches match the styles set in the request callbacks, so a refresh and a tap
        // end up looking the same.
        if (following) {
            followTv.setText("已关注");
            followTv.setTextColor(ResourceUtils.getColor( R.color.wj_orange_2));
            followTv.setBackground(ResourceUtils.getDrawable( R.drawable.round_view_small_orange_color_with_24_radius_lines));
        } else {
            followTv.setText("关注");
            followTv.setTextColor(ResourceUtils.getColor( R.color.wj_text_color));
            followTv.setBackground(ResourceUtils.getDrawable( R.drawable.round_view_small_orange_color_with_24_radius));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.mini_person_follow;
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
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag changes only in a success callback, so the next tap's action switches
                // only after the server confirms.
                if (following) {
                    unfollowUser();
                } else {
                    followUser();
                }
            }
        });
    }

    @Override
    public void findViews() {
        avatarView = (FeedAvatarImageView) rootView.findViewById(R.id.avatar);
        consultIcon = (AppCompatImageView)rootView.findViewById(R.id.consult_icon);
        closeIcon = (AppCompatImageView)rootView.findViewById(R.id.close_icon);
        nameView = (EmojiTextView) rootView.findViewById(R.id.name);
        sexIcon = (AppCompatImageView) rootView.findViewById(R.id.sex_icon);
        closeIcon = (AppCompatImageView) rootView.findViewById(R.id.close_icon);
        introduceView = (EmojiTextView) rootView.findViewById(R.id.introduce_tv);
        followTv = (TextView)rootView.findViewById(R.id.follow_tv);
    }

    /**
     * Null input is ignored entirely, so the dialog is neither refreshed nor shown. Following is
     * true only when extend data exists and reports isIs_follower; missing extend data counts as
     * not followed.
     */
    public void setUserInfo(UserMiniProfileBean.DataBean user) {
        if(user != null) {
            this.user = user;
            this.following = this.user.getExtend() != null && this.user.getExtend().isIs_follower();
            refreshViews();
            showDialog();
        }
    }
}
