package com.evdavio.baselibrary.bean;

import java.io.Serializable;

/**
 * The server's answer envelope without a payload: {"code":10200,"message":"..."}. BaseData adds
 * the data field. Gson fills the fields, so there is no constructor taking them.
 */
public class BaseDataSimple implements Serializable {

    /**
     * The only code that means the request did what was asked.
     */
    private static final int CODE_SUCCESS = 10200;

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
