/*
 * Fetches the logged-in merchant's service areas for TechPickAreaActivity. The merchant id from
 * UserUtils is sent as a string shopId parameter to selectPassAddress, and the returned address
 * list goes straight to onGetMerchantServiceAreaSuccess.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.TechPickAreaActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechPickAreaPresenter extends BasePresenter {
    private final MerchantModel merchantModel;
    private final TechPickAreaActivity mView;

    public TechPickAreaPresenter(TechPickAreaActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    /**
     * 获取商家服务区域
     */
    public void selectMerchantServiceArea() {
        // No loading dialog and no success check: the list, whether null, empty or full, reaches
        // the activity unchanged.
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectPassAddress(params, new ResponseCallback<BaseData<List<ShopApiShopAddressData>>>() {
            @Override
            public void onResponse(BaseData<List<ShopApiShopAddressData>> data) {
                mView.onGetMerchantServiceAreaSuccess(data.getData());
            }
        });
    }
}
