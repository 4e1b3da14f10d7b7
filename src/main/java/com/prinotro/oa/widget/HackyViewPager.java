/*
 * Wraps ViewPager's touch interception so that an IllegalArgumentException thrown while it decides
 * whether to intercept is printed and treated as not intercepting.
 */
package com.prinotro.oa.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * HackyViewPager是个自定义的ViewPager。
 * 捕获onInterceptTouchEvent中可能抛出的IllegalArgumentException，出现时不拦截事件。
 */

public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // Returning false leaves the event with the child views.
            return false;
        }
    }
}
