/*
 * A guide overlay for the detail page that inflates its layout, sizes itself to fill its parent
 * and stops ancestors from intercepting touches. It wires no click handling itself; callers reach
 * the finish button through getFinishBtn and attach their own listener.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.home.R;

/**
 * @Description: 细节页的引导
 */
public class FeedDetailGuideView extends FrameLayout {

    public FrameLayout middleCard;
    public TextView finishBtn;

    public TextView getFinishBtn() {
        return finishBtn;
    }

    private void initView(Context context) {
        View root = FrameLayout.inflate(getContext(), R.layout.feed_detail_guide_layout, this);
        // These MATCH_PARENT params are the ones used when the view is added to a parent without
        // params of its own.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        middleCard = root.findViewById(R.id.middle_card);
        finishBtn = root.findViewById(R.id.finish_btn);
    }

    /**
     * Asked on each event passing through, so the parent cannot take over gestures while the guide
     * is on screen.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    public FeedDetailGuideView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public FeedDetailGuideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FeedDetailGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public FeedDetailGuideView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }
}
