/*
 * Runs a waiting screen that matches the user either with a random text-chat partner (chat type 0)
 * or with a tutor (any other chat type, with an order id). Startup reads and checks the intent
 * extras, binds the views and starts a once-per-second wait counter on handler. On uiHandler it
 * starts the ring rotation after 500 ms and sends the server match request after 5 s. For text
 * matches the returned task id is kept and compared with incoming MATCH_USER pushes; a hit stops
 * the counter, plays a slide animation and two seconds later asks for a chat exchange, then opens
 * a group or private chat and closes. Tutor matches close when a MATCH_PRO_USER_ACCEPT push
 * arrives, and back presses and the 60-second timeout clear pending messages, cancelling the
 * server task only for text matches.
 */
package com.velleria.home.fragments.homefragment;

import app.api.request.MatchCancelApi;
import app.api.request.MatchProUserRequest;
import app.api.request.MatchUserApi;
import app.dialog.VoiceCallResponseDialog;
import app.prefs.UserSession;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.we4.whisper.ui.dialog.MAlertDialog;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.wj.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.velleria.base.http.api.apibeans.GroupCtCGroupCreateBean;
import com.velleria.base.http.api.apibeans.MatchMatchProUserBean;
import com.velleria.base.http.api.apibeans.MatchMatchUserBean;
import com.velleria.base.http.api.apibeans.MatchedLurenPushBean;
import com.velleria.home.BaseAppCompactActivity;
import com.velleria.home.R;
import com.velleria.home.views.FeedMatchingAvatarImageView;
import com.velleria.home.views.MatchingRoundView;

import utils.DensityUtils;
import utils.ActivityUtils;
import util.StringUtils;

import toast.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import event.BaseEvent;

import statusbar.StatusBarUtils;

import app.chat.ChatRequestHelper;

/**
 * Registered under this router path, so other screens open it by path and pass the extras named
 * below.
 */
@Route(path = "/home/matching")
/**
 *描述:发现主界面的匹配界面
 */
public class FindHomeMatchingActivity extends BaseAppCompactActivity {

    /**
     * Keys for the intent extras read in readIntentAndInit; a missing chat type or identity reads
     * as -1 and closes the screen, and chat type 1 also needs a non-empty order id.
     */
    public static String EXTRA_CHAT_TYPE = "chat_type";
    public static String EXTRA_IDENTITY = "identity";
    public static String EXTRA_TAG_ID = "tagId";
    public static String EXTRA_ORDER_ID = "orderId";
    public static String EXTRA_SEX = "sex";

    private TitleBarLayout titleBar;
    private TextView tipText;
    private FrameLayout matchingLayout, myAvatarLayout, matchedAvatarLayout;
    private FeedMatchingAvatarImageView myAvatar, matchedAvatar;
    private EmojiTextView myName, matchedName;
    private EmojiTextView randomContent;
    private MatchingRoundView matchingView;

    //轮询间隔
    private int pollingInterval = 1000;

    /**
     * Used only after a match, to request the chat exchange and open the resulting group or
     * private chat.
     */
    ChatRequestHelper matchManager = new ChatRequestHelper();

    /**
     * Replaced by the tag extra at startup and passed to both match requests and to the exchange
     * request.
     */
    private String tagId = "";
    /**
     * Stays -1 until the extra is read; 0 selects the text-chat branches, and the wait counter
     * treats any other value as a tutor match.
     */
    private int chatType = -1;
    private int identity;

    /**
     * 跟踪当前match执行的任务ID
     */
    private String taskId;
    private String proTaskId;
    private MatchedLurenPushBean matchedPush = null;

    /**
     * Set once a matching push is accepted; after that a back press closes the screen at once
     * without a confirmation dialog.
     */
    private boolean isMatched = false;

    private VoiceCallResponseDialog matchRequester;
    private String orderId;
    private String sex;

