package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * The JSON extra of a push message; messageType tells what happened (e.g. shop_new_order).
 */
public class NoticeMessageExtra implements Serializable {
    private String messageType;

    public String getMessageType() {
        return messageType;
    }
}
