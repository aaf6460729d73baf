/*
 * Asks MerchantModel to create a pay order for the shop account and reports the result to
 * StoreMoneyPayActivity, with the activity's progress dialog shown while the request runs. A
 * successful response passes the order data to the activity; any other response shows the server's
 * message as a toast.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAccountCreterPayOrderData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreMoneyPayActivity;
import com.dorravo.merchant.view.model.MerchantModel;

public class StoreMoneyPayPresenter {

    private final StoreMoneyPayActivity mView;
    private final MerchantModel merchantModel;

    public StoreMoneyPayPresenter(StoreMoneyPayActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    /**
     * payType and type go to the model unchanged. The dialog shown in start is closed in
     * finish, once the request ends.
     */
    public void createShopAccountCreterPayOrder(int payType, int type){
        merchantModel.shopApiShopAccountCreterPayOrder(payType, type, new ResponseCallback<BaseData<ShopApiShopAccountCreterPayOrderData>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<ShopApiShopAccountCreterPayOrderData> data) {
                // Only isSuccess decides the branch: the order data is passed on without a null
                // check, and a failed response never reaches onShopAccountCreatePayOrderSuccess.
                if(data.isSuccess()){
                    mView.onShopAccountCreatePayOrderSuccess(data.getData());
                }else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
