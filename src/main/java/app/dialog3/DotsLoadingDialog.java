/*
 * Shows a cancelable loading dialog with three dots that fade and pulse in a staggered loop while
 * work runs. Cancelling the dialog cancels the attached AsyncTask and notifies the optional cancel
 * callback. Each show call builds fresh animators and starts them as one set stored in overallSet,
 * and dismiss cancels that set after it closes the window.
 */
package app.dialog3;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;

import com.we4.whisper.ui.dialog.R;

import anim.LoopInterpolator;
import tasks.Cancellation;

public class DotsLoadingDialog extends Dialog {

    /**
     * Callers set this directly; if it is non-null when the dialog is cancelled, it is cancelled
     * with interruption allowed.
     */
    public AsyncTask task = null;
    public Cancellation.CancelCallback cancelCallback = null;

    public View dotOne = null;
    public View dotTwo = null;
    public View dotThree = null;

    public AnimatorSet overallSet;
    public AnimatorSet firstDotSet;
    public AnimatorSet secondDotSet;
    public AnimatorSet thirdDotSet;

    public void setCancelCallback(Cancellation.CancelCallback callback) {
        this.cancelCallback = callback;
    }

    /**
     * The dot views are looked up once, right after the content view is set, and the animation
     * listeners write to these references on every frame.
     */
    public DotsLoadingDialog(Context context) {
        super(context, R.style.AppTheme_Light_Tb_Loading);

        setCancelable(true);
        setContentView(R.layout.tb_loading_diloag);

        dotOne = findViewById(R.id.one);
        dotTwo = findViewById(R.id.two);
        dotThree = findViewById(R.id.three);

        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                if (task != null) {
                    task.cancel(true);
                }
                if (cancelCallback != null) {
                    cancelCallback.cancel(true);
                }
            }
        });
    }

    public DotsLoadingDialog(Context context, Cancellation.CancelCallback callback) {
        this(context);
        setCancelCallback(callback);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
            // This runs after the window has closed; if show never ran, overallSet is still null,
            // the exception is swallowed, and the dialog is closed anyway.
            overallSet.cancel();
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        try {
            super.show();

            ValueAnimator dotAnimator = ValueAnimator.ofFloat(0f, 1f);
            // Each cycle lasts 1100 ms and restarts endlessly until dismiss cancels the enclosing
            // set.
            dotAnimator.setDuration(1100);
            dotAnimator.setInterpolator(new LoopInterpolator());
            dotAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotAnimator.setRepeatMode(ValueAnimator.RESTART);
            dotAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    dotOne.setAlpha(value);
                    // The scale is one plus 0.3 times (value minus about 0.75): a value of 0 gives
                    // 0.775 and a value of 1 gives 1.075, so the dot is largest when it is most
                    // opaque.
                    float oldScale = (float) (value - 0.7499999888241292) * 0.3f;
                    float newScale = 1.0f + oldScale;
                    dotOne.setScaleX(newScale);
                    dotOne.setScaleY(newScale);
                }
            });

            ValueAnimator dotTwoAnimator = ValueAnimator.ofFloat(0f, 1f);
            dotTwoAnimator.setDuration(1100);
            dotTwoAnimator.setInterpolator(new LoopInterpolator());
            dotTwoAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotTwoAnimator.setRepeatMode(ValueAnimator.RESTART);
            dotTwoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    dotTwo.setAlpha(value);

                    float oldScale = (float) (value - 0.7499999888241292) * 0.3f;
                    float newScale = 1.0f + oldScale;
                    dotTwo.setScaleX(newScale);
                    dotTwo.setScaleY(newScale);
                }
            });

            ValueAnimator dotThreeAnimator = ValueAnimator.ofFloat(0f, 1f);
            dotThreeAnimator.setDuration(1100);
            dotThreeAnimator.setInterpolator(new LoopInterpolator());
            dotThreeAnimator.setRepeatCount(ValueAnimator.INFINITE);
            dotThreeAnimator.setRepeatMode(ValueAnimator.RESTART);
            dotThreeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    dotThree.setAlpha(value);

                    float oldScale = (float) (value - 0.7499999888241292) * 0.3f;
                    float newScale = 1.0f + oldScale;
                    dotThree.setScaleX(newScale);
                    dotThree.setScaleY(newScale);
                }
            });

            // New sets are created on every show and replace the earlier references, so dismiss
            // cancels only the latest set.
            overallSet = new AnimatorSet();
            firstDotSet = new AnimatorSet();
            secondDotSet = new AnimatorSet();
            thirdDotSet = new AnimatorSet();

            firstDotSet.play(dotAnimator);
            // The second dot starts 308 ms (28 times 11) after the first and the third starts 616
            // ms (28 times 22) after it, which staggers the three pulses.
            secondDotSet.play(dotTwoAnimator).after(28 * 11l);
            thirdDotSet.play(dotThreeAnimator).after(28 * 22l);

            overallSet.playTogether(firstDotSet, secondDotSet, thirdDotSet);
            overallSet.start();
        } catch (Exception e) {}
    }
}
