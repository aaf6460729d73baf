/*
 * Adds or removes a business point through MerchantModel on behalf of BusinessAddPointActivity.
 * All three requests follow the same pattern: a dialog is open while the call runs, the
 * refresh-business-point event is posted on the default EventBus after success, and the activity
 * then closes. They differ in what they post: only deleteAddress also posts a GetShopInfoEvent.
 * They also differ in whether the dialog is raised before the request is sent.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessAddPointActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BusinessAddPointPresenter extends BasePresenter {
    private final BusinessAddPointActivity mView;
    private final MerchantModel merchantModel;

    public BusinessAddPointPresenter(BusinessAddPointActivity view) {
        this.mView = view;
        this.merchantModel = new MerchantModel();
    }

    /**
     * The dialog is raised here, before the model is called, and again in start(). A single
     * dismiss() in finish() is the only close.
     */
    public void addAddress(Map<String, Object> params) {
        mView.showDialog();
        merchantModel.addAddress(params, new ResponseCallback<BaseDataSimple>() {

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
                if (baseDataSimple.isSuccess()) {
                    // The EventName constant itself is posted as the event object, so subscribers
                    // receive it by its type, not by a dedicated event class.
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_BUSINESS_POINT);
                    mView.showToast("新增成功");
                    mView.finish();
                } else {
                    // The failure toast shows the server message unchanged, with no fallback text.
                    mView.showToast(baseDataSimple.getMessage());
                }

            }
        });
    }

    /**
     * Unlike deleteAddressPre, this also posts a GetShopInfoEvent, so shop-info subscribers are
     * told about the removal as well as the point-list subscribers.
     */
    public void deleteAddress(Map<String, String> params) {
        mView.showDialog();

        merchantModel.deleteAddress(params, new ResponseCallback<BaseDataSimple>() {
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
                    EventBus.getDefault().post(new GetShopInfoEvent());
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_BUSINESS_POINT);

                    mView.showToast("删除成功");
                    mView.finish();
                } else {
                    mView.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * No dialog is raised before the call here; it appears only once start() runs.
     */
    public void deleteAddressPre(Map<String, String> params) {

        merchantModel.deleteAddressPre(params, new ResponseCallback<BaseDataSimple>() {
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
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_BUSINESS_POINT);
                    mView.showToast("删除成功");
                    mView.finish();
                } else {
                    mView.showToast(response.getMessage());
                }
            }
        });
    }
}
