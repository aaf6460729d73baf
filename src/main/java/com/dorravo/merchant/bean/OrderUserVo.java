package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A customer brought in by a saler, with what that customer has ordered.
 */
public class OrderUserVo implements Serializable {
    private String displayName;
    private String phone;
    private double orderMoney;
    private int orderCount;
    private String orderDate;

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
