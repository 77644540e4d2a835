/*
 * Runs a looping avatar carousel. In each round, moving copies of five users slide one slot along,
 * and the copy entering slot two grows while the one leaving it shrinks. After that the fixed
 * avatars are re-bound and the user list shifts by one. Users come from static caches that
 * cacheFeedUsers fills; it has to run before a view is built if that view is to draw real avatars,
 * and otherwise the view builds a pool of ten name-only entries. The fixed avatars stay still
 * while the copies carry each round's motion. The handler chains rounds for as long as the
 * rotating flag stays set.
 */
package com.velleria.home.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.FeedBean;
import com.velleria.base.http.api.apibeans.PushUserBean;
import com.velleria.home.R;

import utils.DensityUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.prefs.UserSession;

public class MatchingRoundView extends FrameLayout {

    public static final int MSG_ROTATE = 100;
    public static final int MSG_NEXT = 101;

    /**
     * The fixed avatars, held in normalAvatarViews in order 0 to 4. At the end of each round,
     * fixed slot i shows visibleUsers[i].
     */
    public FeedMatchingAvatarImageView avatarZero;
    public FeedMatchingAvatarImageView avatarOne;
    public FeedMatchingAvatarImageView avatarTwo;
    public FeedMatchingAvatarImageView avatarThree;
    public FeedMatchingAvatarImageView avatarFour;

    /**
     * Moving copies. Each round binds them, resets them to offset zero, animates them and then
     * hides them. avatarFiveM carries the user entering at index 5 and is not in
     * mirrorAvatarViews.
     */
    public FeedMatchingAvatarImageView avatarZeroM;
    public FeedMatchingAvatarImageView avatarOneM;
    public FeedMatchingAvatarImageView avatarTwoM;
    public FeedMatchingAvatarImageView avatarThreeM;
    public FeedMatchingAvatarImageView avatarFourM;
    public FeedMatchingAvatarImageView avatarFiveM;

    /**
     * Shared by every instance. The key is identity concatenated with user id, so a later feed
     * from the same author overwrites the earlier entry.
     */
    public static HashMap<String, PushUserBean> pushUserMap = new HashMap<>();
    /**
     * Cached names. fillUserPool reads them in order as name-only placeholders.
     */
    public static List<String> tempNames = new ArrayList<>();

    //动画终点
    public Pair<Integer, Integer> fourMTranslation;
    /**
     * Each pair is an end offset in pixels: first for translationX, second for translationY. Every
     * animation runs from 0 to that offset. initViews computes the values from the screen width.
     */
    public Pair<Integer, Integer> fiveMTranslation;
    public Pair<Integer, Integer> oneTranslation;
    public Pair<Integer, Integer> threeTranslation;
    public Pair<Integer, Integer> zeroMTranslation;
    public Pair<Integer, Integer> oneMTranslation;
    /**
     * The six users on screen. Indices 0 to 4 map to the fixed slots, and index 5 is the user
     * sliding in on avatarFiveM.
     */
    public List<PushUserBean> visibleUsers = new ArrayList<>(6);
    /**
     * Holds exactly ten entries once initViews has run, because both of its filling branches stop
     * at ten.
     */
    public List<PushUserBean> userPool = new ArrayList<>(10);

    /**
     * Pool index of the user most recently placed at visibleUsers[5]. It starts at 5 and only
     * grows, so rotateUsers reads it modulo the pool size.
     */
    public int rotateIndex = 0;

    public List<FeedMatchingAvatarImageView> normalAvatarViews = new ArrayList<>();
    public List<FeedMatchingAvatarImageView> mirrorAvatarViews = new ArrayList<>();

