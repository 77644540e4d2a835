/*
 * A RecyclerView whose touch handling stays off until setScrollable(true), paired with a
 * LinearLayoutManager that multiplies each vertical scroll step by speedFactor. Only touch input
 * is gated. Scrolls made from code still run, and they still pass through the scaled
 * scrollVerticallyBy.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoSlideingRecyclerView extends RecyclerView {

    public boolean scrollable = false;

    public NoSlideingRecyclerView(@NonNull Context context) {
        super(context);
    }

    public NoSlideingRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Short-circuit: when scrollable is false the superclass never sees the event, so no drag
        // or fling starts and the event is reported as unhandled.
        return scrollable && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollable && super.onTouchEvent(e);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public static class CustomLinearLayoutManager extends
            LinearLayoutManager {

        public double speedFactor = 1.0;

        public CustomLinearLayoutManager(Context context) {
            super(context);
        }

        public void setSpeedFactor(double factor) {
            this.speedFactor = factor;
        }

        public CustomLinearLayoutManager(Context context, int orientation,
                                         boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CustomLinearLayoutManager(Context context, AttributeSet attrs,
                                         int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        @Override
        public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler,
                                      RecyclerView.State state) {
            // Example: a speedFactor of 0.5 turns a dy of 30 into 15 and a dy of 1 into 0, since
            // the cast truncates. The returned distance is the scaled one, not dy.
            return super.scrollVerticallyBy((int) (speedFactor * dy), recycler, state);
        }
    }
}
