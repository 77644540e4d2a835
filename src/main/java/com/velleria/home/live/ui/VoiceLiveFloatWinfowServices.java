/*
 * Floats the same 85dp draggable room bubble over other apps, but as a bound service: onBind
 * builds the overlay and its listeners and returns a FloatWindowBinder through which the client
 * reaches this instance. Through the binder the client calls updateRoomInfo, which sets the
 * bubble's avatar and consult icon and the room a tap reopens; with no room set, a tap falls back
 * to the static fields of the room activities. The touch listener drags the window by updating
 * layoutParams and shares the drag state with the click path. onDestroy removes the overlay and
 * clears the static isFloatShowing flag.
 */
package com.velleria.home.live.ui;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.velleria.base.http.api.apibeans.LiveRoomListBean;
import com.velleria.home.R;
import com.velleria.home.views.FeedAvatarImageView;

import utils.DensityUtils;
import util.StringUtils;

/**
 * 悬浮窗口Service
 */
public class VoiceLiveFloatWinfowServices extends Service {

    /**
     * true means a floatview is live and not closed
     */
    public static boolean isFloatShowing = false;

    /**
     * Set in initWindow during onBind; before a bind they stay null.
     */
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public LayoutInflater layoutInflater;
    public View miniView;
    public LinearLayout floatContainer;

    /**
     * Reset on each press and set on release when the finger has moved, so one gesture never
     * carries over into the next.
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


    // 要展示在浮窗上面的用户信息
    public LiveRoomListBean.ListBean currentRoom;

    /**
     * Also stores the new params in the layoutParams field. Android 8 (API 26) and later use
     * TYPE_APPLICATION_OVERLAY, older versions TYPE_PHONE; NOT_FOCUSABLE and NOT_TOUCH_MODAL leave
     * input outside the bubble to the app underneath.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= 26) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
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
     * Depends on miniView, so it must run after initWindow, as onBind does.
     */
    private void initListeners() {
        floatContainer = miniView.findViewById(R.id.float_view);
        floatContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is cleared on every tap, even when no room is found.
                VoiceLiveFloatWinfowServices.isFloatShowing = false;
                // Later checks overwrite earlier ones, so VoiceLiveRoomActivity's cached room
                // takes priority when several flags are set.
                if (null == currentRoom) {
                    if (VoiceLiveRoomOneVsOnePrivateActivity.hostOnlineFlag) {
                        currentRoom = VoiceLiveRoomOneVsOnePrivateActivity.currentRoom;
                    }
                    if (VoiceLiveRoomOneVsOneActivity.roomActive) {
                        currentRoom = VoiceLiveRoomOneVsOneActivity.currentRoomBean;
                    }
                    if (VoiceLiveRoomActivity.sInRoom) {
                        currentRoom = VoiceLiveRoomActivity.cachedRoomBean;
                    }
                }
                if (currentRoom != null) {
                    // Any type other than ONE_TO_ONE opens VoiceLiveRoomActivity; ONE_TO_ONE picks
                    // the private or normal screen by isSecret.
                    Class c = VoiceLiveRoomActivity.class;
                    if (StringUtils.isEqual("MULTI_VOICE_LIVE", currentRoom.getRoomType())) {
                        c = VoiceLiveRoomActivity.class;
                    } else if (StringUtils.isEqual("ONE_TO_ONE", currentRoom.getRoomType())) {
                        c = currentRoom.isSecret() ? VoiceLiveRoomOneVsOnePrivateActivity.class : VoiceLiveRoomOneVsOneActivity.class;
                    }
                    Intent intent = new Intent(VoiceLiveFloatWinfowServices.this, c);
                    // Required when starting an activity from a Service context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        floatContainer.setOnTouchListener(new FloatWindowTouchListener());
    }

    /**
     * TOP|LEFT gravity makes x and y offsets from the top-left corner; x at the display width
     * starts the bubble on the right side, and y is 210 raw pixels down.
     */
    private void initWindow() {
        windowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = createLayoutParams();
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = windowManager.getDefaultDisplay().getWidth();
        layoutParams.y = 210;
        layoutInflater = LayoutInflater.from(getApplicationContext());
        miniView = layoutInflater.inflate(R.layout.voice_live_mini_layout, null);
        windowManager.addView(miniView, layoutParams);
    }

    public class FloatWindowBinder extends Binder {
        public VoiceLiveFloatWinfowServices getService() {
            return VoiceLiveFloatWinfowServices.this;
        }
    }

    /**
     * A null model clears currentRoom but leaves the views as they are; userType 8 shows the
     * consult icon and any other type hides it with INVISIBLE.
     */
    public void updateRoomInfo(LiveRoomListBean.ListBean model) {
        this.currentRoom = model;

        if (null != miniView && miniView.findViewById(R.id.avatar) != null) {
            if (null != model) {
                ((FeedAvatarImageView) miniView.findViewById(R.id.avatar)).setAvator(model.getAvatorUrl(), false);
            }
        }
        if (null != miniView && miniView.findViewById(R.id.consult_icon) != null) {
            if (null != model) {
                if (model.getUserType() == 8) {
                    miniView.findViewById(R.id.consult_icon).setVisibility(View.VISIBLE);
                } else {
                    miniView.findViewById(R.id.consult_icon).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The bubble appears when a client binds, not when the service is started.
        initWindow();
        initListeners();
        return new FloatWindowBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Starting this service alone creates no window.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFloatShowing = false;
        // Takes down the bubble added by initWindow.
        windowManager.removeView(miniView);
    }

    public class FloatWindowTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // MOVE adds the change since the previous event to the window offset, then makes that
            // position the new reference; for example, a move from rawY 400 to 390 lowers
            // layoutParams.y by 10.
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
                    // A 1px difference in raw screen coordinates between press and release marks the
                    // gesture as a drag, and a drag suppresses the click.
                    if (Math.abs(pressX - releaseX) >= 1 || Math.abs(pressY - releaseY) >= 1) {
                        isDragging = true;
                    }
                    break;
            }
            // consuming the event after a drag keeps the click from firing
            return isDragging;
        }
    }
}
