/*
 * Shows up to two gift announcements at once, one per VelleriaGiftView lane, and keeps a count and
 * a last-update time for each lane. showGiftOne and showGiftTwo rebind a lane, hide it and start a
 * slide-in: the slide-in's start makes the lane visible and its end pops the lane's stored count.
 * updateGiftNumberOne and updateGiftNumberTwo raise that count and refresh the time. A background
 * HandlerThread checks every second and, through the main-thread handler, hides any lane untouched
 * for over three seconds. The thread starts in the constructor, and release is what stops it and
 * cancels pending work and animations.
 */
package com.velleria.home.views.gifts;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.home.R;

public class TwoLinesGiftView extends FrameLayout {

    private VelleriaGiftView pipelineOne;
    private VelleriaGiftView pipelineTwo;
    /**
     * Count last given to each lane. showGift sets it outright, while updateGiftNumber only raises
     * it.
     */
    private int giftCountOne = 0;
    private int giftCountTwo = 0;
    /**
     * Timer ticks run on timerThread, so their view changes are posted here to the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 0 means the lane was never shown, and the timer then skips it.
     */
    private long lastUpdateTimeOne = 0;
    private long lastUpdateTimeTwo = 0;
    private Handler timerHandler;
    /**
     * Created with the view and started in initViews. A HandlerThread can be started only once, so
     * after release this view has no timer.
     */
    private HandlerThread timerThread = new HandlerThread("TwoLinesGiftView");

