/*
 * A centered, cancelable dialog that shows a room's avatar and a topic text, with a close icon.
 * Callers store data with setListBean and setTopic and then call showTopic. showTopic copies
 * whatever was stored into the views and shows the dialog. The setters alone change nothing on
 * screen.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import app.dialog3.BaseFullscreenDialog;
import utils.DensityUtils;
import util.StringUtils;

public class VoiceLiveTopicDialog extends BaseFullscreenDialog {

    public AppCompatImageView closeIcon;
    public FeedAvatarImageView avatarView;
    public AppCompatImageView consultIcon;

    public EmojiTextView topicView;

    public String topic;
    public LiveRoomListBean.ListBean listBean;

    public VoiceLiveTopicDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public int getWidthMargin() {
        return DensityUtils.dp2px(60.0F);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER_VERTICAL;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.voice_live_topic_dialog;
    }

    @Override
    public void initViews() {
        closeIcon = contentView.findViewById(R.id.close_icon);
        avatarView = contentView.findViewById(R.id.avatar);
        consultIcon = contentView.findViewById(R.id.consult_icon);
        topicView = contentView.findViewById(R.id.topic_tv);
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }


    @Override
    public void bindViews() {

    }

    /**
     * 设置直播间信息
     */
    public void setListBean(LiveRoomListBean.ListBean listBean) {
        this.listBean = listBean;
    }

    /**
     * 设置话题
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public void showTopic() {
        // A null listBean leaves the avatar view as it was.
        if (listBean != null) {
            avatarView.setAvator(listBean.getAvatorUrl(), false);
        }
        // When StringUtils.isNotEmpty rejects the topic, topicView keeps its layout text or the
        // text from an earlier showTopic.
        if (StringUtils.isNotEmpty(topic)) {
            topicView.setText(topic);
        }

        // show() is called last, so the views are filled before the dialog appears.
        show();
    }
}
