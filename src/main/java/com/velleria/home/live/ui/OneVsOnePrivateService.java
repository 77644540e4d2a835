/*
 * Runs as a started service that checks the room data handed to it in its start intent and then
 * floats an 85dp draggable bubble over other apps; tapping the bubble reopens the matching live
 * room screen. onStartCommand passes the intent to handleStartIntent, which stops the service on
 * any missing or invalid extra and otherwise stores the extras, works out the role from whether
 * the signed-in user owns the room, and builds the overlay at most once. The touch and click
 * listeners share the drag fields, so a move gesture repositions the window instead of opening a
 * room. updateRoomInfo refreshes the bubble and sets the room a tap returns to, and onDestroy
 * removes the overlay and clears the static isFloatShowing flag.
 */
package com.velleria.home.live.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.velleria.base.http.api.apibeans.LiveRoomEnterDataBean;
import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.live.interfaces.CoreService;
import com.velleria.home.live.struct.Seat;
import com.velleria.home.views.FeedAvatarImageView;

import util.Logger;
import utils.DensityUtils;
import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import app.prefs.UserSession;

public class OneVsOnePrivateService extends Service {
    /**
     * Extra keys read by handleStartIntent: the two room entries are read as Parcelables and are
     * required, the order entry is a plain string, and the money entry is an int that falls back
     * to -1.
     */
    public static final String EXTRA_LIVE_DATA = "voice_live_data";
    public static final String EXTRA_MINE_ENTER_DATA = "voice_live_data_me";
    public static final String EXTRA_ORDER_DATA = "voice_live_data_order";
    public static final String EXTRA_MONEY_TOTAL = "velleria_money_total";
    public static final String LOG_TAG = "1v1_private_Service_dev";

    /**
     * true means a floatview is live and not closed
     */
    public static boolean isFloatShowing = false;

    /**
     * Created when the service object is built, which is the main thread for a Service;
     * stopSelfDelayed is its only user.
     */
    public Handler handler = new Handler();

    /**
     * Room that a tap reopens; updateRoomInfo sets it, and while it is null the click handler
     * falls back to the static room fields of the room activities.
     */
    public LiveRoomListBean.ListBean displayedRoom;
    /**
     * Comes from the start intent and must carry a positive price per minute and a positive
     * co-host time limit, or the service stops.
     */
    public LiveRoomListBean.ListBean liveRoomData;
    public LiveRoomEnterDataBean mineEnterData;
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LayoutInflater layoutInflater;
    /**
     * Inflated with a null parent, so its size and position come only from layoutParams.
     */
    public View miniView;
    public LinearLayout floatContainer;
    /**
     * The drag fields below are written by the touch listener and read across the DOWN, MOVE and
     * UP events of one gesture.
     */
    public boolean isDragging;
    public int lastRawX;
    public int lastRawY;
    public int pressX;
    public int pressY;
    public int releaseX;
    public int releaseY;
    public int viewX;
    public int viewY;


    // 对方呼叫自己 or 自己呼叫对方
    public boolean isOwnRoom = false;

    // 自己是在哪个麦位
    public int currentSeatIndex = -1;
    public List<Seat> seats = new ArrayList<>(2);
    public String orderData;
    /**
     * Stays audience until a start intent passes every check in handleStartIntent.
     */
    public CoreService.Role role = CoreService.Role.audience;

    /**
     * Holds -1 when the start intent carries no money extra.
     */
    public int totalMoney;

    public Gson gson = new Gson();

    /**
     * Makes initWindow run only on the first valid start, so a repeated start command does not add
     * a second bubble.
     */
    public boolean isServiceStarted;

    /**
     * With TOP|LEFT gravity, x and y are pixel offsets from the top-left corner; x is set to the
     * display width so the bubble starts at the right side, and y sits 210 px (not dp) from the
     * top.
     */
    private void initFloatView() {
        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = windowManager.getDefaultDisplay().getWidth();
        layoutParams.y = 210;
        layoutInflater = LayoutInflater.from(getApplicationContext());
        miniView = layoutInflater.inflate(R.layout.voice_live_mini_layout, null);
        // Adding an overlay window of this type needs the app's draw-over-other-apps permission.
        windowManager.addView(miniView, layoutParams);
    }

