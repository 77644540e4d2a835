// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): only the members the app calls.
// The spinner header of a SmartRefreshLayout: it colours the spinner and its disc.
package com.scwang.smartrefresh.header;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialHeader {

    private final SwipeRefreshLayout layout;

    public MaterialHeader(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    /** Spinner colours. */
    public MaterialHeader setColorSchemeResources(int... colorRes) {
        layout.setColorSchemeResources(colorRes);
        return this;
    }

    /** Spinner background. */
    public MaterialHeader setProgressBackgroundColorSchemeResource(int colorRes) {
        layout.setProgressBackgroundColorSchemeResource(colorRes);
        return this;
    }
}
