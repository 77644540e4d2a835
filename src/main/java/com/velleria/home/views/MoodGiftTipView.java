/*
 * A tip view that inflates mood_gift_tip_layout into itself and lets callers set the text of its
 * description label. Each of the four constructors calls initViews, so the layout is inflated the
 * same way whether the view is built in code or from XML.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

public class MoodGiftTipView extends LinearLayout {

    public LinearLayout rootLayout;
    public TextView descText;

    public MoodGiftTipView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root attaches the layout's children to this view and returns this
        // view, so layout here is the tip view itself.
        View layout = LinearLayout.inflate(getContext(), R.layout.mood_gift_tip_layout,
                this);
        descText = layout.findViewById(R.id.desc_tv);
    }

    public void setShowContent(String content) {
        // The text is quietly dropped when desc_tv was not found in the inflated layout.
        if (descText != null) {
            descText.setText(content);
        }
    }

    public MoodGiftTipView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MoodGiftTipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public MoodGiftTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
