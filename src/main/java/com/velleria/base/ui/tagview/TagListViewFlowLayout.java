/*
 * onMeasure and onLayout walk the children with the same row-breaking rule, so the rows measured
 * are the rows laid out; both skip GONE children and apply the two static caps.
 */
package com.velleria.base.ui.tagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new row when one is full. maxLines caps the
 * rows and maxLimit the children shown (both shared by every instance; unlimited by default);
 * children past either cap are not shown.
 */
public class TagListViewFlowLayout extends ViewGroup {

    public static double maxLines = Double.POSITIVE_INFINITY;
    /**
     * maxLimit is compared with the child index, which counts GONE children too.
     */
    public static double maxLimit = Double.POSITIVE_INFINITY;

    protected int horizontalSpacing;
    protected int verticalSpacing;

    public TagListViewFlowLayout(Context context) {
        this(context, null);
    }

    public TagListViewFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        horizontalSpacing = (int) (8 * density);
        verticalSpacing = (int) (8 * density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps, so every child lands in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int x = 0, rows = 0, rowHeight = 0, height = 0, usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            child.measure(maxWidth == Integer.MAX_VALUE ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            : MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // A row opens for the first child, or when a child does not fit after the previous
            // one; x > 0 keeps a child wider than the row on the row it opens. Example: maxWidth
            // 300 px, 16 px spacing, 100 px chips: x runs 0, 116, 232, and 232 + 100 > 300 opens
            // row two for the third.
            if (rows == 0 || x > 0 && x + w > maxWidth) {
                // A cap stops measuring; later children keep their earlier sizes and onLayout
                // gives them zero bounds.
                if (rows >= maxLines || i >= maxLimit) break;
                // A row's height plus the gap is added only when the next row opens; the last row
                // is added after the loop.
                height += rows > 0 ? rowHeight + verticalSpacing : 0;
                rows++;
                x = 0;
                rowHeight = 0;
            } else if (i >= maxLimit) {
                break;
            }
            x += w + horizontalSpacing;
            // x already includes the spacing after this child, hence the subtraction.
            usedWidth = Math.max(usedWidth, x - horizontalSpacing);
            rowHeight = Math.max(rowHeight, h);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // Unless the width is exact, the layout is as wide as its widest row plus padding, which
        // resolveSize then bounds by an AT_MOST spec.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), rows = 0, rowHeight = 0;
        boolean full = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (!full && (rows == 0 || x > 0 && x + w > maxWidth)) {
                // Opening a row past maxLines sets full, and from then on every later child gets
                // zero bounds.
                if (rows >= maxLines) full = true;
                if (rows > 0) y += rowHeight + verticalSpacing;
                rows++;
                x = 0;
                rowHeight = 0;
            }
            if (full || i >= maxLimit) {
                // Zero bounds hide the child without changing its visibility.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + w, y + h);
            x += w + horizontalSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