    // 处理传递信息
    private int handleStartIntent(Intent intent) {
        // The checks run in order and each failure logs, schedules stopSelf and returns
        // START_NOT_STICKY, so the system does not restart the service for bad input.
        if (intent == null) {
            stopSelfDelayed();
            Logger.log(LOG_TAG, "quiteAsErrorData as intent null");
            return START_NOT_STICKY;
        }

        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            stopSelfDelayed();
            Logger.log(LOG_TAG, "quiteAsErrorData as bundle null");
            return START_NOT_STICKY;
        }

        this.liveRoomData = bundle.getParcelable(EXTRA_LIVE_DATA);
        if (null == liveRoomData) {
            stopSelfDelayed();
            Logger.log(LOG_TAG, "quiteAsErrorData as mLiveRoomData null");
            return START_NOT_STICKY;
        }

        // For example, a room with price 0 and time limit 30 shows the toast and stops the
        // service; both values must be above zero.
        if (this.liveRoomData.getPricePerMinute() <= 0 || this.liveRoomData.getCohostTimeLimit() <= 0) {
            toast.ToastUtils.show("聊天室配置异常 无法提供服务");
            this.stopSelfDelayed();
            Logger.log(LOG_TAG, "quiteAsErrorData as Price or co_host_time less than zero");
            return START_NOT_STICKY;
        }

        // orderData and totalMoney are stored before mineEnterData is checked, so a rejected start
        // can still leave them set.
        mineEnterData = bundle.getParcelable(EXTRA_MINE_ENTER_DATA);

        orderData = bundle.getString(EXTRA_ORDER_DATA);

        totalMoney = bundle.getInt(EXTRA_MONEY_TOTAL, -1);

        if (null == mineEnterData) {
            stopSelfDelayed();
            Logger.log(LOG_TAG, "quiteAsErrorData as mMineEnterRoomData null");
            return START_NOT_STICKY;
        }

        // When the signed-in user id matches the room owner's id, getRole receives 0, otherwise 2.
        isOwnRoom = StringUtils.isEqual(UserSession.getInstance().getAvailableUserId(), this.liveRoomData.getUserId());
        this.role = CoreService.Role.getRole(isOwnRoom ? 0 : 2);

        if (!isServiceStarted) {
            initWindow();
            isServiceStarted = true;
        }
        isFloatShowing = true;

