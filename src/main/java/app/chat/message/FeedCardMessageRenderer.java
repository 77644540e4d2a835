/*
 * Inflates the feed-card chat message layout into a message container and fills it with the
 * avatar, title, time, text and an optional tag from the message value. Tapping the header opens a
 * user profile. Tapping the body, only when the sid is "1001", fetches the feed and then opens one
 * of two detail screens, depending on whether the feed's owner is the signed-in user. All
 * navigation goes through the activity returned by AppContext.getCurrentActivity(). The methods
 * are static and keep no state between calls.
 */
package app.chat.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import com.velleria.base.http.api.apibeans.CustomChatFeedCardMessage;
import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.home.R;
import com.velleria.home.fragments.homefragment.FindHomeFeedDetailsActivity;
import com.velleria.home.fragments.homefragment.FindHomeMyFeedDetailsActivity;
import com.velleria.home.fragments.mefragment.MyUserProfileActivity;
import com.velleria.home.fragments.mefragment.OtherUserProfileActivity;
import com.velleria.home.views.FeedAvatarImageView;

import app.api.request.FeedDetailApi;
import app.prefs.UserSession;
import util.AppContext;
import util.DateUtils;
import util.StringUtils;
import util.ResourceUtils;
import app.chat.AppConfig;
import toast.ToastUtils;

import im.CustomMessageContainer;

/**
 * @description: Feed卡片消息相关逻辑构造类
 */
public class FeedCardMessageRenderer {

    public static final String TAG = "b";

    /**
     * 打开用户资料页面
     */
    public static void navigateToUserProfile(final String userId) {
        // Passes straight through to openUserProfile; the header click listener below calls this
        // wrapper.
        openUserProfile(userId);
    }

    /**
     * 打开Feed详情
     */
    public static void navigateToFeedDetail(final String feedId) {
        // Passes straight through to openFeedDetail; the body click listener below calls this
        // wrapper.
        openFeedDetail(feedId);
    }

