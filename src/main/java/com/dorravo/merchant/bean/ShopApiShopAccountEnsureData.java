package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A money record of the shop: a deposit to pay (type 3 or 4; status 1 paid), an income or a
 * withdrawal.
 */
public class ShopApiShopAccountEnsureData implements Serializable {
    private int type;
    private int status;
    private String remark;
    private double money;
    private String createDate;
    private String payDate;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPayDate() {
        return payDate;
    }
}
