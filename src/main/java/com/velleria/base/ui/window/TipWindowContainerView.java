/*
 * Holds exactly one child: setTipView empties itself, then adds the given view at its own size.
 */
package com.velleria.base.ui.window;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Content of a tip popup window: holds the one tip view it is given.
 */
public class TipWindowContainerView extends FrameLayout {

    public TipWindowContainerView(Context context) {
        super(context);
    }

    public void setTipView(View tipView) {
        removeAllViews();
        // addView throws when the view still has a parent, so a tip view taken from another
        // container is detached first; tipView must not be null.
        if (tipView.getParent() instanceof ViewGroup) ((ViewGroup) tipView.getParent()).removeView(tipView);
        addView(tipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
