/*
 * Stores the application Context in a static field during onCreate, so code without a Context of
 * its own, such as CygToast, can reach it. The field is null until onCreate runs.
 */
package com.prinotro.http.app;

import android.app.Application;
import android.content.Context;

/**
 * 基础Application，保存全局的Context
 */
public class ComApplication extends Application {
    private static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
    }

    /**
     * 获取全局Context
     */
    public static Context getAppContext() {
        return sContext;
    }
}
