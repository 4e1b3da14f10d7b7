/*
 * Stand-in for the RefreshLayout interface of SmartRefreshLayout 1.x (com.scwang.smartrefresh),
 * which no registry here serves. Own code written from the app's callers: the layout handed to the
 * refresh and load-more listeners (they end the refresh on the SmartRefreshLayout itself).
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Empty here, unlike SmartRefreshLayout's RefreshLayout, which declares finishRefresh and
 * finishLoadMore.
 */
public interface RefreshLayout {
}
