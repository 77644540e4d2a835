/*
 * Renders one gift announcement row: the sender's avatar and name, the receiver's name, the gift
 * icon and a count. bindGift fills the row and hides the count. setGiftNumberWithAnimation writes
 * the count text and hands the count view to a single GiftNumberAnimator. That animator ends any
 * running pop before starting a new one, and makes the count visible when the new pop starts.
 * cancelNumberAnimation stops that animator.
 */
package com.velleria.home.views.gifts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

public class VelleriaGiftView extends FrameLayout {

    private FeedAvatarImageView avatarView;
    private EmojiTextView senderNameView;
    private EmojiTextView receiverNameView;
    private SimpleDraweeView giftIconView;
    private TextView giftNumberView;

    /**
     * Made on the first count and kept, so each pop replaces the one before it in this view.
     */
    private GiftNumberAnimator numberAnimator;

    public VelleriaGiftView(@NonNull Context context) {
        this(context,null);
    }

    public VelleriaGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VelleriaGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public VelleriaGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gif_animation_view_layout ,this, true);

        avatarView = (FeedAvatarImageView) view.findViewById(R.id.sender_avator);
        senderNameView = (EmojiTextView) view.findViewById(R.id.sender_display_name);
        receiverNameView = (EmojiTextView) view.findViewById(R.id.receiver_display_name);
        giftIconView = (SimpleDraweeView) view.findViewById(R.id.gift_icon);
        giftNumberView = (TextView) view.findViewById(R.id.gif_number_tv);
    }

    public void cancelNumberAnimation(){
        if(numberAnimator != null){
            numberAnimator.cancel();
        }
    }

    public void bindGift(String url,String senderName,String receiverName,String giftIcon){

        avatarView.setAvator(url,false);
        senderNameView.setText(senderName);
        // The receiver's name is shown after a fixed prefix.
        receiverNameView.setText("送 "+receiverName);
        // The icon is loaded from the given URI string.
        giftIconView.setImageURI(giftIcon);
        // The count stays hidden until the next setGiftNumberWithAnimation reveals it.
        giftNumberView.setVisibility(INVISIBLE);
    }

    public void setGiftNumberWithAnimation(int number){
        if(numberAnimator == null){
            numberAnimator = new GiftNumberAnimator();
        }

        // Hidden here and shown by the animator's start callback, so the new text appears together
        // with the pop.
        giftNumberView.setVisibility(INVISIBLE);
        giftNumberView.setText("X " + number);
        numberAnimator.playScaleAnimation(giftNumberView);
    }


    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }

    /**
     * Holds at most one animator. Each new play or cancel stops the last one first.
     */
    public static class GiftNumberAnimator{

        private Animator animator = null;

        /**
         * Listeners are removed before end and cancel, so stopping fires none of them, and end
         * jumps the scale to its final value. Errors are printed.
         */
        public void cancel(){
            try {
                if(animator != null){
                    animator.removeAllListeners();
                    animator.end();
                    animator.cancel();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * Scales the view on both axes from 0.7 up to 1.5 and back to 1.0 over 500 ms. The
         * overshoot interpolator makes it pass each target briefly. A previous pop is ended first,
         * which leaves its view at scale 1.0, before the new set is stored and started.
         */
        public void playScaleAnimation(View animView){
            try {
                if(animator != null){
                    animator.removeAllListeners();
                    animator.end();
                    animator.cancel();
                }
                final View view = animView;
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.7f, 1.5f,1.0f);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.7f, 1.5f,1.0f);


                AnimatorSet scaleAnimSet = new AnimatorSet();
                // Stored before start, so the next play or cancel can stop this set.
                animator = scaleAnimSet;
                scaleAnimSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        view.setVisibility(VISIBLE);
                    }
                });
                scaleAnimSet.setDuration(500);
                scaleAnimSet.setInterpolator(new OvershootInterpolator());
                scaleAnimSet.playTogether(scaleX,scaleY);
                scaleAnimSet.start();

            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

}
