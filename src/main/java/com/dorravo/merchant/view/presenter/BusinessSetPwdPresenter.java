/*
 * Sets the login password for the current merchant after validating the two password fields and
 * the user-agreement flag on BusinessSetPwdActivity. The request goes through UserModel with the
 * merchant id taken from UserUtils. Success is handed back to the activity; failure shows the
 * server message.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.BusinessSetPwdActivity;
import com.dorravo.merchant.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

public class BusinessSetPwdPresenter extends BasePresenter {

    private final BusinessSetPwdActivity mView;
    private final UserModel mUserModel;

    public BusinessSetPwdPresenter(BusinessSetPwdActivity activity) {
        this.mView = activity;
        this.mUserModel = new UserModel();
    }

    public void setLoginPassword(){

        // The checks run in a fixed order: password, repeat, match, agreement. Each empty field is
        // reported with its own hint text.
        if(TextUtils.isEmpty(mView.binding.etPwd.getText())){
            mView.showToast(mView.binding.etPwd.getHint().toString());
            return;
        }

        if(TextUtils.isEmpty(mView.binding.etRepwd.getText())){
            mView.showToast(mView.binding.etRepwd.getHint().toString());
            return;
        }

        // TextUtils.equals compares the two Editables by content, so two separate field objects
        // holding the same characters pass.
        if(!TextUtils.equals(mView.binding.etRepwd.getText(), mView.binding.etPwd.getText())){
            mView.showToast("两次密码输入不一致");
            return;
        }

        if(!mView.mIsProtocolAgree){
            mView.showToast("是否同意《用户服务协议》？");
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The shop id comes from the UserUtils singleton and is turned into text with
        // String.valueOf.
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // The password is sent exactly as typed; no trimming or length check is applied here.
        params.put("password", mView.binding.etPwd.getText().toString());

        mUserModel.editLoginPassword(params, new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple simple) {
                if(simple.isSuccess()){
                    mView.onPasswordSetSuccess();
                }else {
                    mView.showToast(simple.getMessage());
                }
            }
        });


    }
}
