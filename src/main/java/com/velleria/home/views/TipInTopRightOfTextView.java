/*
 * A small tip label that inflates tip_top_right_text_view_layout into itself and sets its text
 * through setShowTipText. All four constructors run initViews, so creating it in code or from XML
 * gives the same children.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

public class TipInTopRightOfTextView extends LinearLayout {

    public LinearLayout container;
    public TextView contentText;

    public TipInTopRightOfTextView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as root returns this view, so container and contentText are looked
        // up among its new children.
        View layout = LinearLayout.inflate(getContext(), R.layout.tip_top_right_text_view_layout,
                this);
        container = layout.findViewById(R.id.container);
        contentText = layout.findViewById(R.id.content_tv);
    }

    public void setShowTipText(String content) {
        // contentText is null if the layout has no content_tv, in which case this call throws.
        contentText.setText(content);
    }

    public TipInTopRightOfTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public TipInTopRightOfTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public TipInTopRightOfTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }
}
