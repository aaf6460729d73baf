package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * An order in a saler's income record: the order, its amount and the saler's income (value).
 */
public class WorkBalance implements Serializable {
    private String orderNumber;
    private double orderMoney;
    private double value;
    private String orderDate;

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getValue() {
        return value;
    }

    public String getOrderDate() {
        return orderDate;
    }
}
