/*
 * A row layout with a title, a checkbox and a container view, inflated into this RelativeLayout.
 * It adds no listeners or state; callers reach the three children through the getters and wire the
 * behaviour themselves.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.velleria.home.R;

public class FeedJubaoItemView extends RelativeLayout {
    public AppCompatCheckBox checkbox;
    public View itemLayout;
    public TextView leftTitle;

    /**
     * Inflation attaches the layout to this view, and each constructor calls this, so the getters
     * never return the fields unset.
     */
    private void initView(Context context) {
        View root = RelativeLayout.inflate(getContext(), R.layout.jubao_item_layout, this);
        itemLayout = root.findViewById(R.id.item_layout);
        leftTitle = root.findViewById(R.id.left_title);
        checkbox = root.findViewById(R.id.checkbox);
    }

    public AppCompatCheckBox getCheckbox() {
        return checkbox;
    }

    public TextView getLeftTv() {
        return leftTitle;
    }

    /**
     * Returns the inflated container view, not this RelativeLayout itself.
     */
    public View getRootViewLayout() {
        return itemLayout;
    }

    public FeedJubaoItemView(Context context) {
        super(context);
        initView(context);
    }

    public FeedJubaoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedJubaoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedJubaoItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
