/*
 * Shared constants for the Weex page module: keys for intent extras and for the options map passed
 * to Weex rendering, relative script paths for demo pages, action codes that
 * IPageUpdate.pageUpdate switches on, and retry limits for failed loads. WexBasePageActivity reads
 * OPEN_URL, wxParams and the user, token, platform and domain keys, and Utils.getTestUrl appends
 * the demoUrl paths to the default domain. MODULE_TYPE_KEY is static but not final, so it is the
 * only value here that can be reassigned.
 */
package com.dorratec.consignor.moudle.wxmoudle;

public class Constant
{

    public static String MODULE_TYPE_KEY = "MODULE_TYPE_KEY";

    /**
     * These top-level values equal those in the action interface below, which is what pageUpdate's
     * switch uses; 5 exists only here, and no case in that switch handles it.
     */
    public static final int ACTION_UPDATE_TITLE = 1;

    public static final int ACTION_SHOW_LOADING = 2;

    public static final int ACTION_HIDE_LOADING = 3;

    public static final int ACTION_RELOAD_PAGE = 4;

    public static final int ACTION_PUBLISH_SUCCEED_NOTIFICATION = 5;

    public interface name
    {
        String WX_URL = "url";

        String WX_USER_ID = "userid";

        String WX_TOKEN = "token";

        String WX_STATUS = "status";

        String WX_NOTIME = "nowTime";

        String WX_SUMMARY = "summary";

        String WX_PLATFORM = "platform";

        String WX_ANDROID = "ANDROID";

        String WX_DATA = "data";

        String WX_CONTENT = "content";

        String WX_SERVER_URL = "weexServerUrl";

        String WX_TITLE = "title";

        String WX_ICO = "ico";

        String WX_ACTION = "action";

        String WX_ACTION_PARAMS = "actionParam";

        String WX_GOODISID = "goodsid";

        String WX_LINKURL = "linkUrl";

        String WX_MODULE_TYPE = "module_type";

        String WX_PUSH = "notificationCome";

        String WX_PUSH_TYPE = "pushType";

        String WX_PAGE_NAME = "WxPageName";

        /**
         * Pipe-separated so it can serve directly as a regex alternation; WexBasePageActivity
         * wraps it in a group after a word-and-dot prefix to pull a file name such as mine.js out
         * of a URL.
         */
        String WX_SUFFIXES = "avi|mpeg|3gp|mp3|mp4|wav|jpeg|gif|jpg|png|apk|exe|pdf|rar|zip|docx|doc|js|html";

        String WX_TRACk = "WX_TRACk";

        String WX_DOMAIN_URL = "domainURL";

        String WX_PARAMS = "wxParams";

        String WX_OPEN_URL = "OPEN_URL";


        String INDEX = "index";

        String ID = "id";

        String NAME = "name";

        String PROVINCE_ID = "provinceId";

        String PROVINCE_NAME = "provinceName";

    }

    /**
     * 页面选择的参数
     */
    public interface demoUrl
    {
        String FRAGMENT_ONE_PATH = "/vue/weex/version-dorratec/huozhu/index/publishStep1.js";

        String FRAGMENT_TWO_PATH = "/vue/weex/version-dorratec/huozhu/index/routeManager.js";

        String FRAGMENT_THREE_PATH = "/vue/weex/version-dorratec/huozhu/index/mine.js";

        String FRAGMENT_FOUR_PATH = "/vue/weex/version-dorratec/huozhu/index/mine.js";
    }

    /**
     * 页面Action
     */
    public interface action
    {
        /**
         * 更新标题
         */
        int ACTION_UPDATE_TITLE = 1;

        /**
         * 显示加载中
         */
        int ACTION_SHOW_LOADING = 2;

        /**
         * 隐藏加载中
         */
        int ACTION_HIDE_LOADING = 3;
        /**
         * 重新加载页面
         */
        int ACTION_RELOAD_PAGE = 4;
    }


    /**
     * The retry counter starts at the default and returns to it after giving up; the max bounds
     * how many automatic reloads happen before the offline view is shown.
     */
    public interface config
    {
        /**
         * wx页面重试默认次数
         */
        int WX_TRY_CONNECT_DEFAULT_VAL = 0;

        /**
         * wx页面重试最大次数
         */
        int WX_TRY_CONNECT_MAX_VAL = 5;

    }

}
