/*
 * Inflates the shared loading layout into this frame and keeps references to its parts. A list
 * footer uses it to show or hide the inner content, while the outer loading row stays
 * full-screen-wide and keeps its space.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.velleria.home.R;

import utils.DensityUtils;

/**
 * 加载更多视图
 */
public class ListLoadingMoreView extends FrameLayout {

    /**
     * Filled in initView. The outer row and the inner block are held apart so that setHasMore can
     * hide only the inner block.
     */
    public FrameLayout loadingMoreLayout;
    public LinearLayout contentLayout;

    public ProgressBar progressBar;
    public TextView loadingTv;

    public ListLoadingMoreView(Context context) {
        super(context);
        initView(context);
    }

    public ListLoadingMoreView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ListLoadingMoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ListLoadingMoreView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The context argument is not read. getContext() returns the context that was passed to super.
     * Because this view is given as the inflation root, the returned view is this frame, so every
     * findViewById call searches the inflated children.
     */
    private void initView(Context context) {

        View view = FrameLayout.inflate(getContext(), R.layout.default_loading, this);

        loadingMoreLayout = view.findViewById(R.id.loading_more_layout);
        contentLayout = view.findViewById(R.id.content_layout);
        // Changes the width on the inflated layout params before the first layout, so the loading
        // row spans the whole screen whatever the parent's width.
        loadingMoreLayout.getLayoutParams().width = DensityUtils.getScreenWidth();

        progressBar = view.findViewById(R.id.progress_view);
        loadingTv = view.findViewById(R.id.loading_text);
    }

    /**
     * Uses INVISIBLE rather than GONE, so the footer keeps its height and the list does not jump
     * when the content is hidden.
     */
    public void setHasMore(boolean visible) {
        contentLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setContentVisible(boolean visible) {
        setHasMore(visible);
    }

    public TextView getLoadingTv() {
        return loadingTv;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Overrides View.getRootView to return the inner loading row instead of the window's top view,
     * so any caller of getRootView on this type gets that row.
     */
    @Override
    public FrameLayout getRootView() {
        return loadingMoreLayout;
    }
}
