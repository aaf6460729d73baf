/*
 * Requests one page of the merchant's income records for a time range and passes the list to
 * StoreMoneyIncomeRecordRecordFragment, which handles its own paging.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.StoreMoneyIncomeRecordRecordFragment;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;

public class StoreMoneyIncomeRecordPresenter extends BasePresenter {
    private final StoreMoneyIncomeRecordRecordFragment mView;
    private final MerchantModel merchantModel;

    public StoreMoneyIncomeRecordPresenter(StoreMoneyIncomeRecordRecordFragment view) {
        mView = view;
        merchantModel = new MerchantModel();
    }

    public void selectMerchantIncome(int pageNum, int pageSize, String startTime, String endTime) {
        // The model takes the time range first and then page number and size, unlike this method's
        // parameter order; the trailing 1 is a fixed argument.
        merchantModel.selectMerchantIncome(startTime, endTime, pageNum, pageSize, 1, new ResponseCallback<BaseData<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void finish() {
                super.finish();
                // Only finish() is overridden, so this presenter never shows a dialog itself,
                // though it dismisses one on every outcome.
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiShopAccountEnsureData>> data) {
                // The raw list, possibly null, is passed on without checking success.
                mView.onGetMerchantIncomeSuccess(data.getData());
            }
        });
    }

}
