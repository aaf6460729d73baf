/*
 * Drives the login screen: it validates the phone, password or SMS code fields and the agreement
 * flag, posts the request through UserModel, and on success saves the returned account fields in
 * the UserUtils singleton before routing by status. Password login and code login share one
 * callback, which shows the loading dialog on start and picks the next screen. Status -3 chains a
 * second request through MerchantModel before leaving. Requesting a code starts a 60-second
 * countdown that reports each second to the activity; timerCancel stops it and drops the timer.
 */
package com.dorravo.merchant.view.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.App;
import com.dorravo.merchant.bean.LoginInfo;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.BusinessOpenActivity;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.activity.UserLoginActivity;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter extends BasePresenter {

    private final UserLoginActivity mView;
    private final UserModel mUserModel;
    private final MerchantModel merchantModel;
    /**
     * Not final because timerCancel clears it. It is built once in the constructor with 60000 ms
     * in total and 1000 ms ticks, so repeated code sends reuse the same instance.
     */
    private Timer mTimer;

    public LoginPresenter(UserLoginActivity mView) {
        this.mView = mView;
        mUserModel = new UserModel();
        merchantModel = new MerchantModel();
        mTimer = new Timer(60000L, 1000L);
    }

    //密码登录
    public void passwordLogin() {
        // Each empty field shows its own hint text as the toast, so the message follows the
        // layout's hint for that field.
        if (TextUtils.isEmpty(mView.binding.etMobile.getText())) {
            mView.showToast(mView.binding.etMobile.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.etPwd.getText())) {
            mView.showToast(mView.binding.etPwd.getHint().toString());
            return;
        }

        // The agreement is checked last, so an empty field is reported before a missing agreement.
        if (!mView.mIsProtocolAgree) {
            mView.showToast("请阅读并同意用户协议和隐私政策");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("password", mView.binding.etPwd.getText().toString());
        map.put("phone", mView.binding.etMobile.getText().toString());
        // The device's JPush registration ID goes with the credentials on both login paths.
        map.put("jpushId", JPushInterface.getRegistrationID(mView));
        mUserModel.passwordLogin(map, callback);
    }

    //验证码登录
    public void verifyCodeLogin() {
        if (TextUtils.isEmpty(mView.binding.etMobile.getText())) {
            mView.showToast(mView.binding.etMobile.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.etSmsCode.getText())) {
            mView.showToast(mView.binding.etSmsCode.getHint().toString());
            return;
        }

        if (!mView.mIsProtocolAgree) {
            mView.showToast("是否同意《用户服务协议》？");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.etMobile.getText().toString());
        map.put("code", mView.binding.etSmsCode.getText().toString());
        map.put("jpushId", JPushInterface.getRegistrationID(mView));

        mUserModel.verifyCodeLogin(map, callback);
    }

    /**
     * Shared by passwordLogin and verifyCodeLogin. It overrides no finish hook, so each branch of
     * onResponse closes the dialog itself or leaves it to a later request.
     */
    private final ResponseCallback<BaseData<LoginInfo>> callback = new ResponseCallback<BaseData<LoginInfo>>() {
        @Override
        public void start() {
            super.start();
            mView.showDialog();
        }

        @Override
        public void onResponse(BaseData<LoginInfo> result) {
            LoginInfo bean = result.getData();
            if (result.isSuccess() && bean != null) {
                // The fields are stored before the status check because the branches below read
                // the status back from UserUtils, not from bean.
                UserUtils.getInstance().setToken(bean.getToken());
                UserUtils.getInstance().setMerchantId(bean.getId());
                UserUtils.getInstance().setStatus(bean.getStatus());
                UserUtils.getInstance().setInviteCode(bean.getInviteCode());
                UserUtils.getInstance().setAvatar(bean.getShopAvatar());
                UserUtils.getInstance().setPhone(bean.getPhone());
                UserUtils.getInstance().setMerchantName(bean.getShopName());

                // Status -2 opens BusinessOpenActivity. Status -3 keeps the dialog up and hands
                // off to saveMerchantType, whose finish closes it. Any other status resumes push
                // and opens MainActivity. Every branch that leaves this screen also finishes this
                // activity.
                if (UserUtils.getInstance().getStatus() == -2) {
                    mView.dismiss();
                    mView.startActivity(BusinessOpenActivity.class);
                    mView.finish();
                } else if (UserUtils.getInstance().getStatus() == -3) {
                    saveMerchantType(bean);
                } else {
                    mView.dismiss();
                    JPushInterface.resumePush(App.getApp());//登录成功后恢复推送
                    mView.showToast("登录成功");
                    mView.startActivity(MainActivity.class);
                    mView.finish();
                }
            } else {
                mView.dismiss();
                mView.showToast(result.getMessage());
            }
        }
    };

    //发送验证码
    public void getVerifyCode() {
        if (TextUtils.isEmpty(mView.binding.etMobile.getText())) {
            mView.showToast(mView.binding.etMobile.getHint().toString());
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.etMobile.getText().toString());
        // Unlike the login callback, this one closes the dialog in finish, so onResponse only
        // handles the outcome.
        mUserModel.getVerifyCode(map, new ResponseCallback<BaseDataSimple>() {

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
            public void onResponse(BaseDataSimple result) {
                if (result.isSuccess()) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown starts only after the server accepts the send, not when the
                    // request is made.
                    startTimer();
                } else {
                    mView.showToast(result.getMessage());
                }
            }
        });
    }

    private void startTimer() {
        mTimer.start();
    }

    //倒计时
    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms remaining is reported as 59 seconds.
            mView.onTimerTick(millisUntilFinished / 1000L);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

    /**
     * The null check lets this run more than once. Afterwards the presenter holds no timer.
     */
    public void timerCancel() {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * loginInfo is the same response the login callback just stored, and shopId comes from
     * UserUtils, set from that response's id a moment earlier.
     */
    private void saveMerchantType(LoginInfo loginInfo) {

        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // The type field is always sent as "1".
        map.put("type", "1");

        merchantModel.saveMerchantType(map, new ResponseCallback<BaseDataSimple>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseDataSimple result) {
                if (result.isSuccess()) {
                    // An empty shop name or empty shop types send the user to
                    // BusinessOpenActivity. Otherwise the local status becomes -1, the shop is
                    // marked open and MainActivity opens. On failure the user stays on this screen
                    // and sees the server's message.
                    if (TextUtils.isEmpty(loginInfo.getShopName())
                            || TextUtils.isEmpty(loginInfo.getShopTypes())) {

                        mView.startActivity(BusinessOpenActivity.class);
                    } else {
                        UserUtils.getInstance().setStatus(-1);
                        UserUtils.getInstance().setOpenShop(true);
                        mView.startActivity(MainActivity.class);
                    }
                    mView.finish();
                } else {
                    mView.showToast(result.getMessage());
                }
            }
        });
    }
}
