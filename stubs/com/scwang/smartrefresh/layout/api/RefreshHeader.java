/*
 * Stand-in for the RefreshHeader interface of SmartRefreshLayout 1.x (com.scwang.smartrefresh),
 * which no registry here serves. Own code written from the app's callers, which get the header
 * from SmartRefreshLayout.getRefreshHeader() and cast it to ClassicsHeader. SmartRefreshLayout
 * reports the pull to it through these calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * SmartRefreshLayout's RefreshHeader reports the refresh through onStartAnimator and onFinish, not
 * through onRefreshStarted and onRefreshFinished.
 */
public interface RefreshHeader {

    View getView();

    /**
     * The user pulls; percent is the pulled distance over the header height (1 or more: release
     * refreshes).
     */
    void onPulling(float percent);

    void onRefreshStarted();

    /**
     * The refresh is over; the time of this refresh becomes the last update time.
     */
    void onRefreshFinished();
}
