/*
 * Holds process-wide settings as mutable static fields: debug and header-debug flags, plus the
 * HTTP charset, content type, retry count and timeout. Each setter replaces its value without
 * checking it. The two putErrorCode overloads hold no state of their own and forward each
 * registration to the shared com.cx.tools.http.Error singleton.
 */
package com.cx.tools;

import com.cx.tools.http.ISvrErrCallback;

/**
 * summary：配置信息 描述：
 */
public class Config {
    /**
     * 是否是调试
     */
    private static boolean debug = true;

    /**
     * 是否调试Header
     */
    private static boolean debugHeader = true;

    /**
     * 请求格式
     */
    private static String httpCharset = "utf-8";

    /**
     * 请求头的内容类型
     */
    private static String httpContentType = "application/json";

    /**
     * 请求失败重试次数
     */
    private static int httpRetryCount = 2;

    /**
     * 请求超时（ms）
     */
    private static int httpTimeout = 25000;

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean debug) {
        Config.debug = debug;
    }

    public static boolean isDebugHeader() {
        return debugHeader;
    }

    public static void setDebugHeader(boolean debugHeader) {
        Config.debugHeader = debugHeader;
    }

    public static String getHttpCharset() {
        return httpCharset;
    }

    public static void setHttpCharset(String httpCharset) {
        Config.httpCharset = httpCharset;
    }

    public static String getHttpContentType() {
        return httpContentType;
    }

    public static void setHttpContentType(String httpContentType) {
        Config.httpContentType = httpContentType;
    }

    public static int getHttpRetryCount() {
        return httpRetryCount;
    }

    /**
     * The value is stored as given, with no range check, so zero or a negative count reaches every
     * later getHttpRetryCount caller unchanged.
     */
    public static void setHttpRetryCount(int httpRetryCount) {
        Config.httpRetryCount = httpRetryCount;
    }

    public static int getHttpTimeout() {
        return httpTimeout;
    }

    /**
     * The timeout is stored as given; a value of 0 or below is not rejected here.
     */
    public static void setHttpTimeout(int httpTimeout) {
        Config.httpTimeout = httpTimeout;
    }

    /**
     * 增加错误码
     *
     * @param errId                 错误码
     * @param warnMsg               提示信息
     * @param svrErrCallback        错误回调
     * @param runOnUIThread         是否需要在UI线程中运行
     */
    public static void putErrorCode(Integer errId, String warnMsg, ISvrErrCallback svrErrCallback, boolean
            runOnUIThread) {
        // Registers the code together with its callback and the UI-thread flag, so the singleton
        // can later pick both the handler and the thread for this error id.
        com.cx.tools.http.Error.getInstance().add(errId, warnMsg, svrErrCallback, runOnUIThread);
    }

    /**
     * 增加错误码
     *
     * @param errId   错误码
     * @param warnMsg 提示信息
     */
    public static void putErrorCode(Integer errId, String warnMsg) {
        // Registers only the id and its message, with no callback or thread choice, through the
        // two-argument add of the same singleton.
        com.cx.tools.http.Error.getInstance().add(errId, warnMsg);
    }
}
