package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A technician or a saler of the shop (both come from the work user endpoints).
 *
 * status 1 on line, 2 paused; type 1 the shop's own technician, otherwise part-time. percent is
 * the number of comments and favorablePercent the number of good ones. rate is the commission
 * rate as the server formats it.
 */
public class Tech implements Serializable {
    private int id;
    private int shopId;
    private String avatar;
    private String userName;
    private String phone;
    private String idNumber;
    private int auditStatus;
    private int status;
    private int type;
    private String rate;
    private String startDate;
    private String endDate;
    private String loginDate;
    private String healthImage;
    private String jobImage;
    private String skillTags;
    private float score;
    private int percent;
    private int favorablePercent;
    private int workOrderCount;
    private int customCount;
    private double totalBalance;
    private List<Services> servicesList;
    private List<Address> addressList;
    // Never null unless the server sends null: the time line view measures it without a check.
    private List<Time> timeList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public int getShopId() {
        return shopId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public String getRate() {
        return rate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getLoginDate() {
        return loginDate;
    }

    public String getHealthImage() {
        return healthImage;
    }

    public String getJobImage() {
        return jobImage;
    }

    public String getSkillTags() {
        return skillTags;
    }

    public float getScore() {
        return score;
    }

    public int getPercent() {
        return percent;
    }

    public int getFavorablePercent() {
        return favorablePercent;
    }

    public int getWorkOrderCount() {
        return workOrderCount;
    }

    public int getCustomCount() {
        return customCount;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public List<Services> getServicesList() {
        return servicesList;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    public List<Time> getTimeList() {
        return timeList;
    }

    /**
     * A service the technician offers.
     */
    public static class Services implements Serializable {
        private Integer serviceId;

        public Integer getServiceId() {
            return serviceId;
        }
    }

    /**
     * A service point the technician works at.
     */
    public static class Address implements Serializable {
        private Integer shopAddressId;

        public Integer getShopAddressId() {
            return shopAddressId;
        }
    }

    /**
     * A half-hour slot of the technician's day: 1 busy, 2 booked, anything else free.
     */
    public static class Time implements Serializable {
        private int status;

        public int getStatus() {
            return status;
        }
    }
}
