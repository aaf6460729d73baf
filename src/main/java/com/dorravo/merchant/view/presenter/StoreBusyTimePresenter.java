/*
 * Loads and saves the store's busy-time settings for StoreBusyTimeActivity through MerchantModel.
 * Both requests run under a loading dialog. Loading hands the list back to the activity, and a
 * successful save closes the screen.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiShopShopSettingListData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreBusyTimeActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;

public class StoreBusyTimePresenter {
    private final StoreBusyTimeActivity mView;
    private final MerchantModel merchantModel;

    public StoreBusyTimePresenter(StoreBusyTimeActivity view) {
        mView = view;
        merchantModel = new MerchantModel();
    }

    public void shopApiShopSettings(String date, List<String> times) {
        // date and times are passed to the model as given; the format is not checked here.
        merchantModel.shopApiShopSettings(date, times, new ResponseCallback<BaseData<Boolean>>() {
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
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.showToast("保存成功");
                    // Closing the activity on success ends the editing flow; on failure the screen
                    // stays open with the server message.
                    mView.finish();
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    public void shopApiShopShopSettingList() {
        merchantModel.shopApiShopShopSettingList(new ResponseCallback<BaseData<List<ShopApiShopShopSettingListData>>>() {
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
            public void onResponse(BaseData<List<ShopApiShopShopSettingListData>> data) {
                // The list is handed over unchecked, so the activity must handle null.
                mView.onShopApiShopShopSettingListEvent(data.getData());
            }
        });
    }
}
