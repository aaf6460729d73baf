package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A service point a partner is bound to; checked is the selection on the manage screen.
 */
public class UserPartnerAddressVo implements Serializable {
    private int id;
    private String detail;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
