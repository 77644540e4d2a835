// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served here): only the members the app calls.
// Told that the user pulled to refresh (or autoRefresh ran).
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
