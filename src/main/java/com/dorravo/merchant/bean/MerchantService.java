package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A service of the shop (or one the shop can join). id is the platform service id used for the
 * detail screen and the order filter; shopServiceId is the shop's own entry used for sorting
 * and putting on or taking off sale. auditStatus: 0 under review, 1 passed, 2 refused; status:
 * 1 on sale, 0 off sale. checked and join are list state changed on the device.
 */
public class MerchantService implements Serializable {
    private Integer id;
    private Integer shopServiceId;
    private Integer serviceType;
    private String serviceName;
    private String image;
    private List<String> scrollImg;
    private String imageRemark;
    private String serviceDescription;
    private double salePrice;
    private double vipPrice;
    private String unitTypeStr;
    private List<ServiceCharge> serviceChargeList;
    private int auditStatus;
    private String refuseReason;
    private int status;
    private boolean checked;
    private Boolean join;

    public Integer getId() {
        return id;
    }

    public Integer getShopServiceId() {
        return shopServiceId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getImage() {
        return image;
    }

    public List<String> getScrollImg() {
        return scrollImg;
    }

    public String getImageRemark() {
        return imageRemark;
    }

    public String getServiceDescription() {
        return serviceDescription;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public String getUnitTypeStr() {
        return unitTypeStr;
    }

    public List<ServiceCharge> getServiceChargeList() {
        return serviceChargeList;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public Boolean isJoin() {
        return join;
    }

    public void setJoin(Boolean join) {
        this.join = join;
    }

    /**
     * One line of the service's price list: a name and its price.
     */
    public static class ServiceCharge implements Serializable {
        private String name;
        private Double price;

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }
    }
}
