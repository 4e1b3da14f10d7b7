/*
 * Stand-in for OnRefreshListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry here serves. Own code written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {

    /**
     * Called when a pull down at the top of the content is released far enough.
     */
    void onRefresh(RefreshLayout refreshLayout);
}
