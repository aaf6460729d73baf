package com.dorravo.merchant.event;

/**
 * The authorization code of a WeChat login response, posted to bind the account to WeChat.
 */
public class EventWechatRespResult {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
