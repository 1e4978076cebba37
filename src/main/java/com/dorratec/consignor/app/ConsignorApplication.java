/*
 * Initialises the app at start-up: xUtils first, then error codes, the saved domain and weex. When
 * a custom server is configured, Bugly's crash-report URL is set before Bugly itself is
 * initialised.
 */
package com.dorratec.consignor.app;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import org.xutils.x;

/**
 * 应用入口: 初始化 xUtils、错误码、服务器域名、weex 和 Bugly
 */
public class ConsignorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        // 错误码不初始化时, 连成功的 code 0 也会被当成错误
        AppUtils.initErrorCode();
        // 读取上次登录时保存的域名, 自动登录才会请求同一个服务器
        AppUtils.readDomain(this);
        AppUtils.initWeex(this);
        // Placed before initBuglyAndUpdate, so the server URL is already set when Bugly starts.
        if (AppConstant.config.SERVER != null) {
            // 设置了另一台服务器时, 崩溃上报和升级检查也发到那台服务器
            CrashReport.setServerUrl(AppConstant.config.SERVER);
        }
        AppUtils.initBuglyAndUpdate(this);
    }
}
