/*
 * Holds the shop's profile, verification outcome, set-up progress, statistics, order settings and
 * service contact as plain fields, with the verification submission nested in ShopAuthentication.
 * Values the client only reads, such as status, counts and rates, have getters alone. The editable
 * profile, opening hours, order timing and service contact also have setters. No method holds
 * logic: each accessor reads or writes one field, so an object is only as complete as the data it
 * was filled from.
 */
package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * Everything the shop tab and the shop settings show. The whole object is sent back to save
 * changes, so every field here goes to the server as it came, plus what the screens set.
 *
 * status: verification 0 pending, 1 passed, 2 refused (refuseReason). serviceStatus, workStatus
 * and shopStatus are 1 when that set-up step is done. timeUnit 1 days, 2 hours; orderMode 1 user
 * picks, 2 merchant assigns, 3 technicians grab.
 */
public class ShopApiShopInfoData implements Serializable {
    /**
     * Defaults to 0 when never set, the same number as pending, so an unset status and a real
     * pending one read alike.
     */
    private int status;
    private String statusInfo;
    private String refuseReason;
    private String shopName;
    private String shopAvatar;
    private String shopImage;
    private String shopDescription;
    /**
     * startTime and endTime are plain strings, so any comparison or check of the hours has to
     * parse them first.
     */
    private String startTime;
    private String endTime;
    private int likeCount;
    /**
     * score is a number, while the three rates below are strings, so only score can go into
     * arithmetic without parsing.
     */
    private double score;
    /**
     * Stored on its own: nothing in this class derives allComplete from serviceStatus, workStatus
     * and shopStatus.
     */
    private boolean allComplete;
    private int serviceStatus;
    private int workStatus;
    private int shopStatus;
    /**
     * Two separate counts; a ratio of successCount to count has to guard against count being 0.
     */
    private int count;
    private int successCount;
    /**
     * The rates stay in whatever text form they were received; nothing here parses or formats
     * them.
     */
    private String goodRate;
    private String continueRate;
    private String refundRate;
    private String printerSn;
    private String openId;
    private String publicOpenId;
    /**
     * Boxed Integers, so an unset value stays null rather than 0; unboxing a null one into an int
     * throws NullPointerException.
     */
    private Integer timeNum;
    private Integer timeUnit;
    private Integer orderMode;
    private String coverCities;
    private String serviceName;
    private String servicePhone;
    private String serviceAvatar;
    /**
     * Null unless filled in; ShopAuthentication must stay Serializable, or serializing this object
     * with a non-null value throws NotSerializableException.
     */
    private ShopAuthentication shopAuthentication;

    public int getStatus() {
        return status;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getShopName() {
        return shopName;
    }

    /**
     * Setters exist only for the fields a screen can edit; the other fields have no setter in this
     * class.
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopDescription() {
        return shopDescription;
    }

    public void setShopDescription(String shopDescription) {
        this.shopDescription = shopDescription;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public double getScore() {
        return score;
    }

    public boolean isAllComplete() {
        return allComplete;
    }

    public int getServiceStatus() {
        return serviceStatus;
    }

    public int getWorkStatus() {
        return workStatus;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public int getCount() {
        return count;
    }

    public int getSuccessCount() {
        return successCount;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public String getContinueRate() {
        return continueRate;
    }

    public String getRefundRate() {
        return refundRate;
    }

    public String getPrinterSn() {
        return printerSn;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPublicOpenId() {
        return publicOpenId;
    }

    public Integer getTimeNum() {
        return timeNum;
    }

    /**
     * Accepts null, which clears the value; the same holds for setTimeUnit and setOrderMode.
     */
    public void setTimeNum(Integer timeNum) {
        this.timeNum = timeNum;
    }

    public Integer getTimeUnit() {
        return timeUnit;
    }

    public void setTimeUnit(Integer timeUnit) {
        this.timeUnit = timeUnit;
    }

    public Integer getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(Integer orderMode) {
        this.orderMode = orderMode;
    }

    public String getCoverCities() {
        return coverCities;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getServiceAvatar() {
        return serviceAvatar;
    }

    public void setServiceAvatar(String serviceAvatar) {
        this.serviceAvatar = serviceAvatar;
    }

    /**
     * May return null when no submission was set, so check it before reading its fields.
     */
    public ShopAuthentication getShopAuthentication() {
        return shopAuthentication;
    }

    /**
     * What the shop sent for verification: the company part (licence, other images as a
     * comma-separated list) and the legal person part (name, ID number, both ID card sides).
     */
    public static class ShopAuthentication implements Serializable {
        /**
         * Static nested class, so it holds no reference to the outer object and can be built or
         * serialized on its own; with getters only, each field is null until filled in.
         */
        private String companyName;
        private String creditCode;
        private String licenseImage;
        private String otherImage;
        private String corporateName;
        private String corporateIdcard;
        private String idAImage;
        private String idBImage;

        public String getCompanyName() {
            return companyName;
        }

        public String getCreditCode() {
            return creditCode;
        }

        public String getLicenseImage() {
            return licenseImage;
        }

        public String getOtherImage() {
            return otherImage;
        }

        public String getCorporateName() {
            return corporateName;
        }

        public String getCorporateIdcard() {
            return corporateIdcard;
        }

        public String getIdAImage() {
            return idAImage;
        }

        public String getIdBImage() {
            return idBImage;
        }
    }
}
