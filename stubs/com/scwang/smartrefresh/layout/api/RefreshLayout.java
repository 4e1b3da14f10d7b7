/*
 * Stand-in for the RefreshLayout interface of SmartRefreshLayout 1.x (com.scwang.smartrefresh),
 * which no registry here serves. Own code written from the app's callers: the layout handed to the
 * refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends a running refresh: the header shows the result and slides away.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load-more: the footer slides away.
     */
    RefreshLayout finishLoadMore();
}
