package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A saler's income page: totals (order amount, income, order count) and one page of records.
 */
public class OrderDataVo implements Serializable {
    private double orderMoney;
    private double money;
    private int orderCount;
    private List<WorkBalance> list;

    public double getOrderMoney() {
        return orderMoney;
    }

    public double getMoney() {
        return money;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public List<WorkBalance> getList() {
        return list;
    }
}
