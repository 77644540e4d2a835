/*
 * Shows a small card with another user's avatar and nickname. After its button is tapped, it hands
 * off to an IdentityChooseDialog so the current user can pick which identity to talk as.
 * bindGroupInfo must run first: it stores the target user id, nickname, avatar and group id and
 * name that the later steps read, and then opens the card. The button dismisses the card and opens
 * the chooser 500 ms later. The chosen identity drives requestCreateGroup, whose ChatRequestHelper
 * callbacks open a group chat, open a private chat or show an error toast. The pick is kept in a
 * field, so reopening the chooser starts from the last choice.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.we4.whisper.ui.dialog.MAlertDialog;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.home.R;
import com.velleria.home.fragments.mefragment.FindmeEditProfileActivity;
import com.velleria.home.views.FeedAvatarImageView;

import app.chat.ChatRequestHelper;
import app.prefs.UserSession;
import util.AppContext;
import toast.ToastUtils;
import v7.BaseDialog2;

public class AvatarIdentityDialog extends BaseDialog2 {
    private TextView goToTalkView;
    private FeedAvatarImageView avatarView;
    private TextView tmpNickView;

    private String nickname;
    private String avatar;
    private String userId;
    private String groupId;
    private String groupName;

    /**
     * -1 means no identity has been picked yet. showIdentityChooser turns it into 0 the first
     * time, and after that it holds the last value the chooser reported.
     */
    private int identityType = -1;
    /**
     * One helper instance serves both the exchange request and the chat that its callbacks open.
     */
    private ChatRequestHelper groupApi = new ChatRequestHelper();
    /**
     * Created on first use and then reused, so later openings rebind the same dialog instead of
     * building a new one.
     */
    private IdentityChooseDialog identityDialog;

    public AvatarIdentityDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.linshi_identity_avatar_dialog;
    }

    @Override
    public void initListeners() {
        goToTalkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                // The chooser opens 500 ms after this card is dismissed, not inside the same
                // click.
                goToTalkView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showIdentityChooser();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void initViews() {
        avatarView = (FeedAvatarImageView) rootView.findViewById(R.id.avatar);
        tmpNickView = (TextView) rootView.findViewById(R.id.tmp_nick_view);
        goToTalkView = (TextView) rootView.findViewById(R.id.go_to_talk);
    }

    /**
     * Relies on initViews having already assigned the views. Every argument is stored for
     * requestCreateGroup and its callbacks, so those read nulls if the button is tapped before
     * this has run.
     */
    public void bindGroupInfo(String userId, String liaoren, String liaorenAvatar, String groupName, String groupId) {
        // The avatar view is filled from the nickname with the fixed arguments 0 and 14. The
        // avatar URL argument is only kept for the private-chat path.
        avatarView.setHiddenNickAvator(
                liaoren,
                0,
                14);
        tmpNickView.setText(liaoren);

        // 把用户id和昵称存起来，后续使用
        this.userId = userId;
        this.nickname = liaoren;
        this.avatar = liaorenAvatar;
        this.groupId = groupId;
        this.groupName = groupName;

        showDialog();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isCancelOnTouchOutside() {
        return true;
    }

    private void showIdentityChooser() {
        // When the session reports any user info, the profile alert is shown in place of the
        // chooser and nothing else happens.
        if (UserSession.getInstance().hasAnyUserInfo()) {
            showProfileAlert();
            return;
        }

        if(identityDialog == null) {
            identityDialog = new IdentityChooseDialog(AppContext.getInstance().getTopActivity());
        }

        if (identityType == -1) {
            identityType = 0;
        }
        // Not locked and not restricted to identities 0 and 1, so the third row's visibility
        // depends only on the session check inside bind.
        identityDialog.bind(identityType, false, false, new IdentityChooseDialog.OnIdentityChosenListener() {
            @Override
            public void onChosen(int identityType) {
                AvatarIdentityDialog.this.identityType = identityType;
                // The request is started through the top activity's runOnUiThread, so it begins on
                // the main thread whatever thread delivers the choice.
                AppContext.getInstance().getTopActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestCreateGroup();
                    }
                });
            }
        });
    }

    private void showProfileAlert() {
        // Repeats the caller's check, so the alert appears only while hasAnyUserInfo is still
        // true. The first button just closes the alert; the second opens the profile editor.
        if (UserSession.getInstance().hasAnyUserInfo()) {
            MAlertDialog.create(AppContext.getInstance().getTopActivity(),
                "请补充个人资料后，再进行此操作",
                "取消",
                "前往", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startEditProfile();
                    }
                }).show();
        }
    }

    private void requestCreateGroup() {
        String myAlias = UserSession.getInstance().getUserAlias();
        String realName = UserSession.getInstance().getUserCode();
        // Identity 1 speaks with the user code; 0, 2 or any other value uses the alias.
        String tmpName = identityType == 1 ? realName : myAlias;

        // The chosen name and the target's nickname are joined with a separator to form the group
        // title.
        String text = tmpName + "、" + this.nickname;
        // 改名长度限制
        if (text.length() > 10) {
            // Example: alias "Alexander" (9 chars) plus the separator and "Benjamin" gives 18
            // chars. That is over 10, so it becomes "Alexand...": the first 7 chars plus the
            // ellipsis, exactly 10.
            text = text.substring(0, 7) + "...";
        }

        // The values 1 and the tag looked up with (0, 1) are fixed. The requester is the session's
        // available user id and the target is the stored userId.
        groupApi.requestExchange(UserSession.getInstance().getAvailableUserId(),
            identityType,
            userId,
            1,
            ChatRequestHelper.lookupTagCode(0, 1),
            text,
            groupName,
            new ChatRequestHelper.ExchangeCallback() {
                @Override
                public void onFailure() {
                    ToastUtils.show("请求错误,稍后再试");
                }

                @Override
                public void onSuccess(GroupCtCGroupCreateBean.DataBean data) {
                    // The identity travels on as a string, for example 1 becomes "1", together
                    // with the stored group id and name.
                    groupApi.openGroupChat(data,
                        identityType + "",
                        "1",
                        groupId,
                        groupName,
                        AppContext.getInstance().getTopActivity());
                }

                // When the helper reports a direct chat instead, a private chat opens with the
                // stored user id and avatar.
                @Override
                public void onOpenChat() {
                    groupApi.openPrivateChat(AppContext.getInstance().getTopActivity(),
                        userId,
                        avatar);
                }
            });
    }

    /**
     * The profile editor is started from whatever activity is currently on top.
     */
    private void startEditProfile() {
        Intent intent = new Intent(AppContext.getInstance().getTopActivity(), FindmeEditProfileActivity.class);

        AppContext.getInstance().getTopActivity().startActivity(intent);
    }
}
