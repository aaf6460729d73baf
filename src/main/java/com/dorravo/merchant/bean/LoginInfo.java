package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * The merchant session handed out by login and registration. status -2 means no shop opened
 * yet, -3 means the identity still has to be saved.
 */
public class LoginInfo implements Serializable {
    private int id;
    private String token;
    private int status;
    private String inviteCode;
    private String shopAvatar;
    private String phone;
    private String shopName;
    private String shopTypes;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getStatus() {
        return status;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopTypes() {
        return shopTypes;
    }
}
