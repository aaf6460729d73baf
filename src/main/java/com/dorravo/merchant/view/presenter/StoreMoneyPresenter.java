/*
 * Loads the shop's balance through MerchantModel and writes it, formatted by
 * StringUtils.moneyFormat, straight into the activity's tvBalance view.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreMoneyActivity;
import com.dorravo.merchant.view.model.MerchantModel;

public class StoreMoneyPresenter {

    private final StoreMoneyActivity mView;
    private final MerchantModel merchantModel;

    public StoreMoneyPresenter(StoreMoneyActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    public void selectBalance(){
        merchantModel.selectBalance(new ResponseCallback<BaseData<Double>>() {
            @Override
            public void onResponse(BaseData<Double> data) {
                // The response is used without an isSuccess check and no dialog is shown or
                // closed, so the label keeps its old text until a response arrives.
                mView.binding.tvBalance.setText(StringUtils.moneyFormat(data.getData()));
            }
        });
    }
}
