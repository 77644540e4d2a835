// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): only the members the app calls.
// A SwipeRefreshLayout: pulling its content down shows the spinner and calls the OnRefreshListener;
// finishRefresh hides the spinner; autoRefresh shows it and calls the listener itself.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private final MaterialHeader header = new MaterialHeader(this);
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private boolean loadMoreEnabled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setRefreshEnabled(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    @Override
    public RefreshLayout setLoadMoreEnabled(boolean enabled) {
        // Only stored and never read, so pulling up loads nothing, unlike SmartRefreshLayout,
        // where enabling load-more turns on its footer.
        loadMoreEnabled = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public MaterialHeader getRefreshHeader() {
        return header;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    /** Shows the spinner and calls the refresh listener; false when refreshing is off or running. */
    @Override
    public boolean autoRefresh() {
        if (!isEnabled() || isRefreshing()) return false;
        setRefreshing(true);
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** autoRefresh after delayMillis. */
    public boolean autoRefresh(int delayMillis) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, delayMillis);
        // Always true, even when refreshing is off or already running, unlike SmartRefreshLayout,
        // which returns false at once in those cases.
        return true;
    }
}
