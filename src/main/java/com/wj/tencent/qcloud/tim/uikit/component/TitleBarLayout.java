/*
 * Builds a title bar entirely in code inside a RelativeLayout: a left group pinned to the start, a
 * title centred in the parent, and a right group pinned to the end. Each group is a horizontal
 * LinearLayout holding a 24 dp icon and a text. The left group starts with a click handler that
 * finishes the hosting activity, and setOnLeftClickListener replaces it. The interface getters
 * hand out the inner views so callers can restyle them.
 */
package com.wj.tencent.qcloud.tim.uikit.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velleria.home.R;
import com.wj.tencent.qcloud.tim.uikit.base.ITitleBarLayout;

/**
 * Title bar: back icon and text on the left (closes the activity unless a listener is set), the
 * title in the middle, a text and an icon on the right.
 */
public class TitleBarLayout extends RelativeLayout implements ITitleBarLayout {

    private final LinearLayout mLeftGroup;
    private final LinearLayout mRightGroup;
    private final TextView mLeftTitle;
    private final TextView mCenterTitle;
    private final TextView mRightTitle;
    private final ImageView mLeftIcon;
    private final ImageView mRightIcon;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Horizontal padding of both side groups, converted once; dp truncates, so 12 dp at
        // density 1.5 gives 18 px.
        int pad = dp(12);
        // A floor, not a fixed height; the bar can still grow if its content is taller.
        setMinimumHeight(dp(48));

        mLeftGroup = new LinearLayout(context);
        mLeftGroup.setGravity(Gravity.CENTER_VERTICAL);
        mLeftGroup.setPadding(pad, 0, pad, 0);
        mLeftIcon = new ImageView(context);
        mLeftIcon.setImageResource(R.drawable.core_ui_title_back);
        // The icon is added first on the left, so it sits before the text; on the right the text
        // is added first and the icon follows it.
        mLeftGroup.addView(mLeftIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mLeftTitle = text(context, 15);
        mLeftGroup.addView(mLeftTitle);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_START);
        addView(mLeftGroup, lp);

        mCenterTitle = text(context, 17);
        // One line only, so a long title does not wrap onto more lines.
        mCenterTitle.setSingleLine(true);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred against the whole bar rather than between the two groups, so a long title can
        // overlap them.
        lp.addRule(CENTER_IN_PARENT);
        addView(mCenterTitle, lp);

        mRightGroup = new LinearLayout(context);
        mRightGroup.setGravity(Gravity.CENTER_VERTICAL);
        mRightGroup.setPadding(pad, 0, pad, 0);
        mRightTitle = text(context, 15);
        mRightGroup.addView(mRightTitle);
        mRightIcon = new ImageView(context);
        mRightGroup.addView(mRightIcon, new LinearLayout.LayoutParams(dp(24), dp(24)));
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, dp(48));
        lp.addRule(ALIGN_PARENT_END);
        addView(mRightGroup, lp);

        mLeftGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished; under any other context, such as a
                // wrapped one, the default click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    /**
     * Shared setup for the three texts: the size is in sp so it follows the user's font scale, and
     * the colour is black.
     */
    private TextView text(Context context, int sp) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.BLACK);
        return tv;
    }

    /**
     * Converts dp to whole pixels with this view's display density, dropping the fraction.
     */
    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public void setOnLeftClickListener(View.OnClickListener listener) {
        // Replaces the default finish-on-click handler, because a view holds only one click
        // listener.
        mLeftGroup.setOnClickListener(listener);
    }

    @Override
    public void setOnRightClickListener(View.OnClickListener listener) {
        mRightGroup.setOnClickListener(listener);
    }

    @Override
    public void setTitle(String title, POSITION position) {
        // A null position throws in the switch; each case writes only its own text view and leaves
        // the other two as they were.
        switch (position) {
            case LEFT:
                mLeftTitle.setText(title);
                break;
            case RIGHT:
                mRightTitle.setText(title);
                break;
            case MIDDLE:
                mCenterTitle.setText(title);
                break;
        }
    }

    @Override
    public LinearLayout getLeftGroup() {
        return mLeftGroup;
    }

    @Override
    public LinearLayout getRightGroup() {
        return mRightGroup;
    }

    @Override
    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    @Override
    public ImageView getRightIcon() {
        return mRightIcon;
    }

    @Override
    public void setRightIcon(int resId) {
        mRightIcon.setImageResource(resId);
    }

    @Override
    public TextView getLeftTitle() {
        return mLeftTitle;
    }

    @Override
    public TextView getMiddleTitle() {
        return mCenterTitle;
    }

    @Override
    public TextView getRightTitle() {
        return mRightTitle;
    }
}