    public static void openFeedDetail(String feedId) {
        // The fetch reports back through a listener, and navigation happens only in onSuccess, so
        // a failed request opens no screen.
        FeedDetailApi.fetchFeedDetail(feedId, new FeedDetailApi.FeedDetailListener() {
            @Override
            public void onSuccess(FeedBean feedBean) {
                // A null bean ends the flow quietly, with no screen and no toast.
                if (feedBean != null) {
                    // Compares the feed owner with the signed-in user id. The user's own feed goes
                    // to FindHomeMyFeedDetailsActivity under the extra key "bean_from_my_feed";
                    // anyone else's goes to FindHomeFeedDetailsActivity under "bean_from_feed".
                    if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), feedBean.getUserId())) {
                        // 我的feed
                        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeMyFeedDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean_from_my_feed", feedBean);
                        intent.putExtras(bundle);
                        AppContext.getInstance().getCurrentActivity().startActivity(intent);
                        // The slide transition is set on the same current activity right after
                        // startActivity, so it applies to this launch.
                        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    } else {
                        Intent intent = new Intent(AppContext.getInstance().getCurrentActivity(), FindHomeFeedDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean_from_feed", feedBean);
                        intent.putExtras(bundle);
                        AppContext.getInstance().getCurrentActivity().startActivity(intent);
                        AppContext.getInstance().getCurrentActivity().overridePendingTransition(R.anim.tb_slide_in_from_right, R.anim.tb_activity_left_out);
                    }
                }
            }

            @Override
            public void onError(com.velleria.base.http.exception.ApiException e) {
                // Shows the error message as a toast; a null error shows nothing.
                if (e != null) {
                    ToastUtils.show(e.getMessage());
                }
            }
        });
    }

    public static void openUserProfile(String userId) {
        // An empty id shows a toast instead of navigating.
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.show("当前用户资料不支持查看");
        } else {
            // The signed-in user's own id opens MyUserProfileActivity; any other id opens
            // OtherUserProfileActivity with the fixed argument 4.
            if (StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), userId)) {
                MyUserProfileActivity.openOtherUserProfile(AppContext.getInstance().getCurrentActivity(), userId);
            } else {
                OtherUserProfileActivity.start(AppContext.getInstance().getCurrentActivity(), userId, 4);
            }
        }
    }

    /**
     * Each call inflates a new view and replaces the container's content, so no views are reused
     * between binds. chatFeedCard.getValue() is read directly while binding, so it must be
     * non-null here; the click listeners check it again before use.
     */
    public static void bindFeedCardMessage(CustomMessageContainer item, CustomChatFeedCardMessage chatFeedCard) {
        View customMessageLayout = LayoutInflater.from(ResourceUtils.getContext()).inflate(R.layout.custom_feed_card_message_layout, null, false);
        item.setContentView(customMessageLayout);

        // get views
        View headLayout = customMessageLayout.findViewById(R.id.head_layout);
        View bodyLayout = customMessageLayout.findViewById(R.id.body_layout);
        FeedAvatarImageView avatar = (FeedAvatarImageView) customMessageLayout.findViewById(R.id.avatar);
        // The EmojiTextView cast requires that the layout holds that type at this id, or a
        // ClassCastException is thrown; the reference is then used as a plain TextView.
        TextView nickName = (EmojiTextView) customMessageLayout.findViewById(R.id.name);
        TextView createTime = (TextView) customMessageLayout.findViewById(R.id.createTime);
        TextView content = (EmojiTextView) customMessageLayout.findViewById(R.id.content);
        FrameLayout tagLayout = (FrameLayout) customMessageLayout.findViewById(R.id.tag_layout);
        TextView tagContent = (TextView) customMessageLayout.findViewById(R.id.tag_tv);

        //bind view data
        if ("1".equalsIgnoreCase(chatFeedCard.getValue().getIdentity())) {
            avatar.setHiddenNickAvator(chatFeedCard.getValue().getTitle(), 0);
        } else {
            avatar.setAvator(chatFeedCard.getValue().getIcon(), false);
        }

        // Appends the fixed suffix to the title, so a title "Ann" shows as "Ann的心情".
        nickName.setText(chatFeedCard.getValue().getTitle() + "的心情");
        // The subtitle is treated as seconds and turned into milliseconds for DateUtils, e.g.
        // 1700000000 becomes 1700000000000. The long literal makes the product a long, so an int
        // subtitle cannot overflow.
        createTime.setText(DateUtils.formatTime(chatFeedCard.getValue().getSubTitle() * 1000L));
        content.setText(chatFeedCard.getValue().getContent());
        // The tag row shows only for a non-empty tag id, and its text is looked up by that id in
        // AppConfig.
        if (!StringUtils.isEmpty(chatFeedCard.getValue().getTagid())) {
            tagLayout.setVisibility(View.VISIBLE);
            tagContent.setText(AppConfig.getInstance().getTitle(chatFeedCard.getValue().getTagid()));
        } else {
            tagLayout.setVisibility(View.GONE);
        }

        //set click event
        headLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header reacts only when the card carries a non-empty user id.
                if (chatFeedCard.getValue() != null && !StringUtils.isEmpty(chatFeedCard.getValue().getUserId())) {
                    // 打开用户资料界面
                    navigateToUserProfile(chatFeedCard.getValue().getUserId());
                }
            }
        });

        bodyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body opens a feed only for sid "1001" with a non-empty feed id; for any
                // other card the tap does nothing.
                if ("1001".equalsIgnoreCase(chatFeedCard.getSid())
                        && chatFeedCard.getValue() != null && !StringUtils.isEmpty(chatFeedCard.getValue().getFeedId())) {
                    // 打开feed详情界面
                    navigateToFeedDetail(chatFeedCard.getValue().getFeedId());
                }
            }
        });
    }
}
