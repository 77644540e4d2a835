/*
 * A ViewPager that asks its ancestors not to intercept touches, and itself intercepts a move only
 * when that move is more horizontal than vertical, measured from the touch-down point.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HorizontalViewPager extends ViewPager {
  public int lastY = 0;
  public int lastX = 0;

  public HorizontalViewPager(@NonNull Context context) {
    super(context);
  }

  public HorizontalViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    int y = (int) ev.getRawY();
    int x = (int) ev.getRawX();
    if (getParent() != null) {
      // Called on every event, so ancestors are asked not to intercept for the rest of the
      // gesture.
      getParent().requestDisallowInterceptTouchEvent(true);
    }
    switch (ev.getAction()) {
      case MotionEvent.ACTION_MOVE:
        int yOffset = y - lastY;
        int xOffset = x - lastX;
        // Intercept only horizontal drags
        return Math.abs(xOffset) > Math.abs(yOffset);
      case MotionEvent.ACTION_DOWN:
        lastY = y;
        lastX = x;
        break;
    }
    return super.onInterceptTouchEvent(ev);
  }
}
