/*
 * Logs every uncaught exception with its thread name and stack trace, then passes it to the
 * handler that was the default before initConfig ran. A single shared instance installs itself as
 * the process-wide default.
 */
package com.prinotro.oa.util.superfileview;

import android.app.Application;
import android.util.Log;

/**
 * 闪退时记录异常及堆栈，再交给原来的处理器
 */
public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private static final ExceptionHandler INSTANCE = new ExceptionHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private ExceptionHandler() {
    }

    public static ExceptionHandler getInstance() {
        return INSTANCE;
    }

    public void initConfig(Application application) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        //再次初始化时不把自己当作原来的处理器
        if (current != this) {
            // The earlier default is kept so uncaughtException can hand the crash on after logging
            // it.
            mDefaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "uncaught exception in thread " + thread.getName(), throwable);
        // With no earlier default, the exception is only logged and this method returns.
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, throwable);
        }
    }
}
