/*
 * Presents a pending voice call request with the caller's details and, on accept, claims it before
 * opening VoiceChatViewActivity. showWithData stores the caller's details in fields, refreshView
 * renders them, and the accept handler calls ProUserAccessRequest with userId. On success,
 * startVoiceCall combines the returned channel, token and ids with the stored caller fields into
 * VoiceCallParams and launches the call screen.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.emoji.widget.EmojiTextView;

import app.api.request.ProUserAccessRequest;
import app.chat.AppConfig;
import app.dialog3.BaseFullscreenDialog;
import app.prefs.UserSession;

import com.velleria.base.http.api.apibeans.MatchMatchProUserAccessBean;
import com.velleria.home.R;
import com.velleria.home.mediacall.voice.VoiceCallParams;
import com.velleria.home.mediacall.voice.VoiceChatViewActivity;
import com.velleria.home.views.FeedAvatarImageView;

import util.AppContext;
import utils.DensityUtils;
import util.StringUtils;

import toast.ToastUtils;

/**
 * 文件名：VoiceCallResponseDialog
 * 描述：心理专家接单提示
 */
public class VoiceCallResponseDialog extends BaseFullscreenDialog {

    public ImageView closeIcon;
    public FeedAvatarImageView avatarView;
    public EmojiTextView nameText;
    public TextView tagText;
    public TextView createTimeText;
    public TextView accessButton;

    /**
     * These are set only by showWithData and read later by refreshView and startVoiceCall, so they
     * always describe the last request shown.
     */
    public String userId;
    public String nickname;
    public String uuid;
    public String onceAgain;
    public String cid;
    public String avatar;
    public String callType;
    public int duration;


    public VoiceCallResponseDialog(Context context) {
        super(context);
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dp2px(60f);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.match_audio_call_response_choose_dialog;
    }

    @Override
    public void bindViews() {
        // Relies on initViews having already assigned accessButton and closeIcon; otherwise these
        // calls hit null fields.
        accessButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the claim request is sent, so the outcome reaches the
                // user only through a toast or the call screen.
                dismiss();
                //接口请求
                try {
                    ProUserAccessRequest.fetchProUserAccess(userId, new ProUserAccessRequest.ProUserAccessListener() {
                        @Override
                        public void onSuccess(MatchMatchProUserAccessBean.DataBean data) {

                            // A non-numeric or null agora user id leaves agoraId at 0, and the
                            // call still starts with that value.
                            int agoraId = 0;
                            try {
                                agoraId = Integer.valueOf(data.getAgoraUserId());
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            String token = data.getToken();
                            String channelName = data.getChannelName();
                            startVoiceCall(agoraId, channelName, token, data.getToUserId(), data.getTimeExpired());


                        }

                        @Override
                        public void onError(int code) {
                            // Code 11 and every other error code both report the request as
                            // already taken; only the wording differs.
                            if (code == 11) {
                                ToastUtils.show("已经被其他心理专家接单");
                            } else {
                                ToastUtils.show("已经被其他心理专家接单, 下次要快一点哦!");
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void initViews() {
        closeIcon = contentView.findViewById(R.id.close_icon);
        avatarView = contentView.findViewById(R.id.avatar);
        nameText = contentView.findViewById(R.id.name);
        tagText = contentView.findViewById(R.id.tag);
        accessButton = contentView.findViewById(R.id.access_btn);
        createTimeText = contentView.findViewById(R.id.createTime);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public int getGravity() {
        return 16;
    }

    public void showWithData(String userId, String onceAgain, String uuid, String avatar, String nickname, String callType, String cid, int duration) {
        this.userId = userId;
        this.onceAgain = onceAgain;
        this.uuid = uuid;
        this.avatar = avatar;
        this.nickname = nickname;
        this.callType = callType;
        this.cid = cid;
        this.duration = duration;
        refreshView();
        show();
    }

    private void refreshView() {
        // A case-insensitive "1" marks an anonymous caller, whose avatar is built from the
        // nickname and whose nickname is shown. Any other callType, including null, shows the
        // avatar URL and the uuid instead.
        if ("1".equalsIgnoreCase(callType)) {
            //匿名
            avatarView.setHiddenNickAvator(nickname, 0, 16);
            nameText.setText(nickname);
        } else {
            avatarView.setAvator(avatar, false);
            nameText.setText(uuid);
        }

        String cName = AppConfig.getInstance().getTitle(cid);
        // An empty title for cid hides the tag view entirely.
        if (StringUtils.isEmpty(cName)) {
            tagText.setVisibility(View.GONE);
        } else {
            tagText.setText(cName);
            tagText.setVisibility(View.VISIBLE);
        }

        // Minutes come from integer division, so 150 gives 2. A zero or negative duration leaves
        // the layout's existing text in place.
        if (duration > 0) {
            int m = duration / 60;
            createTimeText.setText(String.format("语音通话·%s分钟", m));
        }

    }

    private void startVoiceCall(int agoraId, String channelName, String token, String toUserId, int timeExpired) {

        // If the claimed call's target is the signed-in user's own id, no call screen is opened.
        if (StringUtils.isEqual(toUserId, UserSession.getInstance().getAvailableUserId())) {
            return;
        }

        VoiceCallParams voiceCallParams = new VoiceCallParams();
        voiceCallParams.setChannelName(channelName);
        // VoiceCallParams carries the peer as the "matched user": the agora id as its uid, the
        // call type as its identity, the shown name as name (uuid) or temp name (nickname).
        voiceCallParams.setOptionalUid(agoraId);
        voiceCallParams.setToken(token);
        voiceCallParams.setMatchedUserId(toUserId);
        voiceCallParams.setMatchedUserAvatar(avatar);
        // callType is parsed as an integer here, so it has to hold digits by the time a claim
        // succeeds.
        voiceCallParams.setMatchedUserIdentity(Integer.valueOf(callType));
        voiceCallParams.setMatchedUserName(uuid);
        voiceCallParams.setMatchedUserTempName(nickname);


        Intent intent = new Intent(AppContext.getInstance().getCurrentContext(), VoiceChatViewActivity.class);
        Bundle bundle = new Bundle();
        // The params travel to the call screen as a Parcelable under the key voiceCallParams.
        bundle.putParcelable("voiceCallParams", voiceCallParams);
        intent.putExtras(bundle);
        AppContext.getInstance().getCurrentContext().startActivity(intent);
    }
}
