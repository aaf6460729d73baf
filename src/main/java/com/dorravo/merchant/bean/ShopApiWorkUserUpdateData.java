package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the technician update. id, shopId and rate are always set; type and the two lists
 * only when that is what changes, and Gson leaves the unset (null) ones out of the JSON.
 */
public class ShopApiWorkUserUpdateData implements Serializable {
    private int id;
    private int shopId;
    private String rate;
    private Integer type;
    private List<Service> serviceList;
    private List<ShopAddress> shopAddressList;

    public void setId(int id) {
        this.id = id;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setServiceList(List<Service> serviceList) {
        this.serviceList = serviceList;
    }

    public void setShopAddressList(List<ShopAddress> shopAddressList) {
        this.shopAddressList = shopAddressList;
    }

    /**
     * A service picked for the technician, sent as {"serviceId","serviceType"}.
     */
    public static class Service implements Serializable {
        private Integer serviceId;
        private Integer serviceType;

        public Service(Integer serviceId, Integer serviceType) {
            this.serviceId = serviceId;
            this.serviceType = serviceType;
        }
    }

    /**
     * A service point picked for the technician, sent as {"shopAddressId","city"}.
     */
    public static class ShopAddress implements Serializable {
        private Integer shopAddressId;
        private String city;

        public ShopAddress(Integer shopAddressId, String city) {
            this.shopAddressId = shopAddressId;
            this.city = city;
        }
    }
}
