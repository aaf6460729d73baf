/*
 * Loads the merchant's partner list through PartnerModel and passes it to PartnerManagerActivity,
 * with a loading dialog around the request.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.PartnerManagerActivity;
import com.dorravo.merchant.view.model.PartnerModel;

import java.util.List;

public class PartnerManagerPresenter extends BasePresenter {
    private final PartnerManagerActivity mView;
    private final PartnerModel partnerModel;

    public PartnerManagerPresenter(PartnerManagerActivity view) {
        this.mView = view;
        this.partnerModel = new PartnerModel();
    }

    public void selectMerchantPartner() {
        // The dialog is shown here before the request is issued and again in start(). finish()
        // calls dismiss() once.
        mView.showDialog();
        partnerModel.selectMerchantPartner(new ResponseCallback<BaseData<List<UserPartnerVo>>>() {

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
            public void onResponse(BaseData<List<UserPartnerVo>> data) {
                // The list is forwarded as the server returned it, with no success or null check,
                // so the activity must cope with a null list.
                mView.onGetMerchantPartnerSuccess(data.getData());
            }
        });
    }
}
