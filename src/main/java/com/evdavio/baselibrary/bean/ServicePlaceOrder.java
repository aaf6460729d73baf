/*
 * Serializable order holder for a service: an int flag marking whether it is a package, the
 * package count, and the chosen ServiceAndSku, with plain getters and setters.
 */
package com.evdavio.baselibrary.bean;

import java.io.Serializable;

public class ServicePlaceOrder implements Serializable {
    private int isSetmeal;  // 是否套餐
    private int mealCount; // 套餐数量
    private ServiceAndSku sku;

    public int getIsSetmeal() {
        return isSetmeal;
    }

    public void setIsSetmeal(int isSetmeal) {
        this.isSetmeal = isSetmeal;
    }

    public int getMealCount() {
        return mealCount;
    }

    public void setMealCount(int mealCount) {
        this.mealCount = mealCount;
    }

    public ServiceAndSku getSku() {
        return sku;
    }

    public void setSku(ServiceAndSku sku) {
        this.sku = sku;
    }
}
