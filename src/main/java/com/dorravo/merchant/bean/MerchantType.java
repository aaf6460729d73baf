package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A shop category with its sub-categories; checked is the selection on the category screen.
 */
public class MerchantType implements Serializable {
    private int id;
    private String name;
    private List<MerchantType> childList;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<MerchantType> getChildList() {
        return childList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
