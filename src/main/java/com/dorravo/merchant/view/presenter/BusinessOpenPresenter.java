/*
 * Validates the shop-opening form on BusinessOpenActivity and, only if every check passes, submits
 * the shop name and category through MerchantModel. The checks run in order: a non-empty name, a
 * name length of 2 to 8, a selected category id, and agreement to the merchant protocol. Only the
 * first failing check is shown as a toast.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessOpenActivity;
import com.dorravo.merchant.view.model.MerchantModel;

public class BusinessOpenPresenter  extends BasePresenter {
    private final BusinessOpenActivity mView;
    private final MerchantModel merchantModel;

    public BusinessOpenPresenter(BusinessOpenActivity activity) {
        this.mView = activity;
        this.merchantModel = new MerchantModel();
    }

    public void saveStoreNameAndClassify() {
        if (TextUtils.isEmpty(mView.binding.merchantName.getText())) {
            mView.showToast("请输入店铺名称");
            return;
        }

        // length() counts UTF-16 chars, so the range is inclusive of both ends. For example, a
        // 1-character name or a 9-character name is rejected, while 2 through 8 pass.
        if (mView.binding.merchantName.getText().length() < 2 || mView.binding.merchantName.getText().length() > 8) {
            mView.showToast("店铺名称2-8个字符");
            return;
        }

        // classifyId is a field the activity sets once a category is chosen. Empty or null both
        // count as not selected.
        if (TextUtils.isEmpty(mView.classifyId)) {
            mView.showToast("请选择店铺分类");
            return;
        }

        if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《示例应用平台商户合作协议》？");
            return;
        }

        merchantModel.shopApiShopOpenShop(mView.binding.merchantName.getText().toString(), mView.classifyId, new ResponseCallback<BaseData<Boolean>>() {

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
            public void onResponse(BaseData<Boolean> booleanBaseData) {

                // Success needs both the envelope flag and a true payload. A successful reply
                // carrying false still falls through to the message toast.
                if (booleanBaseData.isSuccess() && booleanBaseData.getData()) {
                    mView.onShopOpenSuccess();
                }else {
                    mView.showToast(booleanBaseData.getMessage());
                }
            }
        });
    }
}
