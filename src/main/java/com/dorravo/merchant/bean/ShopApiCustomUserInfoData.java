package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A customer of the shop with the number of orders placed.
 */
public class ShopApiCustomUserInfoData implements Serializable {
    private String avatar;
    private String displayName;
    private String phone;
    private int countOrder;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public int getCountOrder() {
        return countOrder;
    }
}
