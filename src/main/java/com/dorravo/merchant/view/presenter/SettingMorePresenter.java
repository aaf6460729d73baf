/*
 * Binds a WeChat account to the merchant and deletes the user's account. Each action shows a
 * loading dialog during its request, reports server failures as a toast with the server's message,
 * and hands success back to SettingMoreActivity.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.SettingMoreActivity;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.UserModel;

public class SettingMorePresenter extends BasePresenter {
    private final SettingMoreActivity mView;
    private final MerchantModel merchantModel;
    private final UserModel userModel;

    public SettingMorePresenter(SettingMoreActivity view) {
        mView = view;
        merchantModel = new MerchantModel();
        userModel = new UserModel();
    }

    public void bindWechat(String wxCode) {
        // wxCode is passed through unchanged; on success the activity decides what to display.
        merchantModel.bindWechat(wxCode, new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple data) {
                if (data.isSuccess()) {
                    mView.onBindWechatSuccess();
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    public void destroyAccount() {
        // The dialog is shown here before the request and again in start(), while finish()
        // dismisses once.
        mView.showDialog();
        userModel.destroyAccount(new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple data) {
                if (data.isSuccess()) {
                    // The toast is shown before onLogoutSuccess so it appears before the activity
                    // acts on the logout.
                    mView.showToast("注销成功");
                    mView.onLogoutSuccess();
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
