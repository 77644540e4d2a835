/*
 * Sets how long a ViewPager2 page switch takes, using the banner's configured scroll time.
 * injectScrollSpeed replaces the layout manager of the ViewPager2's inner RecyclerView with an
 * instance of this class. It then uses reflection to point ViewPager2's own layout manager field,
 * and the same field in its page-transformer and scroll-event adapters, at that instance, so every
 * reader uses the manager that now lays out pages. smoothScrollToPosition then gives every smooth
 * scroll the banner's duration.
 */
package com.velleria.base.ui.banner.util;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velleria.base.ui.banner.Banner;

import java.lang.reflect.Field;

/**
 * ViewPager2切换速度控制
 */
public class ScrollSpeedManger extends LinearLayoutManager {
    /**
     * Source of the scroll time read each time a smooth scroll starts.
     */
    public Banner banner;

    public ScrollSpeedManger(Banner banner, LinearLayoutManager manger) {
        // Copies the orientation from the manager being replaced so pages lay out along the same
        // axis; reverse layout is forced off.
        super(banner.getContext(), manger.getOrientation(), false);
        this.banner = banner;
    }

    public static void injectScrollSpeed(Banner banner) {
        // Scroll times under 100 leave the default manager in place; for example 50 returns here
        // and 600 goes on to the injection.
        if (banner.getScrollTime() < 100) {
            return;
        }
        try {
            ViewGroup viewPager = banner.getViewPager2();
            // The first child of ViewPager2 is cast to its internal RecyclerView; if the cast
            // fails, the catch below absorbs the exception.
            RecyclerView mRecyclerView = (RecyclerView) viewPager.getChildAt(0);
            mRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            LinearLayoutManager mManger = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            ScrollSpeedManger scrollSpeedManger = new ScrollSpeedManger(banner, mManger);
            mRecyclerView.setLayoutManager(scrollSpeedManger);

            // ViewPager2 keeps its own reference to the layout manager, so it is overwritten to
            // match the one now attached to the RecyclerView.
            Field mLayoutField = ViewPager2.class.getDeclaredField("mLayoutManager");
            mLayoutField.setAccessible(true);
            mLayoutField.set(viewPager, scrollSpeedManger);

            Field pageTransformer = ViewPager2.class.getDeclaredField("mPageTransformerAdapter");
            pageTransformer.setAccessible(true);
            Object mPageTransformerAdapter = pageTransformer.get(viewPager);
            // These adapters can be null; a null adapter is skipped and not patched.
            if (mPageTransformerAdapter != null) {
                Class<?> mPageTransformerAdapterClass = mPageTransformerAdapter.getClass();
                Field adapterLayoutField = mPageTransformerAdapterClass.getDeclaredField("mLayoutManager");
                adapterLayoutField.setAccessible(true);
                adapterLayoutField.set(mPageTransformerAdapter, scrollSpeedManger);
            }

            Field scrollEventAdapterField = ViewPager2.class.getDeclaredField("mScrollEventAdapter");
            scrollEventAdapterField.setAccessible(true);
            Object mScrollEventAdapter = scrollEventAdapterField.get(viewPager);
            if (mScrollEventAdapter != null) {
                Class<?> mScrollEventAdapterClass = mScrollEventAdapter.getClass();
                Field adapterLayoutField = mScrollEventAdapterClass.getDeclaredField("mLayoutManager");
                adapterLayoutField.setAccessible(true);
                adapterLayoutField.set(mScrollEventAdapter, scrollSpeedManger);
            }
        } catch (Exception e) {
            // Failures are only printed, and steps already done stay applied, so the RecyclerView
            // can hold the new manager even if a later field could not be set.
            e.printStackTrace();
        }
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            /**
             * 控制速度时间
             */
            @Override
            public int calculateTimeForDeceleration(int dx) {
                // Ignores the distance dx and returns the banner's scroll time in milliseconds, so
                // a one-page jump and a multi-page jump decelerate over the same time.
                return getBanner(ScrollSpeedManger.this).getScrollTime();
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Static accessor the anonymous scroller uses to reach the enclosing manager's banner.
     */
    public static Banner getBanner(ScrollSpeedManger scrollSpeedManger) {
        return scrollSpeedManger.banner;
    }
}
