package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A technician's totals for a period: order amount, his share and the number of orders.
 */
public class TechOrderStatistics implements Serializable {
    private double orderMoney;
    private double orderRateMoney;
    private int count;

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getOrderRateMoney() {
        return orderRateMoney;
    }

    public int getCount() {
        return count;
    }
}
