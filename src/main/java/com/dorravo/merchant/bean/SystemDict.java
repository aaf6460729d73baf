package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * A dictionary entry; for the withdrawal config (type 3) remark is the day of the month on
 * which income can be withdrawn.
 */
public class SystemDict implements Serializable {
    private int type;
    private String remark;

    public int getType() {
        return type;
    }

    public String getRemark() {
        return remark;
    }
}
