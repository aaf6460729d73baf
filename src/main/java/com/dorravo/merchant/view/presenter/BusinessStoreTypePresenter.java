/*
 * Fetches the list of merchant store types for the current shop through MerchantModel and gives it
 * to BusinessStoreTypeActivity. The request sends only the shop id taken from UserUtils. A dialog
 * is open while it runs.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.MerchantType;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.BusinessStoreTypeActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessStoreTypePresenter extends BasePresenter {

    private final BusinessStoreTypeActivity mView;
    private final MerchantModel mMerchantModel;

    public BusinessStoreTypePresenter(BusinessStoreTypeActivity activity) {
        this.mView = activity;
        this.mMerchantModel = new MerchantModel();
    }


    public void selectShopType(){
        Map<String, String> params = new HashMap<>();
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // On success the list goes to onGetMerchantTypeSuccess. Otherwise the server message is
        // shown as it is, with no fallback text.
        mMerchantModel.selectMerchantType(params, new ResponseCallback<BaseData<List<MerchantType>>>() {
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
            public void onResponse(BaseData<List<MerchantType>> listBaseData) {
                if (listBaseData.isSuccess()) {
                    mView.onGetMerchantTypeSuccess(listBaseData.getData());
                } else {
                    mView.showToast(listBaseData.getMessage());
                }
            }
        });
    }
}
