/*
 * A circular avatar that shows either a picture, loaded from a URI or a drawable resource, or a
 * text mark of at most two nickname characters when the picture is hidden. initView inflates the
 * layout and looks up the three child views, and every constructor calls it, so the fields are
 * ready before any setter runs. Each setter sets the visibility of the image layer and the two
 * mark layers in opposite directions, so only one side shows at a time. setAvator and the bordered
 * resource setter build a fresh round drawee hierarchy, while the plain resource setter keeps
 * whatever hierarchy is already there.
 */
package com.velleria.home.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import utils.DensityUtils;

public class FeedAvatarImageView extends FrameLayout {
    public SimpleDraweeView avatarImg;

    public EmojiTextView hiddenAvatarMark;

    public FrameLayout hiddenAvatarLayout;

    /**
     * Inflates straight into this FrameLayout, so the returned root is this view and the lookups
     * search its new children.
     */
    private void initView(Context context) {
        View root = FrameLayout.inflate(getContext(), R.layout.avatar_view_layout, this);
        avatarImg = root.findViewById(R.id.avator_img);
        hiddenAvatarMark = root.findViewById(R.id.hidden_avatar_mark);
        hiddenAvatarLayout = root.findViewById(R.id.hidden_avatar_layout);
    }

    /**
     * A new hierarchy is built on every call, which also drops any centre-crop scale type set
     * earlier by the bordered resource setter.
     */
    public void setAvator(@NonNull String localUri, boolean hasBorder) {
        avatarImg.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setVisibility(View.GONE);
        hiddenAvatarLayout.setVisibility(View.GONE);
        if (hasBorder) {
            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            final int borderColor;
            // If the colour resource is missing, the exception is printed and no border is added,
            // so the avatar is still drawn as a plain circle.
            try {
                borderColor = getResources().getColor(R.color.hani_c02with7alpha, null);
                params.setBorder(borderColor, DensityUtils.dpToPx(0.8f));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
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
     * Only the first two chars of nick are shown: "abcd" becomes "ab", while "a" stays "a"; a null
     * or empty nick shows the fixed text 空. Text size is left alone, so a size set by the
     * three-argument overload stays in effect.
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

    /**
     * Keeps the hierarchy the view last had, so roundness or a centre-crop scale from an earlier
     * call still applies to this drawable.
     */
    public void setImageResAsAvatar(@DrawableRes int drawable) {
        avatarImg.setVisibility(View.VISIBLE);
        hiddenAvatarMark.setVisibility(View.GONE);
        hiddenAvatarLayout.setVisibility(View.GONE);
        avatarImg.setActualImageResource(drawable);
    }

    /**
     * With hasBorder false this delegates and reuses the current hierarchy; with true it first
     * builds a new round hierarchy with centre-crop scaling and then sets the drawable.
     */
    public void setImageResAsAvatar(@DrawableRes int drawable, boolean hasBorder) {
        if (!hasBorder) {
            setImageResAsAvatar(drawable);
        } else{
            hiddenAvatarMark.setVisibility(View.GONE);
            hiddenAvatarLayout.setVisibility(View.GONE);
            avatarImg.setVisibility(View.VISIBLE);

            RoundingParams params = new RoundingParams();
            params.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy  = (new GenericDraweeHierarchyBuilder(getResources()))
                    .setRoundingParams(params)
                    .build();
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
            avatarImg.setHierarchy(hierarchy);
            avatarImg.setActualImageResource(drawable);
        }
    }

    /**
     * Same as the two-argument version, but it first sets the mark's size in dp, so 14 gives 14 dp
     * text; that size stays on the view for later calls.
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

    public FeedAvatarImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FeedAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
