/*
 * Groups the push feature's string constants into nested interfaces, whose fields are implicitly
 * public static final. pushType values are matched against a message's pushType, and notifyType
 * supplies the notification tag. eventBus values are the tags events are posted under, and
 * notifyChannel names the Android O notification channel.
 */
package com.dorratec.consignor.push;

/**
 * 消息常量类
 */
public class PushConstant {
    /**
     * 常用静态变量定义
     */
    public interface data {
        String DATA = "data";
        String FLAG = "FLAG";
    }

    /**
     * 接收广播的定义
     */
    public interface filter {
        String PUSH_FILTER = "NotificationReceiver";
    }

    /**
     * 通知类型
     */
    public interface notifyType {
        //系统通知 主要是错误信息
        String NOTIFY_SYSTEM = "NOTIFY_SYSTEM";
        //用户通知
        String NOTIFY_USER = "NOTIFY_USER";
    }

    /**
     * 总线
     */
    public interface eventBus {
        //  获取的结果
        String TAG_PUSH_RESULT_ACTION = "TAG_PUSH_RESULT_ACTION";
        //  推送到消息列表
        String TAG_PUSH_ACTION = "TAG_PUSH_NOTICE";
        //推送公众号的信息
        String TAG_PUSH_WX_ACTION = "TAG_PUSH_WX_ACTION";
        //推送到更新公众号详情页面但是已经存在的公众号push
        String TAG_PUSH_PAGE_WX_ACTION = "TAG_PUSH_PAGE_WX_ACTION";

    }

    /**
     * 推送类型
     */
    public interface pushAction {
    }

    /**
     * 消息推送动作
     */
    public interface pushType {
        //直接显示
        String TAG_POPUP = "1";
        //打开后显示
        String TAG_POPUP_AND_JUMP = "2";
        //不推送消息 只提示到消息列表
        String TAG_NOTICE = "3";
        //默认
        String TAG_DEFAULT = "-1";
    }

    /**
     * 通知栏频道
     */
    public interface notifyChannel {
        /**
         * Changing this id makes the system create a separate channel, while the old one remains
         * with its user settings.
         */
        String TAG_CHANNEL_ID = "channe1";
        String TAG_CHANNEL_NAME = "channe_name1";
    }
}
