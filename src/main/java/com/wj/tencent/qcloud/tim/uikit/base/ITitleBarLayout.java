/*
 * Contract for a title bar with left, middle and right slots; callers set texts by POSITION and
 * get the inner views directly to restyle them.
 */
package com.wj.tencent.qcloud.tim.uikit.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar of the chat kit: a left group (back icon and text), a middle title and a right group.
 */
public interface ITitleBarLayout {

    void setOnLeftClickListener(View.OnClickListener listener);

    void setOnRightClickListener(View.OnClickListener listener);

    /**
     * position picks which one of the three text views receives title.
     */
    void setTitle(String title, POSITION position);

    LinearLayout getLeftGroup();

    LinearLayout getRightGroup();

    ImageView getLeftIcon();

    ImageView getRightIcon();

    void setRightIcon(int resId);

    TextView getLeftTitle();

    TextView getMiddleTitle();

    TextView getRightTitle();

    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