    public MatchingRoundView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public MatchingRoundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MatchingRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MatchingRoundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Drives the loop. Each MSG_ROTATE starts one round, and the round's end posts the next unless
     * stopRotation has been called since the loop was started.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ROTATE:
                    // All four slot animations start in this one message, each in its own
                    // AnimatorSet. They run at the same time; the call order only decides which
                    // one binds its copies first.
                    animateFourFive();
                    animateSlotThree();
                    animateSlotTwo();
                    animateSlotZero();
                    break;
            }
        }
    };

    private void initViews(Context context) {
        View view = inflate(getContext(), R.layout.matching_round_view, this);

        avatarZero = view.findViewById(R.id.zero);
        avatarOne = view.findViewById(R.id.one);
        avatarTwo = view.findViewById(R.id.two);
        avatarThree = view.findViewById(R.id.three);
        avatarFour = view.findViewById(R.id.four);
        avatarFiveM = view.findViewById(R.id.five_m);

        normalAvatarViews.add(avatarZero);
        normalAvatarViews.add(avatarOne);
        normalAvatarViews.add(avatarTwo);
        normalAvatarViews.add(avatarThree);
        normalAvatarViews.add(avatarFour);

        avatarZeroM = view.findViewById(R.id.zero_m);
        avatarOneM = view.findViewById(R.id.one_m);
        avatarTwoM = view.findViewById(R.id.two_m);
        avatarThreeM = view.findViewById(R.id.three_m);
        avatarFourM = view.findViewById(R.id.four_m);

        mirrorAvatarViews.add(avatarZeroM);
        mirrorAvatarViews.add(avatarOneM);
        mirrorAvatarViews.add(avatarTwoM);
        mirrorAvatarViews.add(avatarThreeM);
        mirrorAvatarViews.add(avatarFourM);

        // With fewer than ten cached users the pool is built from placeholders. Otherwise it takes
        // the first ten map values in key-set order, and HashMap leaves that order unspecified.
        if (pushUserMap.size() < 10) {
            fillUserPool();
        } else {
            Set<String> keys = pushUserMap.keySet();
            for (String key : keys) {
                if(userPool.size() < 10) {
                PushUserBean pushUserBean = pushUserMap.get(key);
                userPool.add(pushUserBean);
                }
            }
        }
        // initVisibleUsers needs at least six pool entries, and both branches above give ten.
        initVisibleUsers();


        // fixedHeight is a quarter of the screen width. On a 1080 px screen, fixedWidth is 540 and
        // fixedHeight is 270, so avatarFourM moves 270 px left and avatarOneM moves 270 px right.
        int displayWidth = DensityUtils.getScreenWidth();
        int fixedWidth = displayWidth / 2;
        int fixedHeight = fixedWidth / 2;

        // These offsets come from dp values, so they scale with screen density, while fixedHeight
        // scales with screen width.
        int slot1Offset = DensityUtils.dp2px(18);
        int slot2Offset = DensityUtils.dp2px(82);
        int slot3Offset = DensityUtils.dp2px(110);
        fiveMTranslation = new Pair<>(-slot1Offset, 0);
        fourMTranslation = new Pair<>(-fixedHeight, slot1Offset);
        oneTranslation = new Pair<>(-fixedHeight + slot1Offset, slot2Offset);
        threeTranslation = new Pair<>(fixedHeight - slot1Offset, slot3Offset);
        zeroMTranslation = new Pair<>(fixedHeight, slot1Offset);
        oneMTranslation = new Pair<>(slot1Offset, 0);

    }

    /**
     * 缓存动态用户的头像列表
     */
    public static void cacheFeedUsers(List<FeedBean> feedBeans) {
        // Returns early only when both caches are full enough. If either is short, the whole list
        // is scanned again.
        if (pushUserMap.size() > 50 && tempNames.size() >= 10) {
            return;
        }
        for (FeedBean feed : feedBeans) {
            if (feed == null) {
                continue;
            }
            // A feed must have all four fields before it can add to either cache.
            if (StringUtils.isEmpty(feed.getAvatar()) || StringUtils.isEmpty(feed.getUserName())
                    || StringUtils.isEmpty(feed.getTempUserName()) || StringUtils.isEmpty(feed.getIdentity())) {
                continue;
            }
            // Names are added as a pair, and only when neither name is already held and fewer than
            // ten are stored. From empty, the list grows 2, 4, 6, 8, 10 and then stops.
            if(!tempNames.contains(feed.getTempUserName()) && !tempNames.contains(feed.getUserName()) && tempNames.size() < 10) {
                tempNames.add(feed.getTempUserName());
                tempNames.add(feed.getUserName());
            }
            // The signed-in user is left out of the map, but their names can still reach tempNames
            // in the step above.
            if (!StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), feed.getUserId())) {
                PushUserBean star = new PushUserBean();
                star.tmpName = feed.getTempUserName();
                star.nickName = feed.getUserName();
                star.identity = feed.getIdentity();
                star.avatarUrl = feed.getAvatar();
                pushUserMap.put(feed.getIdentity() + feed.getUserId(), star);
            }
        }
    }

    /**
     * Every entry gets identity "1", so bindAvatar draws a name-only avatar and no avatarUrl is
     * needed. With three cached names, entries 0 to 2 take those names and entries 3 to 9 take the
     * fixed placeholder.
     */
    private void fillUserPool() {
        PushUserBean pushUserBean;
        for (int i = 0; i < 10; i++) {
            pushUserBean = new PushUserBean();
            //mock
            pushUserBean.identity = "1";
            if (i < tempNames.size()) {
                pushUserBean.tmpName = tempNames.get(i);
            } else {
                pushUserBean.tmpName = "无临人";
            }
            userPool.add(pushUserBean);
        }


    }

    private void initVisibleUsers() {
        // Copies pool entries 0 to 5. Users 0 to 4 are then bound onto the mirror copies, and
        // index 2 uses text size 20 to match the enlarged slot.
        visibleUsers.addAll(userPool.subList(0, 6));
        PushUserBean pushUserBean;
        for (int i = 0; i < normalAvatarViews.size(); i++) {
            pushUserBean = visibleUsers.get(i);
            if (StringUtils.isEqual("1", pushUserBean.identity)) {
                if (i == 2) {
                    mirrorAvatarViews.get(i).setHiddenNickAvator(pushUserBean.tmpName, 0, 20);
                } else {
                    mirrorAvatarViews.get(i).setHiddenNickAvator(pushUserBean.tmpName, 0, 14);
                }

            } else {
                mirrorAvatarViews.get(i).setAvator(pushUserBean.avatarUrl, true);
            }
        }

        // Set to 5, the pool index of the last visible user, so the first rotateUsers call takes
        // pool entry 6.
        rotateIndex = visibleUsers.size() - 1;
    }

    /**
     * 开始转圈
     */
    public void startRotation() {
        // The fixed avatars are hidden, so only the mirror copies bound in initVisibleUsers show
        // until the first round's end callbacks bind the fixed views.
        for (View avatarView : normalAvatarViews) {
            avatarView.setVisibility(GONE);
        }
        rotating = true;
        handler.sendEmptyMessage(MSG_ROTATE);
    }

    /**
     * Read by the round-end callback in animateFourFive to decide whether it posts the next
     * MSG_ROTATE.
     */
    private boolean rotating = false;

    /**
     * Removing the queued message covers the pause between rounds. Clearing the flag covers a
     * round that is still animating, whose end callback would otherwise post again. A round
     * already running still finishes.
     */
    public void stopRotation() {
        rotating = false;
        handler.removeMessages(MSG_ROTATE);
    }

    /**
     * 入场动画时常
     */
    public int animDuration = 500;

    /**
     * Identity "1" draws tmpName as a name-only avatar at the given text size, and any other
     * identity loads avatarUrl.
     */
    private void bindAvatar(FeedMatchingAvatarImageView avatarView, PushUserBean pushUserBean, int tempNameTxtSize, boolean visible) {
        if (StringUtils.isEqual("1", pushUserBean.identity)) {
            avatarView.setHiddenNickAvator(pushUserBean.tmpName, 0, tempNameTxtSize);
        } else {
            avatarView.setAvator(pushUserBean.avatarUrl, true);
        }

        avatarView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shifts visibleUsers left by one and pulls the next pool user into index 5. When rotateIndex
     * goes from 9 to 10, index 5 gets pool[10 % 10] = pool[0], so the users repeat every ten
     * rounds.
     */
    private void rotateUsers() {
        rotateIndex++;
        for (int i = 0; i < visibleUsers.size() - 1; i++) {
            visibleUsers.set(i, visibleUsers.get(i + 1));
        }
        if (rotateIndex < userPool.size()) {
            visibleUsers.set(visibleUsers.size() - 1, userPool.get(rotateIndex));
        } else {
            visibleUsers.set(visibleUsers.size() - 1, userPool.get(rotateIndex % userPool.size()));
        }
    }

    private void animateSlotZero() {
        // The copies still hold the previous round's end offsets, so they are moved back before
        // being bound.
        avatarOneM.setTranslationX(0);
        avatarOneM.setTranslationY(0);
        avatarZeroM.setTranslationX(0);
        avatarZeroM.setTranslationY(0);

        // Moves user 1 into slot zero along both axes, while user 0 slides out along x only.
        bindAvatar(avatarOneM, visibleUsers.get(1), 14, true);
        bindAvatar(avatarZeroM, visibleUsers.get(0), 14, true);

        avatarZero.setVisibility(GONE);
        avatarOne.setVisibility(GONE);

        ValueAnimator zeroXAnim = ValueAnimator.ofInt(0, zeroMTranslation.first);
        ValueAnimator zeroYAnim = ValueAnimator.ofInt(0, zeroMTranslation.second);
        zeroXAnim.setDuration(animDuration);
        zeroYAnim.setDuration(animDuration);

        zeroXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarOneM.setTranslationX((float) v);
            }
        });
        zeroYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarOneM.setTranslationY((float) v);

            }
        });

        // No duration is set, so this runs for ValueAnimator's default 300 ms rather than
        // animDuration.
        ValueAnimator twoAnim = ValueAnimator.ofInt(0, oneMTranslation.first);
        twoAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarZeroM.setTranslationX((float) v);
            }
        });

        zeroXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // avatarZero takes user 1. That is the user rotateUsers moves to index 0, which
                // keeps fixed slot i in step with visibleUsers[i].
                bindAvatar(avatarZero, visibleUsers.get(1), 14, true);

                //m两个view重置，
                avatarOneM.setVisibility(GONE);
                avatarOneM.setScaleX(1.0f);
                avatarOneM.setScaleY(1.0f);
                avatarZeroM.setVisibility(GONE);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(zeroXAnim).with(zeroYAnim).with(twoAnim);
        set.start();
    }

    /**
     * Carries user 3 from slot three into slot two and grows the copy by 320/180, about 1.78.
     */
    private void animateSlotThree() {
        avatarThreeM.setTranslationX(0);
        avatarThreeM.setTranslationY(0);

        bindAvatar(avatarThreeM, visibleUsers.get(3), 14, true);

        avatarThree.setVisibility(GONE);

        ValueAnimator oneXAnim = ValueAnimator.ofInt(0, oneTranslation.first);
        ValueAnimator oneYAnim = ValueAnimator.ofInt(0, oneTranslation.second);
        oneXAnim.setDuration(animDuration);
        oneYAnim.setDuration(animDuration);

        oneXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarThreeM.setTranslationX((float) v);
            }
        });
        oneYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarThreeM.setTranslationY((float) v);

            }
        });

        ValueAnimator twoScaleAnim = ValueAnimator.ofFloat((float) 1.0, (float) 320.0 / (float) 180.0);
        twoScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                // With the pivot at the top-left corner, the copy grows right and down from its
                // moved origin instead of around its centre.
                avatarThreeM.setPivotX(0);
                avatarThreeM.setPivotY(0);
                avatarThreeM.setScaleX(v);
                avatarThreeM.setScaleY(v);
            }
        });

        oneXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // avatarTwo uses text size 20 to match the enlarged slot. The copy's scale is then
                // reset so the next round starts it at 1.
                bindAvatar(avatarTwo, visibleUsers.get(3), 20, true);

                //重置m view
                avatarThreeM.setVisibility(GONE);
                avatarThreeM.setScaleX(1.0f);
                avatarThreeM.setScaleY(1.0f);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(oneXAnim).with(oneYAnim).with(twoScaleAnim);
        set.start();
    }

    /**
     * Carries user 2 from slot two into slot one and shrinks the copy by 180/320 = 0.5625, the
     * inverse of the growth in animateSlotThree.
     */
    private void animateSlotTwo() {
        avatarTwoM.setTranslationX(0);
        avatarTwoM.setTranslationY(0);

        bindAvatar(avatarTwoM, visibleUsers.get(2), 14, true);

        avatarTwo.setVisibility(GONE);

        ValueAnimator threeXAnim = ValueAnimator.ofInt(0, threeTranslation.first);
        ValueAnimator threeYAnim = ValueAnimator.ofInt(0, threeTranslation.second);
        threeXAnim.setDuration(animDuration);
        threeYAnim.setDuration(animDuration);

        threeXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarTwoM.setTranslationX((float) v);
            }
        });
        threeYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarTwoM.setTranslationY((float) v);

            }
        });

        ValueAnimator twoScaleAnim = ValueAnimator.ofFloat((float) 1.0, (float) 180.0 / (float) 320.0);
        twoScaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float v = (float) animation.getAnimatedValue();
                avatarTwoM.setPivotX(0);
                avatarTwoM.setPivotY(0);
                avatarTwoM.setScaleX(v);
                avatarTwoM.setScaleY(v);
            }
        });

        threeXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                // avatarOne goes back to the normal text size 14 after leaving the enlarged slot.
                bindAvatar(avatarOne, visibleUsers.get(2), 14, true);

                //重置m view
                avatarTwoM.setVisibility(GONE);
                avatarTwoM.setScaleX(1.0f);
                avatarTwoM.setScaleY(1.0f);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(threeXAnim).with(threeYAnim).with(twoScaleAnim);
        set.start();
    }

    /**
     * Moves user 4 into slot three and slides user 5 into slot four. Its end callback also
     * schedules the list shift and the next round.
     */
    private void animateFourFive() {
        avatarFourM.setTranslationX(0);
        avatarFourM.setTranslationY(0);
        bindAvatar(avatarFourM, visibleUsers.get(4), 14, true);
        avatarFour.setVisibility(GONE);

        avatarFiveM.setTranslationX(0);
        avatarFiveM.setTranslationY(0);
        bindAvatar(avatarFiveM, visibleUsers.get(5), 14, true);

        //5动画
        ValueAnimator fiveXAnim = ValueAnimator.ofInt(0, fiveMTranslation.first);
        fiveXAnim.setDuration(animDuration);
        fiveXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarFiveM.setTranslationX((float) v);

            }
        });

        ValueAnimator fourXAnim = ValueAnimator.ofInt(0, fourMTranslation.first);
        ValueAnimator fourYAnim = ValueAnimator.ofInt(0, fourMTranslation.second);
        fourXAnim.setDuration(animDuration);
        fourYAnim.setDuration(animDuration);

        fourXAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarFourM.setTranslationX((float) v);

            }
        });
        fourYAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int v = (int) animation.getAnimatedValue();
                avatarFourM.setTranslationY((float) v);

            }
        });

        // Fires at animDuration, the same time as the other slots' end callbacks, so all rebinding
        // reads visibleUsers before this round's shift.
        fourXAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                bindAvatar(avatarFour, visibleUsers.get(5), 14, true);

                bindAvatar(avatarThree, visibleUsers.get(4), 14, true);

                avatarFiveM.setVisibility(GONE);
                avatarFourM.setVisibility(GONE);

                if (rotating) {
                    // The 500 ms delay is counted from this point. With animDuration at 500, a new
                    // round begins roughly every 1000 ms.
                    handler.sendEmptyMessageDelayed(MSG_ROTATE, 500);
                }
            }
        });

        //延迟后轮换用户
        ValueAnimator situDelayAnim = ValueAnimator.ofInt(0, 0);
        // A 100 ms animator that changes nothing and serves as a timer. It runs after fourXAnim,
        // so rotateUsers fires only once the end callbacks above have read the old order.
        situDelayAnim.setDuration(100);
        situDelayAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rotateUsers();
            }
        });


        AnimatorSet set = new AnimatorSet();
        // before() chains situDelayAnim after the group of three, so this set lasts animDuration
        // plus 100 ms.
        set.play(fourXAnim).with(fourYAnim).with(fiveXAnim).before(situDelayAnim);
        set.start();
    }
}
