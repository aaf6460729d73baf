/*
 * Callbacks through which a store view receives shop info, an uploaded image key paired with an
 * int type, the shop info after an image save, and the account ensure records.
 */
package com.dorravo.merchant.view.fragment.iview;

import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.bean.ShopApiShopInfoData;

import java.util.List;

public interface IMainStoreView {
    void onGetMerchantInfoSuccess(ShopApiShopInfoData obj);

    void onImageUploadSuccess(String key, int type);

    void onMerchantImageSaveSuccess(ShopApiShopInfoData shopInfo);

    void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> shopAccountEnsures);

}
