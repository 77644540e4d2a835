/*
 * Draws one dot per banner page and marks the current one. setPages stores both numbers, then asks
 * for a new measure and a redraw, because the width depends on the count.
 */
package com.velleria.base.ui.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A row of dots, one per banner page; the current page's dot is white, the others grey.
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        super(context);
    }

    public void setPages(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Each dot gets a 12dp cell whatever the parent's specs; e.g. 3 pages at density 2 give 72
        // by 24 px.
        setMeasuredDimension((int) (count * 12 * d), (int) (12 * d));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.argb(0x88, 0xFF, 0xFF, 0xFF));
            // Dot i is centred in its cell: at density 2, dot 1 sits at (36, 12) px with a 6 px
            // radius.
            canvas.drawCircle((i * 12 + 6) * d, 6 * d, 3 * d, paint);
        }
    }
}
