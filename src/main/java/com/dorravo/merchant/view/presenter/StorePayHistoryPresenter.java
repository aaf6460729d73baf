/*
 * Fetches the shop's payment history through MerchantModel and passes the list to
 * StorePayHistoryActivity, closing the activity's dialog in finish.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StorePayHistoryActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;

public class StorePayHistoryPresenter extends BasePresenter {

    private final StorePayHistoryActivity mView;
    private final MerchantModel merchantModel;

    public StorePayHistoryPresenter(StorePayHistoryActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    public void selectPayHistory(){
        merchantModel.selectPayHistory(new ResponseCallback<BaseData<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiShopAccountEnsureData>> data) {
                // The payload is forwarded as-is with no isSuccess or null check, so the activity
                // receives a null list if the response carries none.
                mView.onGetAccountEnsureSuccess(data.getData());
            }
        });
    }
}
