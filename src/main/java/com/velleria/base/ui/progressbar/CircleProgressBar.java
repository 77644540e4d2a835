/*
 * Keeps a progress percentage that setProgress clamps and onDraw turns into an orange arc over a
 * full grey ring.
 */
package com.velleria.base.ui.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress (0-100).
 */
public class CircleProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The 3dp stroke width is read back in onDraw for the inset.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, not rejected: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Inset by half the stroke so the ring's outer edge is not clipped at the view's bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(0xFF, 0x8A, 0x00));
        // Angle -90 is the top; progress 25 sweeps 90 degrees and ends at the right side.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
