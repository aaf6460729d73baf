package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop's service points of one city.
 */
public class ShopApiShopAddressData implements Serializable {
    private String city;
    // Never null unless the server sends null: several screens read it without a check.
    private List<Address> addressList = new ArrayList<>();

    public String getCity() {
        return city;
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    /**
     * A service point. serviceRange is in metres; status 0 under review, 1 approved, 2 refused
     * (remark holds the reason). partnerUserId is the partner the point is bound to, 0 for none.
     * checked is the selection on the picking screens.
     */
    public static class Address implements Serializable {
        private int id;
        private int shopId;
        private String province;
        private String city;
        private String district;
        private String detail;
        private double lat;
        private double lng;
        private int serviceRange;
        private int status;
        private String remark;
        private int partnerUserId;
        private boolean checked;

        public int getId() {
            return id;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public int getServiceRange() {
            return serviceRange;
        }

        public void setServiceRange(int serviceRange) {
            this.serviceRange = serviceRange;
        }

        public int getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public int getPartnerUserId() {
            return partnerUserId;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
