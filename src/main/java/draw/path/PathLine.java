/*
 * Draws the leading part of a path whose length is progress times the path's measured length.
 */
package draw.path;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;

/**PathLine
 * 按 progress 所占的长度比例，绘制路径从起点开始的一段
 */

public class PathLine {
    public Path path;
    public float progress;

    public PathLine(Path path, float progress) {
        this.path = path;
        this.progress = progress;
    }

    public void draw(Canvas canvas, Paint paint) {
        // Zero or negative progress draws nothing.
        if (progress <= 0) {
            return;
        }

        Path destPath = new Path();
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float length = pathMeasure.getLength();
        // For a 200-long path and progress 0.25, the segment runs from 0 to 50. PathMeasure pins
        // the stop distance to the path length, so progress above 1 draws the whole path.
        float segment = length * progress;
        pathMeasure.getSegment(0, segment, destPath, true);
        canvas.drawPath(destPath, paint);
    }
}
