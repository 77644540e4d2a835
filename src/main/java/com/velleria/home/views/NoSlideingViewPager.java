/*
 * A ViewPager that neither intercepts nor handles touch events while scrollable is false, which is
 * its default. Swiping between pages stays off until setScrollable(true), and page changes made
 * from code are not affected.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class NoSlideingViewPager extends ViewPager {

    public boolean scrollable = false;

    public NoSlideingViewPager(@NonNull Context context) {
        super(context);
    }

    public NoSlideingViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When false, the superclass is skipped entirely.
        return scrollable && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollable && super.onTouchEvent(e);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
