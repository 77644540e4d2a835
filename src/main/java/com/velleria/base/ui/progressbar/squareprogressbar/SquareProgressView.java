/*
 * Only passes its constructors through to View and overrides no drawing, so on its own it draws
 * just its background.
 */
package com.velleria.base.ui.progressbar.squareprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The square outline of a square progress bar (the bar's layout holds it).
 */
public class SquareProgressView extends View {

    public SquareProgressView(Context context) {
        super(context);
    }

    public SquareProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
