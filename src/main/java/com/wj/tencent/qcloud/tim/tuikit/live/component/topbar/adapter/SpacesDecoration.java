/*
 * Adds a fixed pixel gap after every list item except the last, converting the dp size once at
 * construction and applying it on each layout pass through getItemOffsets.
 */
package com.wj.tencent.qcloud.tim.tuikit.live.component.topbar.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the items of a list: space (in dp) after every item but the last, to its right
 * for orientation 1 (a horizontal list) and below it otherwise.
 */
public class SpacesDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int orientation;

    public SpacesDecoration(Context context, int spaceDp, int orientation) {
        // Converts dp to pixels once with the display density; the float result is truncated, e.g.
        // 10 dp at density 2.625 gives 26.25, so 26 px.
        this.space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
                context.getResources().getDisplayMetrics());
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A missing adapter or the last position leaves the rect untouched, so there is no
        // trailing gap; an unbound view (position -1) only matches when the count is 0.
        if (adapter == null || position == adapter.getItemCount() - 1) {
            return;
        }
        if (orientation == 1) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
