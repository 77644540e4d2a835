/*
 * A guide overlay for the home page, with top and bottom hints, a middle card and a finish button.
 * Callers count taps with increaseClickCount and then call updateGuideVisibility, which after the
 * first tap swaps the hints for the middle card. Taps on the finish button are forwarded to the
 * listener given to setClickEvent, and ancestors are kept from intercepting touches.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.home.R;

/**
 * @Description: 首页的引导view
 */
public class FeedGuideView extends FrameLayout {

    public FrameLayout topGuide;
    public FrameLayout middleCard;
    public LinearLayout bottomGuide;
    public TextView finishBtn;

    /**
     * Changed only by increaseClickCount; nothing here resets it.
     */
    public int clickCount = 0;

    public void increaseClickCount() {
        this.clickCount++;
    }

    /**
     * Does nothing while the count is 0, so the first state comes from the layout; from 1 on,
     * repeated calls give the same result, and nothing here brings the hints back.
     */
    public void updateGuideVisibility() {
        if (clickCount >= 1) {
            bottomGuide.setVisibility(GONE);
            topGuide.setVisibility(GONE);
            middleCard.setVisibility(VISIBLE);
        }
    }

    public int getClickCount() {
        return clickCount;
    }

    public TextView getmFinishBtn() {
        return finishBtn;
    }

    public View.OnClickListener clickListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setClickEvent(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }




    private void initView(Context context) {
        View root = FrameLayout.inflate(getContext(), R.layout.home_fragment_guide_layout, this);
        // These params fill the parent when the view is added without params of its own.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        topGuide = root.findViewById(R.id.top_guide);
        middleCard = root.findViewById(R.id.middle_card);
        finishBtn = root.findViewById(R.id.finish_btn);
        bottomGuide = root.findViewById(R.id.bottom_guide);

        // The listener field is read at click time, so setClickEvent can be called after
        // construction; with none set, the tap is ignored.
        finishBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    public FeedGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FeedGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
