/*
 * Creates its own ViewPager2 to fill the frame and lays an optional CircleIndicator over its
 * bottom edge. The page-change callback and an observer on the adapter keep the indicator's page
 * count and current page in step. setAdapter also hooks the pager's inner RecyclerView so that
 * each laid-out page gets a click listener reporting its data and position. setIndicatorGravity
 * works before or after setIndicator, since both paths apply the stored gravity.
 */
package com.velleria.base.ui.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.velleria.base.ui.banner.adapter.BannerAdapter;
import com.velleria.base.ui.banner.indicator.CircleIndicator;

import bannerlistener.OnBannerClickListener;

/**
 * Swipeable pages (a ViewPager2) with a dot indicator; a click on a page tells the banner listener
 * with that page's data.
 */
public class Banner extends FrameLayout {

    private final ViewPager2 viewPager2;
    private BannerAdapter<?, ?> adapter;
    private CircleIndicator indicator;
    private int indicatorGravity = Gravity.CENTER_HORIZONTAL;
    private OnBannerClickListener listener;
    private final int scrollTime = 600;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Either the indicator or the adapter may still be null when a page changes, so
                // both are checked.
                if (indicator != null && adapter != null) indicator.setPages(adapter.getItemCount(), position);
            }
        });
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /** Time of one page change, in milliseconds. */
    public int getScrollTime() {
        return scrollTime;
    }

    public Banner setAdapter(final BannerAdapter<?, ?> adapter) {
        this.adapter = adapter;
        viewPager2.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only onChanged is overridden, so notifyDataSetChanged updates the indicator,
                // while item-range notifications do not.
                if (indicator != null) indicator.setPages(adapter.getItemCount(), viewPager2.getCurrentItem());
            }
        });
        // The pager's first child is the RecyclerView holding its pages, which the listener below
        // casts to.
        viewPager2.getChildAt(0).addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                final RecyclerView rv = (RecyclerView) v;
                for (int i = 0; i < rv.getChildCount(); i++) {
                    View page = rv.getChildAt(i);
                    // Pages are recycled, so a page that already has a listener is skipped rather
                    // than given a second one. The position is looked up at click time, so a
                    // recycled page reports its current position.
                    if (!page.hasOnClickListeners()) {
                        page.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                int position = rv.getChildAdapterPosition(view);
                                if (listener != null && position != RecyclerView.NO_POSITION) {
                                    listener.onBannerClick(Banner.this.adapter.getData(position), position);
                                }
                            }
                        });
                    }
                }
            }
        });
        // The indicator is reset to page 0 for the new adapter.
        if (indicator != null) indicator.setPages(adapter.getItemCount(), 0);
        return this;
    }

    public Banner setIndicator(CircleIndicator indicator) {
        // Replacing an indicator removes the old view first, so this method attaches only one at a
        // time.
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | indicatorGravity);
        // 8 dp above the bottom edge; density converts dp to pixels, so a density of 2.0 gives 16
        // px.
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        if (adapter != null) indicator.setPages(adapter.getItemCount(), viewPager2.getCurrentItem());
        return this;
    }

    /** 0 left, 1 centre, 2 right. */
    public Banner setIndicatorGravity(int gravity) {
        // Any value other than 0 or 2 means centre; for example, 5 gives CENTER_HORIZONTAL.
        indicatorGravity = gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        if (indicator != null) {
            ((LayoutParams) indicator.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
            // The existing params are changed in place, so requestLayout is needed for the new
            // gravity to take effect.
            indicator.requestLayout();
        }
        return this;
    }

    public Banner setOnBannerListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }
}
