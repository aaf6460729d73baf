package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A completed order in a technician's transaction record, with the order amount and the
 * technician's share (rateMoney).
 */
public class CompleteService implements Serializable {
    private String orderSn;
    private String serviceDate;
    private double money;
    private double rateMoney;

    public String getOrderSn() {
        return orderSn;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public double getMoney() {
        return money;
    }

    public double getRateMoney() {
        return rateMoney;
    }
}
