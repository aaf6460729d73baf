/*
 * Loads one page of the shop's customers through CustomerModel and passes the list to
 * BusinessCustomerListActivity.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiCustomUserInfoData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessCustomerListActivity;
import com.dorravo.merchant.view.model.CustomerModel;

import java.util.List;

public class BusinessCustomerListPresenter extends BasePresenter {
    private final BusinessCustomerListActivity mView;
    private final CustomerModel customerModel;
    public BusinessCustomerListPresenter(BusinessCustomerListActivity view) {
        this.mView = view;
        this.customerModel = new CustomerModel();
    }

    public void selectCustomer(int pageIndex, int pageSize) {
        // There is no start() override, so no dialog is opened here. finish() still dismisses the
        // activity's dialog, and the data is forwarded without checking isSuccess().
        customerModel.shopApiCustomUserPage(pageIndex, pageSize,null, new ResponseCallback<BaseData<List<ShopApiCustomUserInfoData>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiCustomUserInfoData>> listBaseData) {

                mView.onGetCustomerSuccess(listBaseData.getData());

            }
        });
    }
}
