/*
 * Holds one service line of an order, read-only: there are no setters, so every value comes from
 * the parsed response.
 */
package com.dorravo.merchant.bean;

import java.io.Serializable;

/**
 * One service line of an order. normId 0 means no spec was chosen.
 */
public class ServiceOrderGood implements Serializable {
    private String serviceImage;
    private String serviceName;
    private int serviceCount;
    /**
     * An int, so an absent value reads as 0, which is the same as no chosen spec.
     */
    private int normId;
    private String normName;
    private double price;

    public String getServiceImage() {
        return serviceImage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public int getServiceCount() {
        return serviceCount;
    }

    public int getNormId() {
        return normId;
    }

    public String getNormName() {
        return normName;
    }

    public double getPrice() {
        return price;
    }
}
