package com.dorravo.merchant.event;

import com.dorravo.merchant.bean.ShopApiShopInfoData;

/**
 * Carries freshly loaded shop info to the screens that show it, such as the shop settings.
 */
public class ShopApiShopInfoSettingsEvent {

    private ShopApiShopInfoData data;

    public ShopApiShopInfoData getData() {
        return data;
    }

    public void setData(ShopApiShopInfoData data) {
        this.data = data;
    }
}