        // START_STICKY lets the system recreate the service after it is killed; such a restart
        // delivers a null intent, which the first check then turns into a delayed stop.
        return START_STICKY;
    }

    /**
     * Stops the service 100 ms later on the handler, so stopSelf runs after the current
     * onStartCommand has returned.
     */
    private void stopSelfDelayed() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    OneVsOnePrivateService.this.stopSelf();
                }
            }, 100);
        }
    }

    /**
     * Also stores the new params in the layoutParams field. Android 8 (API 26) and later require
     * TYPE_APPLICATION_OVERLAY for app overlays; older versions use TYPE_PHONE.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // NOT_FOCUSABLE leaves key input and Back with the app underneath, and NOT_TOUCH_MODAL
        // passes touches outside the bubble through to it.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        layoutParams.width = DensityUtils.dp2px(85.0F);
        layoutParams.height = DensityUtils.dp2px(85.0F);
        return layoutParams;
    }

    /**
     * Needs miniView from initFloatView, which is why initWindow calls the two in that order.
     */
    private void initListeners() {
        floatContainer = miniView.findViewById(R.id.float_view);
        floatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on every tap, even when no room is found to open.
                OneVsOnePrivateService.isFloatShowing = false;
                // Later checks overwrite earlier ones, so if several activity flags are set,
                // VoiceLiveRoomActivity's cached room wins.
                if (null == displayedRoom) {
                    if (VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag) {
                        displayedRoom = VoiceLiveRoomOneVsOnePrivateActivity.currentRoom;
                    }
                    if (VoiceLiveRoomOneVsOneActivity.roomActive) {
                        displayedRoom = VoiceLiveRoomOneVsOneActivity.currentRoomBean;
                    }
                    if (VoiceLiveRoomActivity.sInRoom) {
                        displayedRoom = VoiceLiveRoomActivity.cachedRoomBean;
                    }
                }
                if (displayedRoom != null) {
                    // Unknown room types fall back to VoiceLiveRoomActivity; ONE_TO_ONE rooms
                    // choose the private or normal screen by isSecret.
                    Class c = VoiceLiveRoomActivity.class;
                    if (StringUtils.isEqual("MULTI_VOICE_LIVE", displayedRoom.getRoomType())) {
                        c = VoiceLiveRoomActivity.class;
                    } else if (StringUtils.isEqual("ONE_TO_ONE", displayedRoom.getRoomType())) {
                        c = displayedRoom.isSecret() ? VoiceLiveRoomOneVsOnePrivateActivity.class : VoiceLiveRoomOneVsOneActivity.class;
                    }
                    Intent intent = new Intent(OneVsOnePrivateService.this, c);
                    // A Service context has no task of its own, so starting an activity from here
                    // requires FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        floatContainer.setOnTouchListener(new OneVsOneTouchListener());
    }

    private void initWindow() {
        initFloatView();
        initListeners();
    }

    /**
     * Binder whose getService returns the enclosing service instance.
     */
    public class OneVsOneBinder extends Binder {
        public OneVsOnePrivateService getService() {
            return OneVsOnePrivateService.this;
        }
    }


    public boolean isConnected;
    public boolean isMuted;
    public boolean isPlaying;

    public long startTime;

    public String pendingOrder;

    /**
     * A null model clears displayedRoom but leaves the bubble's avatar and icon unchanged; a view
     * that is missing from the layout is skipped.
     */
    public void updateRoomInfo(LiveRoomListBean.ListBean model) {
        this.displayedRoom = model;

        if (null != miniView && miniView.findViewById(R.id.avatar) != null) {
            if (null != model) {
                ((FeedAvatarImageView) miniView.findViewById(R.id.avatar)).setAvator(model.getAvatorUrl(), false);
            }
        }
        if (null != miniView && miniView.findViewById(R.id.consult_icon) != null) {
            if (null != model) {
                // Only userType 8 shows the consult icon; other types hide it with INVISIBLE, so
                // it still takes up its space in the layout.
                if (model.getUserType() == 8) {
                    miniView.findViewById(R.id.consult_icon).setVisibility(View.VISIBLE);
                } else {
                    miniView.findViewById(R.id.consult_icon).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public class OneVsOneTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // DOWN records the start point, MOVE shifts the window by the change since the last
            // event, and UP compares press and release. For example, with lastRawX at 100 and a
            // MOVE at 130, layoutParams.x grows by 30.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isDragging = false;
                    lastRawX = (int) event.getRawX();
                    lastRawY = (int) event.getRawY();
                    pressX = (int) event.getRawX();
                    pressY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    viewX = (int) event.getRawX();
                    viewY = (int) event.getRawY();
                    layoutParams.x += viewX - lastRawX;
                    layoutParams.y += viewY - lastRawY;
                    windowManager.updateViewLayout(miniView, layoutParams);
                    lastRawX = viewX;
                    lastRawY = viewY;
                    break;
                case MotionEvent.ACTION_UP:
                    releaseX = (int) event.getRawX();
                    releaseY = (int) event.getRawY();
                    // Press and release are compared in raw screen coordinates. Any shift of 1px
                    // or more on either axis counts as a drag.
                    if (Math.abs(pressX - releaseX) >= 1 || Math.abs(pressY - releaseY) >= 1) {
                        isDragging = true;
                    }
                    break;
            }
            // consuming the event after a drag keeps the click from firing
            return isDragging;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.log(this.LOG_TAG, "onCreate!!");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log(this.LOG_TAG, "执行了onStartCommand()");
        // The value from handleStartIntent becomes this start's restart mode.
        return handleStartIntent(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can start this service but cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFloatShowing = false;
        // A start rejected before initWindow never creates the window, so removal happens only
        // when both the manager and the view exist.
        if (windowManager != null && miniView != null) {
            windowManager.removeView(miniView);
        }
    }
}
