/*
 * A TextView that displays countdown strings pushed to it through CountdownManager's callback
 * interface; it holds no state of its own beyond the text it shows.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.feed.CountdownManager;

public class CountDownTextView extends TextView implements CountdownManager.CountdownCallback {
    public CountDownTextView(Context context) {
        super(context);
    }

    /**
     * Replaces the whole text with each update, so, like any view change, this has to run on the
     * main thread.
     */
    @Override
    public void onCountdownUpdate(String countdownText) {
        setText(countdownText);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CountDownTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
