/*
 * Loads one page of withdraw records for a time range through MerchantModel.selectMerchantIncome
 * and hands the list to StoreMoneyWithdrawRecordRecordFragment. The fragment's dialog is closed
 * when the request ends.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.StoreMoneyWithdrawRecordRecordFragment;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;

public class StoreMoneyWithdrawRecordPresenter extends BasePresenter {

    private final StoreMoneyWithdrawRecordRecordFragment mView;
    private final MerchantModel merchantModel;

    public StoreMoneyWithdrawRecordPresenter(StoreMoneyWithdrawRecordRecordFragment view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    public void selectMerchantWithdraw(int page,int pageSize,String startTime,String endTime){
        // The arguments reach the model reordered, time range first and then paging, with a fixed
        // 2 as the fifth argument. The list is forwarded without an isSuccess check.
        merchantModel.selectMerchantIncome(startTime, endTime, page, pageSize, 2, new ResponseCallback<BaseData<List<ShopApiShopAccountEnsureData>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiShopAccountEnsureData>> data) {
                mView.onGetMerchantWithdrawSuccess(data.getData());
            }
        });
    }
}
