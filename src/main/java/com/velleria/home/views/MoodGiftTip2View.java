/*
 * Inflates a tip layout into this LinearLayout and offers one call that replaces its description
 * text. Each constructor runs the same inflation, so the text view is ready as soon as the object
 * exists.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

public class MoodGiftTip2View extends LinearLayout {

    public LinearLayout rootLayout;

    public TextView descTv;


    public MoodGiftTip2View(Context context) {
        super(context);
        initView(context);
    }

    public MoodGiftTip2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MoodGiftTip2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MoodGiftTip2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {

        View view = LinearLayout.inflate(getContext(), R.layout.mood_gift_tip_2_layout, this);

        // findViewById returns null when the inflated layout has no desc_tv, which is the case
        // setShowContent guards against.
        descTv = view.findViewById(R.id.desc_tv);
    }

    /**
     * The content is dropped without error when descTv is null. A null content is passed on to
     * setText as it is.
     */
    public void setShowContent(String content) {
        if (descTv != null) {
            descTv.setText(content);
        }
    }
}