    private void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.double_line_gif_animation_view_layout ,this, true);

        pipelineOne = (VelleriaGiftView) view.findViewById(R.id.pipeline_one);
        pipelineOne.setVisibility(INVISIBLE);
        pipelineTwo = (VelleriaGiftView) view.findViewById(R.id.pipeline_two);
        pipelineTwo.setVisibility(INVISIBLE);

        // Started before getLooper, which returns null for a thread that has not started.
        if(timerThread != null){
            timerThread.start();
        }
        // checks every second and hides a line that has not been updated for 3 seconds
        timerHandler = new Handler(timerThread.getLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {

                // Example: a last update at 10 000 ms and a tick at 13 500 ms give 3 500 > 3 000,
                // so the lane is hidden. With ticks one second apart, a lane hides between three
                // and about four seconds after its last update. isShown skips lanes that are
                // already hidden.
                if(lastUpdateTimeOne > 0 && System.currentTimeMillis() - lastUpdateTimeOne > 3 * 1000L && pipelineOne != null
                && pipelineOne.isShown()){
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pipelineOne.setVisibility(INVISIBLE);
                        }
                    });
                }

                if(lastUpdateTimeTwo > 0 && System.currentTimeMillis() - lastUpdateTimeTwo > 3 * 1000L && pipelineTwo != null
                        && pipelineTwo.isShown()){
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            pipelineTwo.setVisibility(INVISIBLE);
                        }
                    });
                }
                // Re-posting from inside the handler keeps the check repeating until release
                // removes the messages.
                timerHandler.sendEmptyMessageDelayed(0,1000L);

            }
        };
        timerHandler.sendEmptyMessageDelayed(0,1000L);
    }

    public TwoLinesGiftView(@NonNull Context context) {
        this(context,null);
    }

    public TwoLinesGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TwoLinesGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public TwoLinesGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }


    private AnimationSet inAnimationOne;
    /**
     * The animation and its listener are made once and reused. The parameter only decides whether
     * the slide-in runs: a count of 0 or less skips it, so the lane stays invisible. The end
     * callback reads giftCountOne rather than the parameter, so a count raised by
     * updateGiftNumberOne during the slide-in is the one shown.
     */
    private void playInAnimationOne(final int giftCount){
        if(inAnimationOne == null){

            inAnimationOne = (AnimationSet)AnimationUtils.loadAnimation(getContext(),R.anim.gift_left_in);
            inAnimationOne.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if(pipelineOne != null){
                        pipelineOne.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(pipelineOne != null){
                        pipelineOne.setGiftNumberWithAnimation(giftCountOne);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if(pipelineOne != null && giftCount > 0){
            pipelineOne.startAnimation(inAnimationOne);
        }
    }

    private AnimationSet inAnimationTwo;
    /**
     * Same as playInAnimationOne for the second lane. It has its own animation object, so both
     * lanes can slide in at once.
     */
    private void playInAnimationTwo(final int giftCount){
        if(inAnimationTwo == null){

            inAnimationTwo = (AnimationSet)AnimationUtils.loadAnimation(getContext(),R.anim.gift_left_in);
            inAnimationTwo.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if(pipelineTwo != null){
                        pipelineTwo.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(pipelineTwo != null){
                        pipelineTwo.setGiftNumberWithAnimation(giftCountTwo);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if(pipelineTwo != null && giftCount > 0){
            pipelineTwo.startAnimation(inAnimationTwo);
        }
    }

    private AlphaAnimation fadeOutAnimationOne;
    /**
     * Fades the first lane with a lazily loaded, reused animation and makes the lane invisible
     * when the fade ends.
     */
    public void fadeOutOne(){
        if(fadeOutAnimationOne == null){

            fadeOutAnimationOne = (AlphaAnimation)AnimationUtils.loadAnimation(getContext(), R.anim.tb_layout_alpha_out_250);
            fadeOutAnimationOne.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    if(pipelineOne != null){
                        pipelineOne.setVisibility(INVISIBLE);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if(pipelineOne != null){
            pipelineOne.startAnimation(fadeOutAnimationOne);
        }
    }


    private AlphaAnimation fadeOutAnimationTwo;
    /**
     * The same fade for the second lane.
     */
    public void fadeOutTwo(){
        if(fadeOutAnimationTwo == null){

            fadeOutAnimationTwo = (AlphaAnimation)AnimationUtils.loadAnimation(getContext(), R.anim.tb_layout_alpha_out_250);
            fadeOutAnimationTwo.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    if(pipelineTwo != null){
                        pipelineTwo.setVisibility(INVISIBLE);
                    }
                }
                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if(pipelineTwo != null){
            pipelineTwo.startAnimation(fadeOutAnimationTwo);
        }
    }


    /**
     * Replaces whatever the first lane showed. The lane is hidden first so the slide-in's start
     * reveals it. The count is stored for the slide-in's end. The update time is set, which
     * restarts the three-second idle window.
     */
    public void showGiftOne(String url,String senderName,String receiverName,String giftIcon,int count){

        if(pipelineOne != null){

            pipelineOne.setVisibility(INVISIBLE);
            pipelineOne.bindGift(url,senderName,receiverName,giftIcon);
            giftCountOne = count;

            lastUpdateTimeOne = System.currentTimeMillis();
            playInAnimationOne(count);

        }

    }

    /**
     * The same for the second lane.
     */
    public void showGiftTwo(String url,String senderName,String receiverName,String giftIcon,int count){

        if(pipelineTwo != null){
            pipelineTwo.setVisibility(INVISIBLE);
            pipelineTwo.bindGift(url,senderName,receiverName,giftIcon);

            giftCountTwo = count;

            lastUpdateTimeTwo = System.currentTimeMillis();
            playInAnimationTwo(count);
        }
    }

    /**
     * Stops the timer before clearing the main handler, so no hide can be posted after the clear.
     * Then it cancels all four animations and both lanes' count pops and hides the lanes. The
     * counts are reset to 0, so any later update with a positive count is accepted. Exceptions are
     * printed, not thrown.
     */
    public void release(){

        try {
            giftCountOne = 0;
            giftCountTwo = 0;
            timerHandler.removeCallbacksAndMessages(null);
            timerThread.quitSafely();
            mainHandler.removeCallbacksAndMessages(null);

            if(inAnimationTwo != null){
                inAnimationTwo.cancel();
            }

            if(inAnimationOne != null){
                inAnimationOne.cancel();
            }

            if(fadeOutAnimationOne != null){
                fadeOutAnimationOne.cancel();
            }

            if(fadeOutAnimationTwo != null){
                fadeOutAnimationTwo.cancel();
            }

            if(pipelineOne != null){
                pipelineOne.cancelNumberAnimation();
                pipelineOne.setVisibility(INVISIBLE);
            }

            if(pipelineTwo != null){
                pipelineTwo.cancelNumberAnimation();
                pipelineTwo.setVisibility(INVISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Accepts only a count strictly above the stored one: with 5 stored, 3 is ignored, and 7 shows
     * "X 7" and refreshes the update time. The lane's own visibility is left unchanged, so a lane
     * the timer has hidden stays hidden.
     */
    public void updateGiftNumberOne(int count){
        if(count > giftCountOne && pipelineOne != null){
            giftCountOne = count;
            lastUpdateTimeOne = System.currentTimeMillis();
            pipelineOne.setGiftNumberWithAnimation(count);
        }
    }

    /**
     * The same rule for the second lane.
     */
    public void updateGiftNumberTwo(int count){
        if(count > giftCountTwo && pipelineTwo != null){
            giftCountTwo = count;
            lastUpdateTimeTwo = System.currentTimeMillis();
            pipelineTwo.setGiftNumberWithAnimation(count);
        }
    }

}
