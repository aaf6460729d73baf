package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * The platform's customer service phone number.
 */
public class ShopApiCommonsGetCustomerPhoneData implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
