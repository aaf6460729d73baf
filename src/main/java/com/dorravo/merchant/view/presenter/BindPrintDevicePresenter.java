/*
 * Sends a request to bind a print device through MerchantModel and feeds the reply back to the
 * activity that created this presenter. A progress dialog is shown when the request starts and
 * closed when it finishes. On success, a GetShopInfoEvent is posted on the default EventBus and
 * then the activity closes itself.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BindPrintDeviceActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindPrintDevicePresenter extends BasePresenter {
    private final BindPrintDeviceActivity mView;
    private final MerchantModel merchantModel;

    public BindPrintDevicePresenter(BindPrintDeviceActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    public void addPrintDevice(Map<String, String> params) {
        merchantModel.addPrintDevice(params, new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple response) {
                if (response.isSuccess()) {
                    mView.showToast("添加成功");
                    EventBus.getDefault().post(new GetShopInfoEvent());
                    mView.finish();
                } else {
                    // The fixed hint about the SN number is used only when the server message is
                    // null. An empty message is still shown as it is, unlike
                    // BusinessAreaPresenter, which also treats empty text as missing.
                    mView.showToast(response.getMessage() == null ? "绑定失败，请确认SN编号是否正确" : response.getMessage());
                }
            }
        });
    }

}
