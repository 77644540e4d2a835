/*
 * A ScrollView that keeps its ancestors from taking over touch gestures and records whether the
 * last finished gesture was mainly horizontal. The result is left in isSwiping for other code to
 * read.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class FeedContentScrollView extends ScrollView {

    public float downX = 0;
    public float downY = 0;
    public float upX = 0;
    public float upY = 0;

    public int touchSlop = -1;

    public boolean isSwiping = false;

    /**
     * Runs for each event checked for interception, so ancestors cannot steal a gesture that
     * passes through this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        // touchSlop starts at -1 and is loaded from ViewConfiguration once, on the first touch
        // event.
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;

            // Example with a slop of 16: down (100,200) and up (160,220) give dx 60 and dy 20, so
            // isSwiping becomes true; up at (110,260) gives false.
            case MotionEvent.ACTION_UP:
                upX = x;
                upY = y;
                if (Math.abs(upX - downX) > Math.abs(upY - downY) && Math.abs(upX - downX) > touchSlop) { // 用户意愿是滑动左右
                    isSwiping = true;
                } else {
                    isSwiping = false;
                }
                break;
        }

        return super.onTouchEvent(ev);
    }

    public FeedContentScrollView(Context context) {
        super(context);
    }

    public FeedContentScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedContentScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FeedContentScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
