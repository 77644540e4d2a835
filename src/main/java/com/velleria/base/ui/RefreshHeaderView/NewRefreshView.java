/*
 * Draws a refresh indicator: a rounded outline holding a block and six horizontal strokes laid out
 * on a seven-unit grid, stroked in white. onMeasure sizes the view, derives the grid from the
 * inner size, builds the outline and resets the state to PullState. onDraw offsets by the padding
 * and hands the canvas to the current state, which draws its list of PathLine shapes in order.
 * During a pull, setFraction rebuilds PullState with a new fraction; setDragState then steps
 * through states that move the block and strokes between the top and bottom halves. Every state
 * reads the shared geometry fields when it is built, so states must be created after measuring.
 */
package com.velleria.base.ui.RefreshHeaderView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import draw.path.PathLine;
import draw.path.PathTriangle;

@SuppressLint("NewApi")
public class NewRefreshView extends View {
    /**
     * Current animation state; null until the first onMeasure, which always sets a fresh
     * PullState.
     */
    public IndicatorState state;
    public Context context;

    public Paint paint;
    /**
     * Inner drawing size: the measured size minus the padding on each side, not the measured size
     * itself.
     */
    public int width, height;
    public Path path;

    /**
     * Serves as both the stroke width and the canvas offset in onDraw, so the 2px stroke, which
     * extends 1px past the outline edge, stays inside the view.
     */
    public int padding;
    /**
     * Grid unit of one seventh of the inner height: it is the corner radius, the left and right
     * inset of the track and the spacing of the six rows.
     */
    public float unitSize;

    public float trackWidth;
    public float halfTrack;

    public float longStep;
    public float shortStep;

    public NewRefreshView(Context context) {
        this(context, null);
    }

