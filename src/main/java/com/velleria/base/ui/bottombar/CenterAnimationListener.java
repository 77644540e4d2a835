/*
 * Finishes a center button click: when the scale animation started by CenterClickListener ends, it
 * forwards the click to that listener's wrapped OnClickListener and passes the bar's center view
 * as the clicked view.
 */
package com.velleria.base.ui.bottombar;

import android.view.View;
import android.view.animation.Animation;

public class CenterAnimationListener implements Animation.AnimationListener {

    public final CenterClickListener clickListener;

    public CenterAnimationListener(CenterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        View.OnClickListener listener = clickListener.listener;
        // If the wrapped listener is null, the animation is the only effect of the click.
        if (listener != null) {
            listener.onClick(BottomBarLayout.getCenterLayout(clickListener.bottomBarLayout));
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
