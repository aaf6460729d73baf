package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * The push on/off dictionary entry; remark is a JSON object body without its braces, e.g.
 * "android":1.
 */
public class VerifyStatusData implements Serializable {
    private String remark;

    public String getRemark() {
        return remark;
    }
}
