/*
 * Carries one order to the list and detail screens. Most fields get their values only when the
 * response is parsed, since the class has no constructor and has setters only for status and the
 * technician fields. The screens change an order only through those setters.
 */
package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A customer order as the order list and the order detail show it.
 *
 * status: -1/-2/-3 cancelled by merchant/system/user, 1 pending, 2 in progress, 3 complete.
 * orderModel: 1 user picks the technician, 2 merchant assigns, 3 technicians grab.
 * workOrderStatus is null until a technician is on the order. The work* fields describe the
 * technician; the screens overwrite them locally when one is picked or removed before accepting.
 * isAddPrice tells whether the customer was asked for an extra charge (addPrice).
 */
public class Order implements Serializable {
    private long id;
    private String orderSn;
    /**
     * Holds one of the status codes listed above; setStatus changes only this in-memory object.
     */
    private int status;
    private int orderModel;
    private double money;
    private String createDate;
    private String startDate;
    private String endDate;
    private String acceptDate;
    /**
     * Kept as a string like the other dates; this class does no date parsing.
     */
    private String expriceTime;
    private String contactName;
    private String contactPhone;
    private String contactAddress;
    /**
     * Plain doubles, so coordinates that are never assigned read as 0.0 rather than null.
     */
    private double lat;
    private double lng;
    private String userRemark;
    private String images;
    private String refuseReason;
    private int mealId;
    private int mealNum;
    private int mealTotal;
    private long commentId;
    private float orderScore;
    // Never null unless the server sends null: the list adapter adds it without a check.
    private List<ServiceOrderGood> userOrderItemList = new ArrayList<>();
    /**
     * Stays 0 until a value is set; the screens set it together with the other work fields when a
     * technician is picked or removed.
     */
    private int workUserId;
    private String workAvatar;
    private String workName;
    private String workTags;
    private float workScore;
    private int workCommentCount;
    private float workGoodCommentRate;
    /**
     * An Integer, unlike the other status fields, so null (no technician yet) stays distinct from
     * every number.
     */
    private Integer workOrderStatus;
    /**
     * Read through isAddPrice(); addPrice, addPriceRemark, addPriceImages and addPriceStatus hold
     * the details of that extra charge.
     */
    private boolean isAddPrice;
    private double addPrice;
    private String addPriceRemark;
    private String addPriceImages;
    private int addPriceStatus;

    public long getId() {
        return id;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only this in-memory object.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public double getMoney() {
        return money;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public String getExpriceTime() {
        return expriceTime;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getImages() {
        return images;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getMealId() {
        return mealId;
    }

    public int getMealNum() {
        return mealNum;
    }

    public int getMealTotal() {
        return mealTotal;
    }

    public long getCommentId() {
        return commentId;
    }

    public float getOrderScore() {
        return orderScore;
    }

    public List<ServiceOrderGood> getUserOrderItemList() {
        return userOrderItemList;
    }

    public int getWorkUserId() {
        return workUserId;
    }

    /**
     * Call it together with the other work setters, or the order shows fields from two different
     * technicians.
     */
    public void setWorkUserId(int workUserId) {
        this.workUserId = workUserId;
    }

    public String getWorkAvatar() {
        return workAvatar;
    }

    public void setWorkAvatar(String workAvatar) {
        this.workAvatar = workAvatar;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkTags() {
        return workTags;
    }

    public void setWorkTags(String workTags) {
        this.workTags = workTags;
    }

    public float getWorkScore() {
        return workScore;
    }

    public void setWorkScore(float workScore) {
        this.workScore = workScore;
    }

    public int getWorkCommentCount() {
        return workCommentCount;
    }

    public void setWorkCommentCount(int workCommentCount) {
        this.workCommentCount = workCommentCount;
    }

    public float getWorkGoodCommentRate() {
        return workGoodCommentRate;
    }

    public void setWorkGoodCommentRate(float workGoodCommentRate) {
        this.workGoodCommentRate = workGoodCommentRate;
    }

    /**
     * Returns null until a technician is on the order, so a caller must check for null before
     * unboxing it to an int.
     */
    public Integer getWorkOrderStatus() {
        return workOrderStatus;
    }

    public boolean isAddPrice() {
        return isAddPrice;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public String getAddPriceRemark() {
        return addPriceRemark;
    }

    public String getAddPriceImages() {
        return addPriceImages;
    }

    public int getAddPriceStatus() {
        return addPriceStatus;
    }
}
