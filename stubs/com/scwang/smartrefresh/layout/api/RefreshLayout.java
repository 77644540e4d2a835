// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): only the members the app calls.
// The refresh layout as the app's screens hold it.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setRefreshEnabled(boolean enabled);

    RefreshLayout setLoadMoreEnabled(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    MaterialHeader getRefreshHeader();

    RefreshLayout finishRefresh();

    boolean autoRefresh();
}
