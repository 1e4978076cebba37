/*
 * Groups the app's fixed settings as constants in nested interfaces: runtime config, SDK keys, a
 * database name, model codes, event-bus tags, local notice codes and the names used to register
 * custom Weex modules and components. Fields in an interface are implicitly public static final,
 * so the explicit modifiers add nothing. The server addresses are the only values not fixed at
 * compile time. SSL_DOMAIN and PATH_DOMAIN each take the consignor.server system property when it
 * is set, and otherwise fall back to their built-in address.
 */
package com.dorratec.consignor.app;

/**
 * Holds no state or methods and serves only as the outer name for the groups. Its string and int
 * constants are compile-time constants, which Java copies into the code that uses them, so
 * changing one needs the callers rebuilt. SERVER, SSL_DOMAIN and PATH_DOMAIN are read from
 * System.getProperty when config is first initialized, so the property must be set before then.
 */
public class AppConstant {

    /**
     * 配置参数
     */
    public interface config{

        /**
         * 开发模式
         */
        public static final boolean DEBUG = false;

        /**
         * 认证开关
         */
        public static final boolean AUTH_FLAG = true;

        /**
         * app 的名称
         */
        public static final String APP_NAME = "app-consignor";

        /**
         * 本地测试链接
         */
        public static final String LOCAL_DOMAIN = "http://192.168.88.111/";

        /**
         * 服务器设置: 系统属性 consignor.server 指向另一台服务器, 未设置时用下面的正式地址
         */
        public static final String SERVER = System.getProperty("consignor.server");

        /**
         * SSL网址请求
         */
        public static final  String SSL_DOMAIN = SERVER != null ? SERVER : "https://ssl.consignor.example";

        /**
         * getPath 的地址
         */
        public static final String PATH_DOMAIN = SERVER != null ? SERVER : "https://api.example";

        /**
         * 弹窗等待时间
         */
        public static final int ALERT_WINDOWS_SLEEP_TIME = 1000;


    }

    /**
     * sdk 参数
     */
    public interface sdk{

        /**
         * 腾讯bugly错误上报id
         */
        public static final String CRASH_REPORT_ID = "YOUR_BUGLY_APP_ID";

        /**
         * 轨迹服务ID
         */
        public static final int LBS_TRACE_SERVICE_ID = 0;

        /**
         * 微信分享参数
         */
        public static final String WE_CART_APP_ID = "YOUR_WECHAT_APP_ID";

        /**
         * QQ账户认证登陆
         */
        public static final String SHARESDK_QQ_APPKEY = "YOUR_QQ_APP_KEY";

        /**
         * 新浪微博认证登录
         */
        public static final String SHARESDK_SINA_APPKEY = "YOUR_SINA_APP_KEY";

    }

    /**
     * 数据库
     */
    public interface database{

        /**
         * 地区数据库
         */
        public static final String AREA_DATABASE_NAME = "areav2.db";

    }



    /**
     * 模型
     */
    public interface model{

        /**
         * Four sequential model codes, 1 to 4, each a distinct int so callers can switch on them.
         */
        public static final int MODEL_FIRST = 1;

        public static final int MODEL_TWO = 2;

        public static final int MODEL_THREE = 3;

        public static final int MODEL_FOUR = 4;

    }



    /**
     * eventBus 指令
     */
    public interface eventBus{

        /**
         * 切换首页面碎片
         */
        public static final String TAG_SWITCH_FARGMENT_MENU = "TAG_SWITCH_FARGMENT_MENU";

        /**
         * 定位更新服务
         */
        public static final String TAG_LOCATION_UPDATE = "TAG_LOCATION_UPDATE";

        /**
         * 更新头像
         */
        public static final String TAG_UPDATE_USER_LOGO = "TAG_UPDATE_USER_LOGO";

        /**
         * 支付状态通知
         */
        public static final String TAG_TO_PAY_STATUS_EVENT = "TAG_TO_PAY_STATUS_EVENT";

        /**
         * 改变用户认证状态
         */
        public static final String TAG_CHANGE_USER_AUTH_STATUS = "TAG_CHANGE_USER_AUTH_STATUS";

    }


    /**
     * 本地通知Action指令
     */
    public interface localAction{

        /**
         * 用户银行卡完善通知
         */
        public static final String TAG_LOCAL_PERFECT_USER_BANK_CARD_NOTICE = "1000";

        /**
         * 广告通知
         */
        public static final String TAG_LOCAL_ADV_NOTICE = "1001";
    }

    /**
     * weex自定义模块
     */
    public interface wxModel{

        /**
         * 自定义事件
         */
        public static final String EVENT_MODEL = "event";

        /**
         * 自定义弹窗
         */
        public static final String REPLACE_MODEL = "modal";

        /**
         * 推送通讯
         */
        public static final String PUSH_MODEL = "push";

    }


    /**
     * wx自定义组件
     */
    public interface wxComponent{
        /**
         * 自定义评分组件
         */
        public static final String STAR_VIEW = "star-view";
    }


    /**
     * wx参数名称
     */
    public interface name{
        /**
         * 应用组
         */
        public static final String APP_GROUP = "appGroup";

        /**
         * 参数
         */
        public static final String PARAMS = "params";

    }


}
