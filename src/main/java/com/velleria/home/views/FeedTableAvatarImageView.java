/*
 * A circular avatar slot that shows one of three states: a remote image loaded by URL, a bundled
 * empty placeholder image, or a short text mark built from a nickname. Each setter switches
 * visibility between the image view and the two mark views, so the other state is hidden. The two
 * image setters rebuild the Fresco drawee hierarchy on every call, so the rounding and border
 * always match the hasBorder flag passed in. Views are looked up once in initView and exposed
 * through public fields and getAvator.
 */
package com.velleria.home.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;

import utils.DensityUtils;

public class FeedTableAvatarImageView extends FrameLayout {
  public FrameLayout hiddenAvatarLayout;
  // 隐藏头像的标识
  public EmojiTextView hiddenAvatarMark;
  public SimpleDraweeView avatar;

  public FeedTableAvatarImageView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public FeedTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public FeedTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  public FeedTableAvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs,
      int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  private void initView(Context context) {
    // Inflates into this FrameLayout, so the three ids below resolve among its own children.
    View view = FrameLayout.inflate(getContext(), R.layout.feed_table_avatar_view_layout, this);
    avatar = view.findViewById(R.id.avator_img);
    hiddenAvatarMark = view.findViewById(R.id.hidden_avatar_mark);
    hiddenAvatarLayout = view.findViewById(R.id.hidden_avatar_layout);
  }

  /**
   * 获取当前头像
   */
  public SimpleDraweeView getAvator() {
    return avatar;
  }

  /**
   * Shows the image and hides both mark views. It then installs a new circular hierarchy that
   * shows the avatar placeholder color until the URL loads. hasBorder adds a white ring 0.5 dp
   * wide, converted to pixels.
   */
  public void setAvator(@NonNull String avatorUrl, boolean hasBorder) {
    this.avatar.setVisibility(View.VISIBLE);
    hiddenAvatarMark.setVisibility(View.GONE);
    hiddenAvatarLayout.setVisibility(View.GONE);
    if (hasBorder) {
      RoundingParams params = new RoundingParams();
      params.setRoundAsCircle(true);
      params.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
          .setRoundingParams(params)
          .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
          .build();
      this.avatar.setHierarchy(hierarchy);
    } else {
      RoundingParams params = new RoundingParams();
      params.setRoundAsCircle(true);
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
          .setRoundingParams(params)
          .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
          .build();
      this.avatar.setHierarchy(hierarchy);
    }
    // Loading starts only after the hierarchy has been replaced, so the new rounding and border
    // apply to this image.
    this.avatar.setImageURI(avatorUrl);
  }

  /**
   * 设置空头像
   */
  public void setEmptyAvator(boolean hasBorder) {
    // Uses the same hierarchy rules as setAvator, but shows a bundled image instead of loading a
    // URL.
    this.avatar.setVisibility(View.VISIBLE);
    hiddenAvatarMark.setVisibility(View.GONE);
    hiddenAvatarLayout.setVisibility(View.GONE);
    if (hasBorder) {
      RoundingParams params = new RoundingParams();
      params.setRoundAsCircle(true);
      params.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
          .setRoundingParams(params)
          .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
          .build();
      this.avatar.setHierarchy(hierarchy);
    } else {
      RoundingParams params = new RoundingParams();
      params.setRoundAsCircle(true);
      GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
          .setRoundingParams(params)
          .setPlaceholderImage(R.color.wj_avatar_tmp_nick_color)
          .build();
      this.avatar.setHierarchy(hierarchy);
    }
    // CENTER_CROP fills the circle with the local image and crops its edges.
    this.avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
    this.avatar.setActualImageResource(R.mipmap.icon_topn_empty);
  }

  /**
   * Hides the image and shows the text mark with at most the first two characters of the nickname,
   * so a six-character name becomes its first two. A null or empty name shows a fixed
   * one-character fallback instead.
   */
  public void setHiddenNickAvator(@NonNull String nickName, int cycleColor) {
    avatar.setVisibility(View.GONE);
    hiddenAvatarLayout.setVisibility(View.VISIBLE);
    hiddenAvatarMark.setVisibility(View.VISIBLE);
    if (!TextUtils.isEmpty(nickName)) {
      hiddenAvatarMark.setText(nickName.length() > 2 ? nickName.substring(0, 2) : nickName);
    } else {
      hiddenAvatarMark.setText("空");
    }
  }

  public void setHiddenNickAvator(@NonNull String nickName, int cycleColor, int markSize) {
    avatar.setVisibility(View.GONE);
    hiddenAvatarLayout.setVisibility(View.VISIBLE);
    hiddenAvatarMark.setVisibility(View.VISIBLE);
    // Works like the two-argument form, but first sets the mark's text size in dip units; markSize
    // 14 gives 14 dip text.
    hiddenAvatarMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP, markSize);
    if (!TextUtils.isEmpty(nickName)) {
      hiddenAvatarMark.setText(nickName.length() > 2 ? nickName.substring(0, 2) : nickName);
    } else {
      hiddenAvatarMark.setText("空");
    }
  }
}
