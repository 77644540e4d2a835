/*
 * Follows a ViewPager: setViewPager takes the current page and adds a page-change listener that
 * stores each newly selected page and redraws. onDraw asks the pager's adapter for the page count
 * on every draw, so lines appear only once a pager with an adapter is set.
 */
package com.velleria.base.ui.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Page indicator under a ViewPager: one short line per page side by side, the current page's line
 * in the selected colour, the others in the unselected colour.
 */
public class LineIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selectedColor = Color.WHITE;
    private int unSelectedColor = Color.GRAY;
    private ViewPager viewPager;
    private int current;

    public LineIndicator(Context context) {
        this(context, null);
    }

    public LineIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public void setUnSelectedColor(int color) {
        unSelectedColor = color;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Read now so the first draw marks the right line before any page change arrives.
        current = pager.getCurrentItem();
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        // No pager, no adapter or an empty adapter all draw nothing.
        if (count == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float lineWidth = 12 * density, gap = 4 * density;
        // Example: 3 pages at density 2 give 24 px lines and 8 px gaps, 88 px in all; in a 200 px
        // wide view the first line starts at x 56.
        float total = count * lineWidth + (count - 1) * gap;
        float x = (getWidth() - total) / 2;
        // Lines are 2dp tall and centred vertically.
        float top = (getHeight() - 2 * density) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : unSelectedColor);
            canvas.drawRect(x, top, x + lineWidth, top + 2 * density, paint);
            x += lineWidth + gap;
        }
    }
}
