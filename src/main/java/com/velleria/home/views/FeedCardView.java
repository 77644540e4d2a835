/*
 * A card that shows one TopNDialogBean: the poster's avatar and name, the dialog text and an
 * access button. setData stores the bean and binds it at once, and taps are reported through
 * ClickEventCallback. The click listeners read the data and callback fields only when a tap
 * happens. The callback may therefore be set before or after setData, and a tap always reports the
 * bean that was bound last.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.velleria.base.http.api.apibeans.TopNDialogBean;
import com.velleria.home.R;

/**
 * @Description: 展示一条对话及其发布者的卡片
 */
public class FeedCardView extends FrameLayout {
    /**
     * Receives the currently bound bean when the access button or the avatar is tapped.
     */
    public interface ClickEventCallback {
        void onAccessClick(TopNDialogBean data);
        void onAvatarClick(TopNDialogBean data);
    }

    public ClickEventCallback clickEventCallback;
    public TopNDialogBean data;

    public FeedAvatarImageView avatarView;

    public EmojiTextView nameView;

    public EmojiTextView contentView;

    public TextView accessButton;

    public FeedCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View rootView = FrameLayout.inflate(context, R.layout.feed_card_view, this);
        avatarView = rootView.findViewById(R.id.avatar);
        nameView = rootView.findViewById(R.id.name);
        contentView = rootView.findViewById(R.id.content);
        accessButton = rootView.findViewById(R.id.access_btn);
    }

    /**
     * A null bean leaves the previous content and listeners as they were. An identity of "1",
     * matched ignoring case, shows the hidden-nickname avatar in 14 dp text with the temporary
     * name; any other value loads the avatar URL without a border and shows the user name.
     */
    private void bindData() {
        if (data != null) {
            if ("1".equalsIgnoreCase(data.getIdentity())) {
                avatarView.setHiddenNickAvator(data.getTempUserName(), 0, 14);
                nameView.setText(data.getTempUserName());
            } else {
                avatarView.setAvator(data.getAvatarUrl(), false);
                nameView.setText(data.getUserName());
            }
            contentView.setText(data.getDialogContent());

            // Each bind replaces the listeners rather than adding to them, so repeated setData
            // calls never stack handlers; with no callback set, taps do nothing.
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEventCallback != null) {
                        clickEventCallback.onAvatarClick(data);
                    }
                }
            });
            accessButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickEventCallback != null) {
                        clickEventCallback.onAccessClick(data);
                    }
                }
            });
        }
    }

    public void setClickEventCallback(ClickEventCallback clickEventCallback) {
        this.clickEventCallback = clickEventCallback;
    }

    public void setData(TopNDialogBean dialogResult) {
        this.data = dialogResult;
        bindData();
    }

    public FeedCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
