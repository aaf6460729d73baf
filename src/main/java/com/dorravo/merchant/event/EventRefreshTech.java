/*
 * Empty marker event posted by JMessageService for shop_work_join and shop_work_out messages.
 */
package com.dorravo.merchant.event;

public class EventRefreshTech {
}
