/*
 * Stand-in for OnLoadMoreListener of SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no
 * registry here serves. Own code written from the app's callers.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    /**
     * Called when a pull up at the end of the content is released far enough.
     */
    void onLoadMore(RefreshLayout refreshLayout);
}
