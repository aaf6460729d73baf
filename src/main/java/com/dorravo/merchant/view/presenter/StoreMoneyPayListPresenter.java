/*
 * Fetches the shop's account-ensure records through MerchantModel and hands the list to
 * StoreMoneyPayListActivity. The callback only closes the activity's dialog when the request ends.
 * It forwards data.getData() without checking isSuccess, so the activity gets whatever list the
 * response carries, null included.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreMoneyPayListActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;

public class StoreMoneyPayListPresenter extends BasePresenter {

    private final StoreMoneyPayListActivity mView;
    private final MerchantModel merchantModel;

    public StoreMoneyPayListPresenter(StoreMoneyPayListActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    public void selectShopAccountEnsure(){
        merchantModel.shopApiShopAccountEnsure(new ResponseCallback<BaseData<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void finish() {
                super.finish();
                // No dialog is opened here; this only closes one the activity may have shown
                // before calling selectShopAccountEnsure.
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiShopAccountEnsureData>> data) {
                mView.onGetShopAccountEnsureSuccess(data.getData());
            }
        });
    }
}
