/*
 * Carries one announcement's title, body and creation date as read-only strings, each null until
 * filled in; no method here changes them.
 */
package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A platform announcement.
 */
public class ShopApiNoticePageData implements Serializable {
    private String title;
    private String content;
    private String createDate;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }
}
