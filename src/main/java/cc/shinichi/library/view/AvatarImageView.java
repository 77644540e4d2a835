/*
 * Shows a circular avatar in a frame: either an image from a URL or drawable, or a text badge with
 * the first two characters of a nickname. Every constructor inflates the same layout into this
 * frame and caches its three child views, and each setter relies on them. Each setter switches
 * visibility so that either the image is shown or the badge and its container are shown, never
 * both.
 */
package cc.shinichi.library.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import cc.shinichi.library.R;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import utils.DensityUtils;

public class AvatarImageView  extends FrameLayout {

    public AvatarImageView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public AvatarImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout with this frame as its root, then looks up the image, badge text and
     * badge container by id; every setter dereferences these fields, so the layout must contain
     * all three ids.
     */
    private void initView(Context context){
        View view = inflate(getContext(), R.layout.tm_avatar_view_layout, this);
        avatorImg = view.findViewById(R.id.avator_img);
        hiddenAvatarMark = view.findViewById(R.id.hidden_avatar_mark);
        hiddenAvatarLayout = view.findViewById(R.id.hidden_avatar_layout);
    }

    public SimpleDraweeView avatorImg;

    public EmojiTextView hiddenAvatarMark;

    public FrameLayout hiddenAvatarLayout;

    /**
     * Shows the image and hides the badge, then builds a new drawee hierarchy on every call. Both
     * branches round the image as a circle; when isInMic is true a white 0.5 dp border is added as
     * well.
     */
    public void setAvator(@NonNull String imgUrl, boolean isInMic){
        avatorImg.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(GONE);
        RoundingParams roundingParams = null;
        if(isInMic){
            roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            roundingParams.setBorder(getResources().getColor(R.color.white, null), DensityUtils.dp2px(0.5f));
            GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(roundingParams)
                    .build();
            avatorImg.setHierarchy(genericDraweeHierarchy);
        }else {
            roundingParams = new RoundingParams();
            roundingParams.setRoundAsCircle(true);
            GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(getResources())
                    .setRoundingParams(roundingParams)
                    .build();
            avatorImg.setHierarchy(genericDraweeHierarchy);
        }
        // The hierarchy set above stays on the drawee until the next setAvator call, so later
        // drawable avatars keep the same rounding.
        avatorImg.setImageURI(imgUrl);
    }


    /**
     * Hides the image and shows at most the first two characters of the nickname, e.g. a
     * five-character name shows only its first two. An empty or null name shows a fixed
     * one-character placeholder instead.
     */
    public void setHiddenNickAvator(@NonNull String nickName, int bgRes){
        avatorImg.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(VISIBLE);
        if(!TextUtils.isEmpty(nickName)){
            if(nickName.length() > 2){
                String name = nickName.substring(0, 2);
                hiddenAvatarMark.setText(name);
            }else {
                hiddenAvatarMark.setText(nickName);
            }
        }else {
            hiddenAvatarMark.setText("空");
        }
    }

    /**
     * Same as the two-argument form, but first sets the badge text size in dp; the size stays set
     * on later calls that do not pass one.
     */
    public void setHiddenNickAvator(@NonNull String nickName, int bgRes, int nickSize){
        avatorImg.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(VISIBLE);
        hiddenAvatarMark.setTextSize(TypedValue.COMPLEX_UNIT_DIP,nickSize);
        if(!TextUtils.isEmpty(nickName)){
            if(nickName.length() > 2){
                String name = nickName.substring(0, 2);
                hiddenAvatarMark.setText(name);
            }else {
                hiddenAvatarMark.setText(nickName);
            }
        }else {
            hiddenAvatarMark.setText("空");
        }
    }

    /**
     * 设置图片资源作为头像
     */
    public void setImageResAsAvatar(@DrawableRes int res){
        // Does not rebuild the hierarchy, so any rounding and border from the last setAvator call
        // still apply to the drawable.
        avatorImg.setVisibility(VISIBLE);
        hiddenAvatarMark.setVisibility(GONE);
        hiddenAvatarLayout.setVisibility(GONE);
        avatorImg.setActualImageResource(res);
    }

}
