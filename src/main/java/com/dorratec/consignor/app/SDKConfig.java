package com.dorratec.consignor.app;

/**
 * 配置文件
 *
 */
public class SDKConfig {

    /**
     * 微信登陆状态
     */
    public static int _wechatState = 0;

    /**
     * 微信登陆开放平台AppID
     */
    public static final String WXAPI_APPID = "YOUR_WXAPI_APPID";

    /**
     * 微信登陆开放平台AppSecret
     */
    public static final String WXAPI_APPSECRET = "YOUR_WXAPI_APPSECRET";

    /**
     * 个推开发者APPID
     */
    public static final String GETUI_APPID = "YOUR_GETUI_APPID";

    /**
     * 个推开发者APPKEY
     */
    public static final String GETUI_APPKEY = "YOUR_GETUI_APPKEY";


    /**
     * 个推开发者APPSECRET
     */
    public static final String GETUI_APPSECRET = "YOUR_GETUI_APPSECRET";

    /**
     * 个推开发者MASTERSECRET
     */
    public static final String GETUI_MASTERSECRET = "YOUR_GETUI_MASTERSECRET";

    /**
     * 第三方调用分享SDK key（ShareSDK）
     */
    public static final String SHARESDK_APPKEY = "YOUR_SHARESDK_APPKEY";

    /**
     * 第三方调用分享SDK key（ShareSDK）
     */
    public static final String SHARESDK_APPSECRET = "YOUR_SHARESDK_APPSECRET";
}
