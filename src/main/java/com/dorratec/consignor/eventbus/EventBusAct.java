/*
 * Gathers the string keys that label event bus messages, so senders and subscribers refer to one
 * shared constant instead of typing the text.
 */
package com.dorratec.consignor.eventbus;

/**
 * Each constant's value is identical to its own name, so every key is distinct and a receiver can
 * tell actions apart with a plain string equality test. Renaming a constant without changing its
 * value keeps subscribers working, but changing a value breaks any code that compares against the
 * literal text. The class has only public static final fields and no instance members, so it is
 * used without creating an object.
 */
public class EventBusAct {

    /**
     * 事件总线消息-清空发货单页面
     */
    public static final String EVENT_BUS_ACTION_CLEAN_SEND_GOODS_PAGE = "EVENT_BUS_ACTION_CLEAN_SEND_GOODS_PAGE";

    /**
     * 事件总线消息-更新货源推送数量
     */
    public static final String EVENT_BUS_ACTION_UPDATE_WABIL_ORDER_COUNT = "EVENT_BUS_ACTION_UPDATE_WABIL_ORDER_COUNT";

    /**
     * 事件总线消息-在线询价推送通知
     */
    public static final String EVENT_BUS_ACTION_ONLINE_ENQUIRY_NOTICE = "EVENT_BUS_ACTION_ONLINE_ENQUIRY_NOTICE";

    /**
     * 事件总线消息-在货主中心界面，显示各类推送数量和可发货单位名称
     */
    public static final String EVENT_BUS_ACTION_UPDATE_ROUTE_COUNT = "EVENT_BUS_ACTION_UPDATE_ROUTE_COUNT";

    /**
     * 事件总线消息-接收到司机在线询价被选定的推送
     */
    public static final String EVENT_BUS_ACTION_ROUTE_CHECK_NOTICE = "EVENT_BUS_ACTION_ROUTE_CHECK_NOTICE";

    /**
     * 事件总线消息-接收到新的在线询价信息，单条数据  ROUTE_CHECK_ROUTE_LINE_PAGE_NOTICE
     */
    public static final String EVENT_BUS_ACTION_ROUTE_CHECK_ROUTE_LINE_PAGE_NOTICE = "EVENT_BUS_ACTION_ROUTE_CHECK_ROUTE_LINE_PAGE_NOTICE";

    /**
     * 事件总线消息-有司机对货主在线询价进行报价
     */
    public static final String EVENT_BUS_ACTION_UPDATE_ROUTE_DETAIL_NOTICE = "EVENT_BUS_ACTION_UPDATE_ROUTE_DETAIL_NOTICE";

    /**
     * 事件总线消息-切换首页fragment
     */
    public static final String EVENT_BUS_ACTION_SWITCH_FRAGMENT = "EVENT_BUS_ACTION_SWITCH_FRAGMENT";

    /**
     * 事件总线消息-选择货物类型
     */
    public static final String EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION = "EVENT_BUS_ACTION_SELECT_GOODS_TYPE_ACTION";

    /**
     * 事件总线消息-刷新总部线路列表-正在执行
     */
    public static final String EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_GOIND = "EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_GOIND";

    /**
     * 事件总线消息-刷新总部线路列表-已经暂停
     */
    public static final String EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_PAUSE = "EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_PAUSE";

    /**
     * 事件总线消息-刷新总部线路列表-已经关闭
     */
    public static final String EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_CLOSE = "EVENT_BUS_ACTION_REFRESG_LINE_ROUTE_CLOSE";


}
