package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A service type; the children are the sub-types (tags) of the same shape.
 */
public class ShopApiShopServiceTypesData implements Serializable {
    private int id;
    private String name;
    // Never null unless the server sends null: the type picker reads it without a check.
    private List<ShopApiShopServiceTypesData> childList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ShopApiShopServiceTypesData> getChildList() {
        return childList;
    }
}
