/*
 * Renders one circular seat avatar in two exclusive modes: a Fresco drawee showing a remote image
 * or a local drawable, or a text mark showing the first two characters of a name. Every setter
 * first switches visibility so only one mode shows, then configures that mode. The image setters
 * rebuild the drawee hierarchy on each call, with an optional thin white border and a solid colour
 * placeholder. All constructors run initView, which looks up the child views that every setter
 * relies on.
 */
package com.velleria.home.live.ui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import utils.DensityUtils;

public class VoiceLiveTableAvatarImageView extends FrameLayout {
    public VoiceLiveTableAvatarImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated into this view, so the lookups below search its own children.
        View view = inflate(getContext(), R.layout.voice_live_table_avatar_view_layout, this);
        outerLayout = view.findViewById(R.id.outer_layout);
        avatarImage = view.findViewById(R.id.avator_img);
        hiddenAvatarMark = view.findViewById(R.id.hidden_avatar_mark);
        hiddenAvatarLayout = view.findViewById(R.id.hidden_avatar_layout);
    }

    private FrameLayout outerLayout;
    private FrameLayout hiddenAvatarLayout;
    private SimpleDraweeView avatarImage;
    private EmojiTextView hiddenAvatarMark;

    /**
     * Returns the drawee itself, so changes a caller makes to it can be overwritten by the next
     * setter that replaces the hierarchy.
     */
    public SimpleDraweeView getAvator() {
        return avatarImage;
    }

    /**
     * Loads imgUrl into a circle; a new hierarchy is built on every call, replacing any border or
     * placeholder set by an earlier call.
     */
    public void setAvator(@NonNull String imgUrl, boolean hasBackground) {
        this.avatarImage.setVisibility(VISIBLE);
        this.hiddenAvatarMark.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(GONE);
        // With hasBackground the circle gets a white border 0.5 dp wide, converted to pixels by
        // DensityUtils; without it the image is a bare circle.
        if (hasBackground) {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            rp.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        } else {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        }
        // The placeholder colour from the hierarchy shows while the URL is loading.
        this.avatarImage.setImageURI(imgUrl);
    }

    /**
     * Shows a bundled drawable instead of a URL, using the same border choice as setAvator.
     */
    public void setEmptyAvator(@DrawableRes int emptyAvatorRes, boolean hasBackground) {
        this.avatarImage.setVisibility(VISIBLE);
        this.hiddenAvatarMark.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(GONE);
        if (hasBackground) {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            rp.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        } else {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        }
        // Center crop fills the circle from the resource without stretching and trims whatever
        // overflows.
        this.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.avatarImage.setActualImageResource(emptyAvatorRes);
    }

    /**
     * Same as the resource form, but always uses the default empty-seat icon.
     */
    public void setEmptyAvator(boolean hasBackground) {
        this.avatarImage.setVisibility(VISIBLE);
        this.hiddenAvatarMark.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(GONE);
        if (hasBackground) {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            rp.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        } else {
            RoundingParams rp = new RoundingParams();
            rp.setRoundAsCircle(true);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(rp)
                    .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
                    .build();
            this.avatarImage.setHierarchy(hierarchy);
        }
        this.avatarImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.avatarImage.setActualImageResource(R.mipmap.icon_voice_live_empty);
    }

    /**
     * Switches to text mode and hides the image; a name is cut to its first two characters, so
     * "Alexandra" shows "Al", and an empty name shows the fixed mark "空".
     */
    public void setHiddenNickAvator(@NonNull String name, int avatarResId) {
        this.avatarImage.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            // Length and substring count Java chars, so a name of two chars or fewer is shown in
            // full.
            String shortName = name.length() > 2 ? name.substring(0, 2) : name;
            hiddenAvatarMark.setText(shortName);
        } else {
            hiddenAvatarMark.setText("空");
        }
    }

    public VoiceLiveTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceLiveTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public VoiceLiveTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Same as the two-argument form, but also sets the mark's size in scaled pixels, so 14 gives
     * 14sp; the size stays on the view for later calls that don't set one.
     */
    public void setHiddenNickAvator(@NonNull String name, int avatarResId, int textSize) {
        this.avatarImage.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(VISIBLE);
        hiddenAvatarMark.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        if (!TextUtils.isEmpty(name)) {
            String shortName = name.length() > 2 ? name.substring(0, 2) : name;
            hiddenAvatarMark.setText(shortName);
        } else {
            hiddenAvatarMark.setText("空");
        }
    }
}
