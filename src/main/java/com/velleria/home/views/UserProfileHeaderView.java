/*
 * A profile header that inflates user_profile_header_layout into itself and exposes its
 * SlidingScaleTabLayout, found by the id public_fixed_bar, through getmTabView. Every constructor
 * calls initViews, so the tab layout reference is set as soon as the view exists.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.velleria.home.R;

public class UserProfileHeaderView extends FrameLayout {

    public SlidingScaleTabLayout tabView;

    public UserProfileHeaderView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public UserProfileHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public UserProfileHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public UserProfileHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        View view = FrameLayout.inflate(getContext(), R.layout.user_profile_header_layout,
                this);
        tabView = view.findViewById(R.id.public_fixed_bar);
    }

    public SlidingScaleTabLayout getmTabView() {
        // Returns null if the layout has no view with id public_fixed_bar.
        return tabView;
    }
}
