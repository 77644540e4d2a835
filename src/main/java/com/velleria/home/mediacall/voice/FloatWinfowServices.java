/*
 * A bound service that shows a small draggable overlay window. Binding adds the window through
 * WindowManager and wires its click and drag handling, and destroying the service removes it. A
 * tap on the float view clears the static clickEnabled flag and opens VoiceChatViewActivity in a
 * new task; a drag moves the window by the change in raw touch position. setTipText updates a text
 * view inside the overlay once the overlay exists.
 */
package com.velleria.home.mediacall.voice;

import android.annotation.SuppressLint;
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
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

import utils.DensityUtils;

public class FloatWinfowServices extends Service {

  public WindowManager mWindowManager;
  public WindowManager.LayoutParams mLayoutParams;
  public LayoutInflater mInflater;
  public View mRootView;
  /**
   * Static, so it is shared by every instance; this class only ever sets it to false.
   */
  public static boolean clickEnabled = false;
  public LinearLayout floatView;

  public int downX; // 手指按下时的坐标
  public int downY;
  public int upX; // 手指抬起时的坐标
  public int upY;
  public int downRawX; // 手指在屏幕中的坐标
  public int downRawY;
  public int lastRawX;
  public int lastRawY;
  /**
   * Returned from onTouch; true on ACTION_UP consumes the event so the click listener does not
   * fire after a drag.
   */
  public boolean isDragging;

  public class LocalBinder extends Binder {

    public FloatWinfowServices getService() {

      return FloatWinfowServices.this;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }

  private void initFloatView() {
    floatView = mRootView.findViewById(R.id.float_view);
    floatView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // 点击跳回到语音聊天界面
        FloatWinfowServices.clickEnabled=false;

        Intent mintent = new Intent(FloatWinfowServices.this,VoiceChatViewActivity.class);
        // Starting an activity from a Service context requires FLAG_ACTIVITY_NEW_TASK.
        mintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mintent);
      }
    });

    floatView.setOnTouchListener(new DragTouchListener());
  }

  public class DragTouchListener implements View.OnTouchListener {

    public boolean onTouch(View v, MotionEvent event) {

      switch (event.getAction()) {

        case MotionEvent.ACTION_DOWN:

          isDragging = false;
          // downRawX/Y are moved forward on every move to give step-by-step deltas, while downX/Y
          // keep the press point for the drag test on release.
          downRawX = (int) event.getRawX();
          downRawY = (int) event.getRawY();
          downX = (int) event.getRawX();
          downY = (int) event.getRawY();

          break;

        case MotionEvent.ACTION_MOVE:

          lastRawX = (int) event.getRawX();
          lastRawY = (int) event.getRawY();
          // 设置mLayoutParams的x,y值，这样WindowManager在更新的时候就会更新view的位置
          mLayoutParams.x += (lastRawX - downRawX);
          mLayoutParams.y += (lastRawY - downRawY);
          // 更新view的位置
          mWindowManager.updateViewLayout(mRootView, mLayoutParams);
          // Rebasing means each move adds only new movement, e.g. a press at 100, then moves to
          // 110 and 115, shifts x by 10 and then by 5.
          downRawX = lastRawX;
          downRawY = lastRawY;

          break;

        case MotionEvent.ACTION_UP:

          // Since coordinates are ints, any movement of one pixel or more counts as a drag; a
          // release at exactly the press point returns false and the click fires.
          upX = (int) event.getRawX();
          upY = (int) event.getRawY();

          // 判断是不是拖拽
          if (Math.abs(downX - upX) >= 1.0 || Math.abs(downY - upY) >= 1.0) {
            isDragging = true;
          }

          break;
      }

      return isDragging;
    }
  }

  @SuppressLint("InflateParams")
  private void showFloatWindow() {

    mWindowManager = (WindowManager) getApplication().getSystemService(Context.WINDOW_SERVICE);
    mLayoutParams = createLayoutParams();
    mLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    // With left-top gravity, x and y count from the top-left corner, so x starts at the full
    // display width (the right edge) and y 210 pixels down.
    mLayoutParams.x = mWindowManager.getDefaultDisplay().getWidth();
    mLayoutParams.y = 210;
    mInflater = LayoutInflater.from(getApplicationContext());
    // The root is null because an overlay window has no parent; its layout comes from
    // mLayoutParams passed to addView.
    mRootView = mInflater.inflate(R.layout.voice_mini_layout, null);
    mWindowManager.addView(mRootView, mLayoutParams);
  }

  private WindowManager.LayoutParams createLayoutParams() {

    // Also assigns the field, so showFloatWindow stores the same object again.
    mLayoutParams = new WindowManager.LayoutParams();

    // From API 26 overlay windows must use TYPE_APPLICATION_OVERLAY; older versions use
    // TYPE_PHONE.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      mLayoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    }

    // NOT_FOCUSABLE leaves key input with the window behind, and NOT_TOUCH_MODAL lets touches
    // outside the overlay pass through.
    mLayoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    // Size
    mLayoutParams.width = DensityUtils.dp2px(85); // 单位dp。
    mLayoutParams.height = DensityUtils.dp2px(85);

    return mLayoutParams;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    return super.onStartCommand(intent, flags, startId);
  }

  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    // The window must exist before initFloatView, which looks up float_view inside mRootView.
    showFloatWindow();
    initFloatView();
    return new LocalBinder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Removes the overlay that onBind added, using the window manager and root view stored there.
    mWindowManager.removeView(mRootView);//移除view
  }


  public void setTipText(String text) {

    // The null checks let this be called before binding has created the overlay.
    if(mRootView != null && mRootView.findViewById(R.id.tip) != null)
      ((TextView)mRootView.findViewById(R.id.tip)).setText(text);
  }

}
