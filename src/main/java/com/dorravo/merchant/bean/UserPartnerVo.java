package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A partner of the shop: who, how many people invited, until when, and the service points.
 */
public class UserPartnerVo implements Serializable {
    private int userId;
    private String avatar;
    private String displayName;
    private String phone;
    private int count;
    private String updateDate;
    private String endDate;
    // Never null unless the server sends null: disbanding walks it without a check.
    private List<UserPartnerAddressVo> shopAddressList = new ArrayList<>();

    public int getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhone() {
        return phone;
    }

    public int getCount() {
        return count;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public List<UserPartnerAddressVo> getShopAddressList() {
        return shopAddressList;
    }
}
