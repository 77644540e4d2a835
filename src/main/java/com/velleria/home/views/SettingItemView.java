/*
 * A settings row that inflates find_me_item_layout and fills a left icon, a title, a right icon
 * and a red dot from an ActionItem. bindData sets every part on each call, so a reused row shows
 * only the new item's state. Parts that are switched off become INVISIBLE rather than GONE, so
 * they keep their space and the row's layout does not shift.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velleria.home.R;


public class SettingItemView extends RelativeLayout {

    public View itemView;
    public ImageView leftIcon;
    public TextView middleTitle;
    public View redPoint;
    public ImageView rightIcon;


    public SettingItemView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        // With this as root, inflate returns this view, so itemView and its click listener cover
        // the whole row.
        itemView = RelativeLayout.inflate(getContext(), R.layout.find_me_item_layout, this);
        leftIcon = itemView.findViewById(R.id.icon_left);
        middleTitle = itemView.findViewById(R.id.middle_title);
        rightIcon = itemView.findViewById(R.id.icon_right);
        redPoint = itemView.findViewById(R.id.right_red_point_v);
    }

    public void bindData(ActionItem itemData) {
        if (itemData != null) {
            if (itemData.showLeftIcon) {
                leftIcon.setImageResource(itemData.leftIconRes);
                leftIcon.setVisibility(VISIBLE);
            } else {
                leftIcon.setVisibility(INVISIBLE);
            }
            if (itemData.showTitle) {
                middleTitle.setText(itemData.title);
                middleTitle.setVisibility(VISIBLE);
            } else {
                middleTitle.setVisibility(INVISIBLE);
            }
            if (itemData.showRightIcon) {
                rightIcon.setImageResource(itemData.rightIconRes);
                rightIcon.setVisibility(VISIBLE);
            } else {
                rightIcon.setVisibility(INVISIBLE);
            }

            redPoint.setVisibility(itemData.showRedPoint ? VISIBLE : INVISIBLE);
            itemView.setOnClickListener(itemData.clickListener);
        } else {
            itemView.setOnClickListener(null);
        }
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /** What one settings row shows and does when clicked. */
    public static class ActionItem {
        /**
         * Each icon resource id and the title are read only when their matching show flag is true.
         */
        public boolean showLeftIcon;
        public int leftIconRes;
        public boolean showTitle;
        public String title;
        public boolean showRightIcon;
        public int rightIconRes;
        public boolean showRedPoint;
        public View.OnClickListener clickListener;
    }
}
