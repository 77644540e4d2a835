/*
 * Keeps one on/off flag that clicks, setToggleOn and setToggleOff change and onDraw reads; each
 * change only requests a redraw.
 */
package com.velleria.base.ui.botton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch: a rounded track with a round knob. A click flips it and tells the listener;
 * setToggleOn/setToggleOff set it without telling.
 */
public class WJToggleButton extends View {

    /** Told the new state after a click. */
    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    /**
     * Adds nothing to OnToggleChanged, so either type can be passed to setOnToggleChanged.
     */
    public interface OnToggleChangedListener extends OnToggleChanged {
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean toggleOn;
    private OnToggleChanged listener;

    public WJToggleButton(Context context) {
        this(context, null);
    }

    public WJToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The toggling lives in this click listener; a later setOnClickListener call replaces it,
        // and clicks then no longer flip the state.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOn = !toggleOn;
                invalidate();
                // The state is flipped and a redraw requested before the listener runs, so
                // isToggleOn already returns the new value inside the callback.
                if (listener != null) listener.onToggle(toggleOn);
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.listener = listener;
    }

    public void setToggleOn() {
        toggleOn = true;
        invalidate();
    }

    public void setToggleOff() {
        toggleOn = false;
        invalidate();
    }

    public boolean isToggleOn() {
        return toggleOn;
    }

    /**
     * Same value as isToggleOn.
     */
    public boolean isChecked() {
        return toggleOn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // resolveSize keeps 50 by 30 dp as the wanted size but lets an exact or smaller parent
        // spec win.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        rect.set(0, 0, w, h);
        paint.setColor(toggleOn ? Color.rgb(0xFF, 0x8A, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob sits at the left end when off and the right end when on, 2dp smaller than half
        // the track's height; at 100 by 60 px and density 2 it has radius 26 at x 30 or 70.
        canvas.drawCircle(toggleOn ? w - r : r, r, r - 2 * getResources().getDisplayMetrics().density, paint);
    }
}
