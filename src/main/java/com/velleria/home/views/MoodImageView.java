/*
 * Animates the image view along a quadratic Bezier curve from startPoint to endPoint, then hides
 * it and notifies a callback. Both points must be set through setStartPosition and setEndPosition
 * before flyTo, or flyTo does nothing. The animator passes each evaluated Point to
 * onAnimationUpdate, which moves the view there.
 */
package com.velleria.home.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import utils.DensityUtils;

public class MoodImageView extends AppCompatImageView implements ValueAnimator.AnimatorUpdateListener {

    public Point startPoint;
    public Point endPoint;

    public MoodImageView(Context context) {
        super(context);
    }

    public MoodImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoodImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void flyTo(AnimationEndCallback callback) {
        if (startPoint == null || endPoint == null) {
            return;
        }
        // The control point lies midway between the two x values and 100 dp above the start,
        // because screen y grows downward, so the path arcs upward.
        int cx = (startPoint.x + endPoint.x) / 2;
        int cy = startPoint.y - DensityUtils.dp2px(100.0F);

        Point cPoint = new Point(cx, cy);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierPointEvaluator(cPoint),
                startPoint, endPoint);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(400);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(GONE);
                if (callback != null) {
                    callback.onFlyEnd();
                }
            }
        });
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Point point = (Point) animation.getAnimatedValue();
        // setX and setY place the view's top-left corner on the curve, not its centre.
        setX(point.x);
        setY(point.y);
        invalidate();
    }

    public void setEndPosition(Point point) {
        this.endPoint = point;
    }

    public class BezierPointEvaluator implements TypeEvaluator<Point> {

        public Point controlPoint;

        public BezierPointEvaluator(Point cPoint) {
            controlPoint = cPoint;
        }

        // 贝塞尔  [(1-t)^2]*p0+2t*(1-t)*p1+t*t*p2   [0,1]
        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // Example: start (0,300), control (100,100) and end (200,300) at t = 0.5 give px = 0 +
            // 50 + 50 = 100 and py = 75 + 50 + 75 = 200; the int cast truncates any fraction.
            int px = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t)
                    * controlPoint.x + t * t * endValue.x);
            int py = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t)
                    * controlPoint.y + t * t * endValue.y);
            return new Point(px, py);
        }

    }

    public interface AnimationEndCallback {
        void onFlyEnd();
    }

    public void setStartPosition(Point point) {
        // Adds 10 to the caller's own Point and stores that same object, so reusing one Point
        // shifts it by another 10 on each call.
        point.y += 10;
        this.startPoint = point;
    }
}
