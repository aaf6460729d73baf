/*
 * String constants used as event payloads. JMessageService posts EVENT_REFRESH_SERVICE_ORDER
 * itself as the EventBus event, so subscribers to these names receive a String and must compare
 * its value.
 */
package com.dorravo.merchant.event;

public class EventName {
    /**
     * 刷新服务订单消息
     */
    public static final String EVENT_REFRESH_SERVICE_ORDER = "event_refresh_service_order";

    public static final String EVENT_NAME_FINISH_STORE_VERIFY = "event_name_finish_store_verify";

    /**
     * 刷新服务列表
     */
    public static final String EVENT_NAME_REFRESH_SERVICE_LIST = "event_name_refresh_service_list";

    public static final String EVENT_NAME_REFRESH_PARTNER = "event_name_refresh_partner";

    public static final String EVENT_NAME_REFRESH_BUSINESS_POINT = "event_name_refresh_business_point";

    public static final String EVENT_NAME_SYSTEM_TIMER_DOWN = "event_name_system_timer_down";
}
