/*
 * Delays the center button's click until a short animation finishes. Each click scales the bar's
 * center view up by 10% about its own center for 200 ms, and a CenterAnimationListener delivers
 * the wrapped click when the animation ends.
 */
package com.velleria.base.ui.bottombar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class CenterClickListener implements View.OnClickListener {

    public final BottomBarLayout bottomBarLayout;
    public final View.OnClickListener listener;

    public CenterClickListener(BottomBarLayout bottomBarLayout, View.OnClickListener listener) {
        this.bottomBarLayout = bottomBarLayout;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        Animation animation = new ScaleAnimation(1.0F, 1.1F, 1.0F, 1.1F, 1, 0.5F, 1, 0.5F);
        animation.setDuration(200);
        animation.setRepeatCount(0);
        animation.setFillAfter(false);
        animation.setAnimationListener(new CenterAnimationListener(this));
        BottomBarLayout.getCenterLayout(bottomBarLayout).startAnimation(animation);
    }
}
