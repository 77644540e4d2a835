/*
 * Shows the same loading layout as the list footer and does nothing else. Each constructor
 * inflates that layout as a child of this frame, and no reference to its parts is kept.
 */
package com.velleria.home.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velleria.home.R;

public class MatchChooseMyFeedListView extends FrameLayout {

    public MatchChooseMyFeedListView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public MatchChooseMyFeedListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchChooseMyFeedListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MatchChooseMyFeedListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * The context parameter goes unused. Inflation uses getContext(), which returns the same
     * context that was handed to super.
     */
    private void initView(Context context) {
        FrameLayout.inflate(getContext(), R.layout.default_loading, this);
    }

}
