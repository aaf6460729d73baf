/*
 * Loads the merchant's service-area addresses and deletes a city address, both through
 * MerchantModel, for BusinessAreaActivity. The load shows no dialog and forwards the data without
 * checking success. The delete keeps a dialog open while it runs and, on success, notifies the
 * default EventBus. The activity stays open after a delete, unlike the add-point screen.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessAreaActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BusinessAreaPresenter extends BasePresenter {

    private final BusinessAreaActivity mView;
    private final MerchantModel merchantModel;

    public BusinessAreaPresenter(BusinessAreaActivity activity) {
        this.mView = activity;
        this.merchantModel = new MerchantModel();
    }

    /**
     * No start() or finish() override, so no dialog is shown or dismissed for this load. getData()
     * goes to the activity whatever isSuccess() reports.
     */
    public void selectMerchantServiceArea( ) {
        merchantModel.selectMerchantServiceArea(new ResponseCallback<BaseData<List<ShopApiShopAddressData>>>() {
            @Override
            public void onResponse(BaseData<List<ShopApiShopAddressData>> listBaseData) {
                mView.onGetMerchantServiceAreaSuccess(listBaseData.getData());
            }
        });
    }

    /**
     * This calls deleteCityAddress on the model, not deleteAddress. The params map is forwarded
     * untouched.
     */
    public void deleteAddress(Map<String, Object> params){
        merchantModel.deleteCityAddress(params, new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple baseDataSimple) {

                if(baseDataSimple.isSuccess()){
                    mView.showToast("删除成功");
                    // Both the refresh-business-point constant and a new GetShopInfoEvent are
                    // posted, in that order.
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_BUSINESS_POINT);
                    EventBus.getDefault().post(new GetShopInfoEvent());
                }else {
                    // TextUtils.isEmpty covers both null and "", so either one falls back to the
                    // fixed failure text.
                    mView.showToast(TextUtils.isEmpty(baseDataSimple.getMessage()) ? "删除失败": baseDataSimple.getMessage());
                }
            }
        });
    }
}
