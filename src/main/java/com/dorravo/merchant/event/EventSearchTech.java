/*
 * Empty marker event with no data; subscribers match it by type alone.
 */
package com.dorravo.merchant.event;

public class EventSearchTech {
}
