package com.dorravo.merchant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of the service sort request: the shop and every service with its 1-based position.
 */
public class ServiceSortParams implements Serializable {
    private int shopId;
    private List<ServiceSort> sortList;

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setSortList(List<ServiceSort> sortList) {
        this.sortList = sortList;
    }

    /**
     * One service (by shopServiceId) and its position.
     */
    public static class ServiceSort implements Serializable {
        private Integer id;
        private int sort;

        public void setId(Integer id) {
            this.id = id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }
}
