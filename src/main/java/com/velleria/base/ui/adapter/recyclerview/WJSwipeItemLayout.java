/*
 * A plain FrameLayout subclass with the two standard constructors, so it works from both code and
 * XML; it adds no behaviour of its own.
 */
package com.velleria.base.ui.adapter.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of a list row whose actions lie under its content (the row's layout holds both).
 */
public class WJSwipeItemLayout extends FrameLayout {

    public WJSwipeItemLayout(Context context) {
        super(context);
    }

    public WJSwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
