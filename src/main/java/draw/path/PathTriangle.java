/*
 * Draws the same progress-trimmed segment as PathLine, but twice. The first pass uses the caller's
 * paint, and the second lays the instance's anti-aliased red fill paint on top.
 */
package draw.path;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

/** 按进度绘制路径
 * 继承自PathLine，先用传入的画笔绘制，再用红色填充画笔绘制同一段路径
 */

public class PathTriangle extends PathLine {
    public Paint highlightPaint;

    public PathTriangle(Path path, float progress) {
        super(path, progress);
        // Each instance builds its own highlight paint once, and the public field lets callers
        // restyle it.
        highlightPaint = new Paint();
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightPaint.setColor(Color.RED);
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        if (progress <= 0) {
            return;
        }

        Path destPath = new Path();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        float segment = length * progress;
        pathMeasure.getSegment(0, segment, destPath, true);
        canvas.drawPath(destPath, paint);
        // Drawn after the caller's paint, the red fill covers the area the segment encloses.
        canvas.drawPath(destPath, highlightPaint);
    }
}
