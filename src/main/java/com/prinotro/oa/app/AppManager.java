/*
 * Keeps open activities in a static stack. Entries stay referenced until removeActivity runs.
 * Removing an activity that was never added leaves the stack unchanged.
 */
package com.prinotro.oa.app;

import android.app.Activity;

import java.util.Stack;

/**
 * 打开的Activity的栈
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();

    /**
     * 添加Activity到栈
     */
    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（在其onDestroy中调用）
     */
    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
