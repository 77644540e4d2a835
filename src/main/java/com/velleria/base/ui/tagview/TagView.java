/*
 * Styles itself entirely in the constructor, so a chip looks the same whether built in code or
 * inflated from XML.
 */
package com.velleria.base.ui.tagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag chip: its text on a rounded grey background.
 */
public class TagView extends AppCompatTextView {

    public TagView(Context context) {
        this(context, null);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int h = (int) (10 * density), v = (int) (4 * density);
        // 10dp side and 4dp top and bottom padding; at density 2 that is 20 and 8 px, with a 24 px
        // corner radius on the background.
        setPadding(h, v, h, v);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        setTextColor(Color.rgb(0x66, 0x66, 0x66));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.rgb(0xF2, 0xF2, 0xF2));
        bg.setCornerRadius(12 * density);
        setBackground(bg);
    }
}
