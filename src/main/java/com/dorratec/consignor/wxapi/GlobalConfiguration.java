/*
 * Static settings shared across the app: the WeChat app ID, a state value and a debug flag.
 */
package com.dorratec.consignor.wxapi;

public class GlobalConfiguration {
    public static final String APPID="YOUR_WECHAT_APP_ID";
    public static int _wechatState;
    public static final boolean _DEBUG=true;

}
