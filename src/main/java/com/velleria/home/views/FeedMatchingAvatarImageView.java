/*
 * A round avatar that shows either a picture from a URI or the first two nickname characters when
 * the picture is hidden, using its own layout. Each setter sets the image layer and the two mark
 * layers in opposite directions, so one side shows at a time. Unlike FeedAvatarImageView it has no
 * drawable setters, and its optional border is white and 0.5 dp wide.
 */
package com.velleria.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import utils.DensityUtils;

public class FeedMatchingAvatarImageView extends FrameLayout {
    public SimpleDraweeView avatarImg;

    public EmojiTextView hiddenAvatarMark;

    public FrameLayout hiddenAvatarLayout;

    /**
     * Inflates into this FrameLayout; every constructor calls it, so the three fields are set
     * before any setter runs.
     */
    private void initView(Context context) {
        View root = FrameLayout.inflate(getContext(), R.layout.matching_avatar_view_layout, this);
        avatarImg = root.findViewById(R.id.avator_img);
        hiddenAvatarMark = root.findViewById(R.id.hidden_avatar_mark);
        // The setters always show or hide hiddenAvatarLayout and hiddenAvatarMark together.
        hiddenAvatarLayout = root.findViewById(R.id.hidden_avatar_layout);
    }

    /**
     * Builds a new round hierarchy on every call, replacing the previous one, then loads the URI
     * into it.
     */
    public void setAvator(@NonNull String localUri, boolean hasBorder) {
        avatarImg.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setVisibility(View.GONE);
        hiddenAvatarLayout.setVisibility(View.GONE);
        // hasBorder only decides whether the round params get a border; both branches make the
        // picture a circle.
        if (hasBorder) {
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            params.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dpToPx(0.5f));
            GenericDraweeHierarchy hierarchy  = (new GenericDraweeHierarchyBuilder(getResources()))
                    .setRoundingParams(params)
                    .build();
            avatarImg.setHierarchy(hierarchy);
        } else {
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy  = (new GenericDraweeHierarchyBuilder(getResources()))
                    .setRoundingParams(params)
                    .build();
            avatarImg.setHierarchy(hierarchy);
        }
        avatarImg.setImageURI(localUri);
    }

    /**
     * Only the first two chars are shown: "abcd" becomes "ab" and "ab" stays as it is; a null or
     * empty nick shows 空. Text size is not touched, so a size set earlier by the three-argument
     * version remains.
     */
    public void setHiddenNickAvator(@NonNull String nick, int avatorType) {
        avatarImg.setVisibility(View.GONE);
        hiddenAvatarLayout.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(nick)) {
            String nickShow = nick.length() > 2? nick.substring(0, 2): nick;
            hiddenAvatarMark.setText(nickShow);
        } else {
            hiddenAvatarMark.setText("空");
        }
    }

    public FeedMatchingAvatarImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FeedMatchingAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedMatchingAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedMatchingAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Sets the mark size in dp before the text, so 12 gives 12 dp; the size stays on the view for
     * later two-argument calls.
     */
    public void setHiddenNickAvator(@NonNull String nick, int avatorType, int textSize) {
        avatarImg.setVisibility(View.GONE);
        hiddenAvatarLayout.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        if (!TextUtils.isEmpty(nick)) {
            String nickShow = nick.length() > 2? nick.substring(0, 2): nick;
            hiddenAvatarMark.setText(nickShow);
        } else {
            hiddenAvatarMark.setText("空");
        }
    }
}