    public NewRefreshView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the paint is set up here; sizes and the first state wait for onMeasure.
        initPaint(context);
    }

    private void initPaint(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        padding = 2;
        paint.setStrokeWidth(padding);
        paint.setStrokeJoin(Paint.Join.ROUND);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * With an inner 70x70: unitSize 10, trackWidth 50, halfTrack 25, longStep 18.75, shortStep
     * 6.25. A long stroke then runs from 10+25+6.25 = 41.25 to 60, exactly the track's right edge,
     * leaving a shortStep gap after a block that ends at 35.
     */
    private void updateSizes() {
        unitSize = height / 7f;
        trackWidth = width - unitSize * 2;
        halfTrack = trackWidth / 2;
        longStep = trackWidth / 8f * 3;
        shortStep = trackWidth / 8f * 1;
    }

    /**
     * Traces a rounded rectangle counterclockwise with corner radius unitSize, starting on the
     * right edge at y = unitSize. Angles are degrees clockwise from +x, so -180 is an oval's left
     * point and -270 its bottom point. With forceMoveTo false, each arc stays joined to the path.
     */
    private void buildPath() {
        path = new Path();
        path.moveTo(width, unitSize);
        path.arcTo(width - unitSize * 2, 0, width, unitSize * 2, 0, -90, false);
        path.lineTo(unitSize, 0);
        path.arcTo(0, 0, unitSize * 2, unitSize * 2, -90, -90, false);
        path.lineTo(0, height - unitSize);
        path.arcTo(0, height - unitSize * 2, unitSize * 2, height, -180, -90, false);
        path.lineTo(width - unitSize, height);
        path.arcTo(width - unitSize * 2, height - unitSize * 2, width, height, -270, -90, false);
        // close adds the right edge back up to the start point.
        path.close();

        // A new state picks up the new path and sizes, but this also resets any progress from
        // setDragState to the pull state on each remeasure.
        state = new PullState();
    }

    /**
     * Inner height, excluding the padding on both sides.
     */
    public int getContentHeight() {
        return height;
    }

    /**
     * Rounds to nearest: at density 2.625, 25dp gives 65.625 + 0.5 = 66.125, truncated to 66.
     */
    public int dpToPx(float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    //Create horizontal line.
    public Path createLinePath(float startX, float startY, float len) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(startX + len, startY);
        return path;
    }

    //Create a closed block, half a track wide and two units high, open side to the right.
    public Path createArrowPath(float startX, float startY) {
        Path path = new Path();
        // Corners go top-right, top-left, bottom-left, bottom-right; close adds the side from the
        // last corner back to the first.
        path.moveTo(startX + halfTrack, startY);
        path.lineTo(startX, startY);
        path.lineTo(startX, startY + unitSize * 2);
        path.lineTo(startX + halfTrack, startY + unitSize * 2);
        path.close();
        return path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The translation moves the states' 0..width and 0..height coordinates inside the stroke
        // margin; save and restore keep the offset from reaching later drawing.
        canvas.save();
        canvas.translate(padding, padding);
        state.draw(canvas, paint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int desiredW = MeasureSpec.getSize(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);
        int desiredH = MeasureSpec.getSize(heightMeasureSpec);

        int width, height;
        // Default size is 25dp plus padding on both sides, e.g. 66 + 4 = 70 at density 2.625.
        int desiredWidth = dpToPx(25) + padding * 2;
        int desiredHeight = dpToPx(25) + padding * 2;
        //Measure Width
        if (modeW == MeasureSpec.AT_MOST
                || modeW == MeasureSpec.EXACTLY && desiredW < desiredWidth) {
            // AT_MOST always takes the default, even when more space is offered, and EXACTLY below
            // the default is raised to it; EXACTLY at or above the default, and UNSPECIFIED, use
            // the spec size as given.
            width = desiredWidth;
        } else {
            width = desiredW;
        }

        //Measure Height
        if (modeH == MeasureSpec.AT_MOST
                || modeH == MeasureSpec.EXACTLY && desiredH < desiredHeight) {
            // Same rule as the width, applied independently, so the view need not be square.
            height = desiredHeight;
        } else {
            height = desiredH;
        }

        // These inner sizes must be stored first, because updateSizes, buildPath and the new
        // PullState all read them, in that order.
        this.width = width - padding * 2;
        this.height = height - padding * 2;
        setMeasuredDimension(width, height);
        updateSizes();
        buildPath();
    }


    /**
     * Restarts the pull with fraction 0.
     */
    public void setDrag() {
        state = new PullState();
        postInvalidate();
    }

    //Advance to the next animation state; after the return state it starts again at the full state.
    public void setDragState() {
        // Each step builds a fresh state, so its shapes use the geometry from the last measure; a
        // null state is left unchanged.
        if (state instanceof PullState) {
            state = new FullState();
        } else if (state instanceof FullState) {
            state = new ShrinkState();
        } else if (state instanceof ShrinkState) {
            state = new MovingState();
        } else if (state instanceof MovingState) {
            state = new ReturnState();
        } else if (state instanceof ReturnState) {
            state = new FullState();
        }
        postInvalidate();
    }

    /**
     * Has no effect once setDragState has left PullState, nor before the first measure while state
     * is null.
     */
    public void setFraction(float offset) {
        if (state instanceof PullState) {
            ((PullState) state).updateFraction(offset);
            postInvalidate();
        }
    }

    /**
     * Non-static inner class, so its builders read the view's geometry fields; shapes are computed
     * once at construction and are not refreshed by later size changes. The outline is added first
     * and so is drawn beneath the rest.
     */
    public abstract class IndicatorState {
        public List<PathLine> shapes = new ArrayList<>();

        public void draw(Canvas canvas, Paint paint) {
            for (PathLine item : shapes)
                item.draw(canvas, paint);
        }

        public abstract void buildShapes();

        /**
         * buildShapes runs inside this base constructor, before a subclass's own field
         * initializers, so PullState sees fraction as its default 0 on the first build.
         */
        public IndicatorState() {
            buildShapes();
        }
    }


    /**
     * Rows one to three hold the block at the left and the long strokes at the right; rows four to
     * six hold full-track strokes.
     */
    public class PullState extends IndicatorState {

        public float fraction = 0f;

        @Override
        public void buildShapes() {
            // The outline gets the raw fraction; every other shape gets a scaled one.
            shapes.add(new PathLine(path, fraction));
            Path arrowPath = createArrowPath(unitSize, unitSize);
            // The values reach 1 at staggered points: the block at fraction 0.25, the long strokes
            // over 0.25–0.33, 0.33–0.41 and 0.41–0.49, and the full strokes over 0.5–0.66,
            // 0.66–0.82 and 0.82–0.98. They are capped at 1 but not floored, so at 0.3 the block
            // gets 1, the first long stroke 0.625 and the second -0.375.
            shapes.add(new PathTriangle(arrowPath, Math.min(1, fraction * 4)));
            float longLineX = unitSize + halfTrack + shortStep;
            Path longLinePathItem1 = createLinePath(longLineX, unitSize, longStep);
            shapes.add(new PathLine(longLinePathItem1, Math.min(1, (fraction - 0.25f) * 12.5f)));
            Path longLinePathItem2 = createLinePath(longLineX, unitSize * 2, longStep);
            shapes.add(new PathLine(longLinePathItem2, Math.min(1, (fraction - 0.33f) * 12.5f)));
            Path longLinePathItem3 = createLinePath(longLineX, unitSize * 3, longStep);
            shapes.add(new PathLine(longLinePathItem3, Math.min(1, (fraction - 0.41f) * 12.5f)));
            Path shortPathItem1 = createLinePath(unitSize, unitSize * 4, trackWidth);
            shapes.add(new PathLine(shortPathItem1, Math.min(1, (fraction - 0.5f) * 6.25f)));
            Path shortPathItem2 = createLinePath(unitSize, unitSize * 5, trackWidth);
            shapes.add(new PathLine(shortPathItem2, Math.min(1, (fraction - 0.66f) * 6.25f)));
            Path shortPathItem3 = createLinePath(unitSize, unitSize * 6, trackWidth);
            shapes.add(new PathLine(shortPathItem3, Math.min(1, (fraction - 0.82f) * 6.25f)));
        }

        public void updateFraction(float fraction) {
            this.fraction = fraction;
            // Clearing first keeps shapes from piling up across rebuilds.
            shapes.clear();
            buildShapes();
        }
    }

    /**
     * Same layout as a finished pull with every value fixed at 1, except that the first long
     * stroke is a PathTriangle here rather than a PathLine.
     */
    public class FullState extends IndicatorState {

        @Override
        public void buildShapes() {
            shapes.add(new PathLine(path, 1));
            Path arrowPath = createArrowPath(unitSize, unitSize);
            shapes.add(new PathTriangle(arrowPath, 1));
            float longLineX = unitSize + halfTrack + shortStep;
            Path longLinePathItem1 = createLinePath(longLineX, unitSize, longStep);
            shapes.add(new PathTriangle(longLinePathItem1, 1));
            Path longLinePathItem2 = createLinePath(longLineX, unitSize * 2, longStep);
            shapes.add(new PathLine(longLinePathItem2, 1));
            Path longLinePathItem3 = createLinePath(longLineX, unitSize * 3, longStep);
            shapes.add(new PathLine(longLinePathItem3, 1));
            Path shortPathItem1 = createLinePath(unitSize, unitSize * 4, trackWidth);
            shapes.add(new PathLine(shortPathItem1, 1));
            Path shortPathItem2 = createLinePath(unitSize, unitSize * 5, trackWidth);
            shapes.add(new PathLine(shortPathItem2, 1));
            Path shortPathItem3 = createLinePath(unitSize, unitSize * 6, trackWidth);
            shapes.add(new PathLine(shortPathItem3, 1));

        }
    }

    /**
     * The block moves to the right end of the track (x from width - unitSize - halfTrack to width
     * - unitSize) and the long strokes start at x = unitSize; rows four to six are unchanged.
     */
    public class ShrinkState extends IndicatorState {

        @Override
        public void buildShapes() {
            shapes.add(new PathLine(path, 1));

            Path arrowPath = createArrowPath(width - unitSize - halfTrack, unitSize);
            shapes.add(new PathTriangle(arrowPath, 1));
            float longLinePath = unitSize;

            Path longLinePathItem1 = createLinePath(longLinePath, unitSize, longStep);
            shapes.add(new PathTriangle(longLinePathItem1, 1));

            Path longLinePathItem2 = createLinePath(longLinePath, unitSize * 2, longStep);
            shapes.add(new PathLine(longLinePathItem2, 1));

            Path longLinePathItem3 = createLinePath(longLinePath, unitSize * 3, longStep);
            shapes.add(new PathLine(longLinePathItem3, 1));

            Path shortPathItem1 = createLinePath(unitSize, unitSize * 4, trackWidth);
            shapes.add(new PathLine(shortPathItem1, 1));

            Path shortPathItem2 = createLinePath(unitSize, unitSize * 5, trackWidth);
            shapes.add(new PathLine(shortPathItem2, 1));

            Path shortPathItem3 = createLinePath(unitSize, unitSize * 6, trackWidth);
            shapes.add(new PathLine(shortPathItem3, 1));

        }
    }

    /**
     * Swaps the halves: the block and long strokes move to rows four to six, laid out as in
     * ShrinkState, and the full strokes move to rows one to three.
     */
    public class MovingState extends IndicatorState {

        @Override
        public void buildShapes() {
            shapes.add(new PathLine(path, 1));
            Path arrowPath = createArrowPath(width - unitSize - halfTrack, unitSize * 4);
            shapes.add(new PathTriangle(arrowPath, 1));
            float longLineX = unitSize;
            Path longLinePathItem1 = createLinePath(longLineX, unitSize * 4, longStep);
            shapes.add(new PathTriangle(longLinePathItem1, 1));
            Path longLinePathItem2 = createLinePath(longLineX, unitSize * 5, longStep);
            shapes.add(new PathLine(longLinePathItem2, 1));
            Path longLinePathItem3 = createLinePath(longLineX, unitSize * 6, longStep);
            shapes.add(new PathLine(longLinePathItem3, 1));
            Path shortPathItem1 = createLinePath(unitSize, unitSize * 1, trackWidth);
            shapes.add(new PathLine(shortPathItem1, 1));
            Path shortPathItem2 = createLinePath(unitSize, unitSize * 2, trackWidth);
            shapes.add(new PathLine(shortPathItem2, 1));
            Path shortPathItem3 = createLinePath(unitSize, unitSize * 3, trackWidth);
            shapes.add(new PathLine(shortPathItem3, 1));
        }
    }

    /**
     * Keeps the bottom-half rows but puts the block back on the left and the long strokes on the
     * right; the next step, FullState, moves them back to the top.
     */
    public class ReturnState extends IndicatorState {
        @Override
        public void buildShapes() {
            shapes.add(new PathLine(path, 1));
            Path arrowPath = createArrowPath(unitSize, unitSize * 4);
            shapes.add(new PathTriangle(arrowPath, 1));
            float longLineX = unitSize + halfTrack + shortStep;
            Path longLinePathItem1 = createLinePath(longLineX, unitSize * 4, longStep);
            shapes.add(new PathTriangle(longLinePathItem1, 1));

            Path longLinePathItem2 = createLinePath(longLineX, unitSize * 5, longStep);
            shapes.add(new PathLine(longLinePathItem2, 1));

            Path longLinePathItem3 = createLinePath(longLineX, unitSize * 6, longStep);
            shapes.add(new PathLine(longLinePathItem3, 1));

            Path shortPathItem1 = createLinePath(unitSize, unitSize * 1, trackWidth);
            shapes.add(new PathLine(shortPathItem1, 1));

            Path shortPathItem2 = createLinePath(unitSize, unitSize * 2, trackWidth);
            shapes.add(new PathLine(shortPathItem2, 1));

            Path shortPathItem3 = createLinePath(unitSize, unitSize * 3, trackWidth);
            shapes.add(new PathLine(shortPathItem3, 1));

        }
    }

}
