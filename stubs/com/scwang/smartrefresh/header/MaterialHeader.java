// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): only the members the app calls.
// The spinner header of a SmartRefreshLayout: i(colorRes) colours the spinner, c(colorRes) its disc.
package com.scwang.smartrefresh.header;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MaterialHeader {

    private final SwipeRefreshLayout layout;

    public MaterialHeader(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    /** Spinner colours (setColorSchemeResources). */
    public MaterialHeader i(int... colorRes) {
        layout.setColorSchemeResources(colorRes);
        return this;
    }

    /** Spinner background (setProgressBackgroundColorSchemeResource). */
    public MaterialHeader c(int colorRes) {
        layout.setProgressBackgroundColorSchemeResource(colorRes);
        return this;
    }
}
