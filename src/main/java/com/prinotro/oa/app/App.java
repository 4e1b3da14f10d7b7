/*
 * Configures process-wide services once at startup. It first records the installed version into
 * Constant's static fields and then starts push messaging. Only in the normal app process does it
 * go on to set the online server address, toasts, logging, the X5 web engine and the crash
 * handler.
 */
package com.prinotro.oa.app;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.smtt.sdk.QbSdk;
import com.prinotro.http.app.ComApplication;
import com.prinotro.http.app.HttpServletAddress;
import com.prinotro.oa.util.ToastUtil;
import com.prinotro.oa.util.superfileview.ExceptionHandler;

public class App extends ComApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        //获取版本信息
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            Constant.VERSION = info.versionName;
            // getLongVersionCode returns a long, and the cast keeps only its low 32 bits, where
            // the plain version code lives.
            Constant.VERSION_INT = (int) info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, VERSION stays null and VERSION_INT stays 0, and startup
            // continues.
            e.printStackTrace();
        }
        JPushInterface.setDebugMode(false);
        // 初始化推送
        JPushInterface.init(this);
        // LeakCanary内存泄漏检测
        if (LeakCanary.isInAnalyzerProcess(this)) {//在分析器的过程中运行
            // 这个过程是专门用来分析堆的，我们不需要为它初始化设置。
        } else {
            // Everything from here on, including the server address, runs only outside the
            // analyzer process, so that process never sees this setup.
            LeakCanary.install(this);
            //设置在线服务器地址
            HttpServletAddress.getInstance().setOnlineAddress(Constant.ONLINE_CHECK_VERSION);
            ToastUtil.init(this);
            //初始化log库
            PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(true)  // 显示线程信息
                    .methodCount(0)         // 不显示方法调用行
                    .methodOffset(3)        // 跳过堆栈中的部分方法调用
                    .build();
            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
            //初始化x5内核
            QbSdk.PreInitCallback callback = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean b) {
                    Log.d("app", " onViewInitFinished is " + b);
                }

                @Override
                public void onCoreInitFinished() {

                }
            };
            // The callback only logs whether the X5 view initialised; the result changes no app
            // state.
            QbSdk.initX5Environment(getApplicationContext(), callback);
            //显示闪退定位信息
            ExceptionHandler.getInstance().initConfig(this);
        }
    }
}
