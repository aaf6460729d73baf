/*
 * Empty marker event posted by JMessageService on a shop_auth_success message.
 */
package com.dorravo.merchant.event;

public class GetShopInfoEvent {

}
