/*
 * Sends a login-password change for ModifyPasswordActivity through UserModel, with a loading
 * dialog around the request. Success is reported through the activity's onLogoutSuccess, and
 * failure as a toast of the server message.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.ModifyPasswordActivity;
import com.dorravo.merchant.view.model.UserModel;

import java.util.Map;

public class ModifyPasswordPresenter extends BasePresenter {

    private final ModifyPasswordActivity mView;
    private final UserModel userModel;

    public ModifyPasswordPresenter(ModifyPasswordActivity view) {
        mView = view;
        userModel = new UserModel();
    }

    /**
     * The activity's map is sent unchanged. The dialog is shown before the call and again in the
     * start hook, and the finish hook dismisses it.
     */
    public void editLoginPassword(Map<String, String> map) {
        mView.showDialog();

        userModel.editLoginPassword(map, new ResponseCallback<BaseDataSimple>() {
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
                    mView.onLogoutSuccess();
                } else {
                    mView.showToast(baseDataSimple.getMessage());
                }
            }
        });
    }

}
