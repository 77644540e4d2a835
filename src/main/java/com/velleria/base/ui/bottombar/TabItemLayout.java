/*
 * Sizes each tab item to a quarter of the screen width left over after reserving 54 dp, and keeps
 * the height the parent offers.
 */
package com.velleria.base.ui.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import utils.DensityUtils;

public class TabItemLayout extends LinearLayout {
    public TabItemLayout(Context context) {
        super(context);
    }

    public TabItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first; the dimension set afterwards replaces only this
        // view's own size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the full display width rather than the width in widthMeasureSpec, so parent padding
        // and margins do not shrink it.
        int w = getScreenWidth();
        int h = View.MeasureSpec.getSize(heightMeasureSpec);

        int space = DensityUtils.dp2px(54.0F);
        // If 54 dp converts to 162 px on a 1080 px wide screen, each tab gets (1080 - 162) / 4 =
        // 229 px after integer division.
        int avghW = (w - space) / 4;
        // 设置平均宽度
        setMeasuredDimension(avghW, h);
    }
}