    /**
     * Incremented at the start of each counter tick, so the first tick, sent with no delay,
     * already shows 1 second.
     */
    private int waitSeconds = 0;
    /** Runs the delayed rotation, match request and chat start; the wait counter has its own handler. */
    private final Handler uiHandler = new Handler(android.os.Looper.getMainLooper());
    /**
     * Ticks by re-sending message 0 to itself one second later and stops only when its messages
     * are removed. Because the first tick is immediate, waitSeconds reaches 61 on the tick about
     * 60 seconds in, which trips the timeout.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            waitSeconds++;
            if (chatType == 0) {//匹配文字
                // Text-match timeout: shows a failure toast, drops further ticks, cancels the
                // server task if one was stored, and closes.
                if (waitSeconds > 60) {//等待超过60秒
                    ToastUtils.show("匹配失败");
                    handler.removeCallbacksAndMessages(null);
                    cancelRemoteTask();
                    finish();
                } else {
                    if (randomContent != null) {
                        randomContent.setText(String.format("已等待 %s 秒", waitSeconds));
                    }
                    // Rescheduling here keeps the counter running; leaving it out would freeze the
                    // displayed wait time.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            } else {//匹配专家
                // Tutor timeout does not cancel anything on the server; it stops ticking and, if
                // the activity is still alive, shows a dialog whose only button closes the screen.
                if (waitSeconds > 60) {
                    handler.removeCallbacksAndMessages(null);
                    if (ActivityUtils.isAlive(FindHomeMatchingActivity.this)) {
                        MAlertDialog.createSingleButton(FindHomeMatchingActivity.this, "正在为您匹配导师，返回后可在订单列表中查看，15分钟未匹配到导师款项将原路退回。", "退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        }).show();
                    }
                } else {
                    if (randomContent != null) {
                        randomContent.setText(String.format("已等待 %s 秒", waitSeconds));
                    }
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };


    @Override
    public boolean needsIMLogin() {
        return true;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        StatusBarUtils.setImmersive(this);
        StatusBarUtils.setDarkText(false, this);
        setContentView(R.layout.activity_find_home_matching);

        // May call finish and return early, in which case no views are bound and no timers are
        // started.
        readIntentAndInit();
    }

    /**
     * Here the field identity is the user's own and the parameter identity is the partner's. The
     * chat title is the user's code (anonymous, own identity 1) or alias, then "、", then the
     * partner's nickname.
     */
    private void startMatchRequest(String userId, int identity, String nickname, String avator) {
        String title = "";
        if(this.identity == 1){
            title = UserSession.getInstance().getUserCode() + "、" + nickname;
        }else{
            title = UserSession.getInstance().getUserAlias() + "、" + nickname;
        }
        // Titles longer than 10 characters are cut to 7 characters plus "...", so "ABCDE、FGHIJK"
        // (12 characters) becomes "ABCDE、F...".
        if(title.length() > 10){
            title = title.substring(0, 7) + "...";//截取
        }
        // The tag code is looked up from both identities; of the three callbacks, success opens
        // the created group chat and closes, and onOpenChat opens a private chat with the partner
        // and closes.
        matchManager.requestExchange(UserSession.getInstance().getAvailableUserId(), this.identity, userId, identity,
                ChatRequestHelper.lookupTagCode(this.identity, identity), title, tagId, new ChatRequestHelper.ExchangeCallback() {
                    @Override
                    public void onSuccess(GroupCtCGroupCreateBean.DataBean data) {
                        // Both identities are passed as strings.
                        matchManager.openGroupChatSimple(data, "" + FindHomeMatchingActivity.this.identity, "" + identity, tagId, FindHomeMatchingActivity.this);
                        finish();
                    }

                    @Override
                    public void onFailure() {
                    }

                    @Override
                    public void onOpenChat() {
                        matchManager.openPrivateChat(FindHomeMatchingActivity.this, userId, nickname);
                        finish();
                    }
                });
    }


    /**
     * Before a match, chat type 0 asks for confirmation and on "返回" clears both handlers and
     * cancels the server task; chat type 1 asks and on "确认返回" only stops the wait counter and
     * closes, leaving the tutor order in place. Other chat types ignore the press; after a match
     * the screen simply closes.
     */
    private void handleBackPress() {
        if (!isMatched) {
            if (chatType == 0) {
                MAlertDialog.create(FindHomeMatchingActivity.this, "很快就要匹配到了。现在返回，将自动退出匹配队列",
                        "返回", "再想一想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                // This also drops the rotation start if it is still pending.
                                uiHandler.removeCallbacksAndMessages(null);
                                // Only sends a cancel when a task id has already been stored from
                                // the match response.
                                cancelRemoteTask();
                                finish();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else if (chatType == 1) {
                MAlertDialog.create(FindHomeMatchingActivity.this, "正在为您匹配导师，返回后可在订单列表中查看，15分钟未匹配到导师款项将原路退回。",
                        "确认返回", "继续等待", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (handler != null) {
                                    handler.removeCallbacksAndMessages(null);
                                }
                                finish();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();//这个‘继续等待’的确认，目前不需要做任何操作
                            }
                        }).show();
            }
        } else {
            finish();
        }
    }


