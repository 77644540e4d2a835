/*
 * A linear triangle over the input: 0.25 gives 0.5, 0.5 gives 1, and 0.75 gives 0.5.
 */
package anim;

import android.view.animation.Interpolator;

/**
 * Goes up and back down over one run (0 -> 1 -> 0), so a repeating animation loops smoothly.
 */
public class LoopInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input < 0.5f ? input * 2 : (1 - input) * 2;
    }
}