    /**
     * 绑定监听事件
     */
    private void bindBackButton() {
        // The title bar's left area goes through the same confirmation logic as the system back
        // button.
        titleBar.getLeftGroup().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPress();
            }
        });
    }


    /**
     * Checks the extras first and closes on any invalid value before touching views, so none of
     * the later setup runs for a bad intent.
     */
    private void readIntentAndInit() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, -1);
        identity = intent.getIntExtra(EXTRA_IDENTITY, -1);
        tagId = intent.getStringExtra(EXTRA_TAG_ID);
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        sex = intent.getStringExtra(EXTRA_SEX);

        if (chatType < 0 || identity < 0) {
            finish();
            return;
        }

        if (chatType == 1) {//chatType==1表示导师匹配，
            if (StringUtils.isEmpty(orderId)) {
                finish();
                return;
            }
        }
        titleBar = (TitleBarLayout) findViewById(R.id.matching_toolbar);
        titleBar.setTitle("", ITitleBarLayout.POSITION.MIDDLE);
        titleBar.getMiddleTitle().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        titleBar.getRightGroup().setVisibility(View.GONE);
        titleBar.getLeftIcon().setImageResource(R.mipmap.right_arrow_white);

        tipText = (TextView) findViewById(R.id.matching_tip);
        matchingLayout = (FrameLayout) findViewById(R.id.matching_layout);
        myAvatarLayout = (FrameLayout) findViewById(R.id.my_avatar_layout);
        matchedAvatarLayout = (FrameLayout) findViewById(R.id.matched_avatar_layout);
        myAvatar = (FeedMatchingAvatarImageView) findViewById(R.id.my_avatar);
        matchedAvatar = (FeedMatchingAvatarImageView) findViewById(R.id.matched_avatar);
        myName = (EmojiTextView) findViewById(R.id.my_name);
        matchedName = (EmojiTextView) findViewById(R.id.matched_name);
        randomContent = (EmojiTextView) findViewById(R.id.random_content);
        // The first tick is sent at once, so the counter text appears immediately.
        handler.sendEmptyMessage(0);
        // Own identity 1 shows the user's code with a generated hidden avatar; any other value
        // shows the alias and the avatar loaded from the user identifier.
        if (identity == 1) {//表示用户状态是‘匿名状态’
            String selfName = UserSession.getInstance().getUserCode();
            myAvatar.setHiddenNickAvator(selfName, 0, 20);
            myName.setText(selfName);
        } else {//表示用户状态是‘实名状态’
            String selfName = UserSession.getInstance().getUserAlias();
            myAvatar.setAvator(UserSession.getInstance().getUserIdentifier(), true);
            myName.setText(selfName);
        }
        // The runnable reads matchingView when it runs, which is after the assignment further down
        // in this method, so the field is already set by then.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                matchingView.startRotation();
            }
        }, 500);
        // The match request goes out 5 s after the screen opens, not at once. A text-match back
        // press before then removes the delayed runnable, so no server task is sent from that
        // path.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The own identity is sent as a string.
                requestMatchTask(tagId, identity + "", chatType);
            }
        }, 5000);
        // Made visible here; the match handlers hide it again once a result arrives.
        matchingView = (MatchingRoundView) findViewById(R.id.matching_round_view);
        matchingView.setVisibility(View.VISIBLE);
        bindBackButton();
    }


    /**
     * 发起匹配任务请求
     */
    public void requestMatchTask(String tagId, String identity, int chatType) {
        // Chat type 0 sends a user-match request with the parameters; any other value sends a
        // tutor-match request built from the fields tagId, orderId, sex and identity.
        if (chatType == 0) {//文字随机聊天 -- 匹配聊天
            //匹配用户
            MatchUserApi.matchUser("", tagId, identity, new MatchUserApi.MatchUserCallback() {
                @Override
                public void onFailure() {
                    // Clearing the task id means no MATCH_USER push can be accepted and a later
                    // cancel is skipped.
                    taskId = null;
                    ToastUtils.show("网络错误，请重新发起匹配");
                }

                @Override
                public void onSuccess(MatchMatchUserBean.DataBean data) {
                    // Incoming MATCH_USER pushes are accepted only when their task id equals this
                    // value.
                    taskId = data.getTaskId();
                }
            });
        } else {//导师匹配
            //匹配导师
            MatchProUserRequest.matchProUser("", this.tagId, orderId, sex, this.identity, new MatchProUserRequest.MatchProUserListener() {
                @Override
                public void onError() {
                    // A failed tutor request only shows a toast; the wait counter keeps running
                    // toward its timeout dialog.
                    ToastUtils.show("网络异常 稍后重试");
                }

                @Override
                public void onSuccess(MatchMatchProUserBean.DataBean bean) {
                    proTaskId = bean.getTaskId();
                }
            });
        }
    }

    /**
     * 取消
     */
    private void cancelRemoteTask() {
        if (!StringUtils.isEmpty(taskId)) {
            // The null callback means the cancel result is ignored.
            MatchCancelApi.cancelMatch(taskId, null);
        }
    }


    /**
     * Only events with code 2 are handled; their data is JSON whose "msg" field is itself a JSON
     * string carrying "pushType". A missing key throws JSONException, which is caught below, so
     * malformed events are dropped.
     */
    @Override
    public void onCustomMessageEvent(BaseEvent event) {
        if (event.getCode() == 2) {
            JSONObject eventJSONObject = null;
            try {
                eventJSONObject = new JSONObject(event.getData());
                JSONObject messageJSONObject = new JSONObject(eventJSONObject.getString("msg"));
                if ("MATCH_USER".equalsIgnoreCase(messageJSONObject.getString("pushType"))) {
                    MatchedLurenPushBean.MatchedResult result = null;
                    try {
                        MatchedLurenPushBean push = new Gson().fromJson(messageJSONObject.toString(), MatchedLurenPushBean.class);
                        // The match result is a JSON string nested inside the push, so it needs a
                        // second parse; a syntax error leaves result null and the event is
                        // ignored.
                        result = new Gson().fromJson(push.getMatchResult(), MatchedLurenPushBean.MatchedResult.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    if (result == null || StringUtils.isEmpty(result.getTaskId())) {
                        return;
                    }
                    // A push that arrives before the task id is stored, or one for another task,
                    // falls through and is ignored.
                    if (StringUtils.isEqual(taskId, result.getTaskId())) {//判断当前匹配问题否收到正确推送
                        if (handler != null) {
                            handler.removeCallbacksAndMessages(null);
                        }
                        matchingView.stopRotation();
                        matchingView.setVisibility(View.GONE);
                        isMatched = true;
                        int identity = 0;
                        try {
                            // A non-numeric or null partner identity makes valueOf throw
                            // NumberFormatException, and the partner is then treated as anonymous
                            // (1).
                            identity = Integer.valueOf(result.getMatchUserIdentity());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            identity = 1;
                        }
                        isMatched = true;
                        playMatchedAnimation(result.getMatchUserId(), identity, result.getMatchUserTempName(),
                                result.getMatchUserName(), result.getMatchUserAvator());
                    }
                } else if ("MATCH_PRO_USER_ACCEPT".equalsIgnoreCase(messageJSONObject.getString("pushType"))) {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    matchingView.stopRotation();
                    matchingView.setVisibility(View.GONE);
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the partner as anonymous (temporary name and hidden avatar) when identity is 1,
     * otherwise with avatar and user name. It then slides the two avatar blocks apart and starts
     * the chat exchange once the animation and a pause have finished.
     */
    private void playMatchedAnimation(String userId, int identity, String tempName, String userName, String avator) {
        if (identity == 1) {//匹配的用户是匿名状态
            matchedAvatar.setHiddenNickAvator(tempName, 0, 20);
            matchedName.setText(tempName);
        } else {
            matchedAvatar.setAvator(avator, true);
            matchedName.setText(userName);
        }
        matchedAvatarLayout.setVisibility(View.VISIBLE);

        // Over one linear second the user's avatar block moves 60 dp left while the partner's
        // moves 60 dp right.
        ValueAnimator myAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(-60));
        ValueAnimator matchedAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(60));
        myAnimator.setDuration(1000);
        myAnimator.setInterpolator(new LinearInterpolator());
        myAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                myAvatarLayout.setTranslationX(x);
            }
        });
        matchedAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int x = (int) animation.getAnimatedValue();
                matchedAvatarLayout.setTranslationX(x);
            }
        });
        matchedAnimator.setDuration(1000);
        matchedAnimator.setInterpolator(new LinearInterpolator());
        // Only the partner animator has an end listener; both last 1000 ms, so the user's slide is
        // done as well when it fires.
        matchedAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                matchedName.setVisibility(View.VISIBLE);
                myName.setVisibility(View.VISIBLE);
                tipText.setText("匹配成功");
                // The exchange starts 2 seconds after the slide ends, passing the temporary name
                // for an anonymous partner and the user name otherwise.
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startMatchRequest(userId, identity, identity == 1 ? tempName : userName, avator);
                    }
                }, 2000);
            }
        });
        AnimatorSet set = new AnimatorSet();
        // with() starts both animators at the same moment.
        set.play(matchedAnimator).with(myAnimator);
        set.start();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.tb_activity_left_in, R.anim.tb_activity_right_out);
    }

}
