/*
 * Drives the mobile-binding screen: it requests an SMS code, then registers with the phone number
 * and that code, reading input straight from the activity's binding. A 60-second countdown of
 * 1-second ticks is created up front but is started only after the server confirms the code was
 * sent. Each tick and the end of the countdown are reported back to the activity. The activity
 * should call timerCancel when it is torn down to stop further callbacks.
 */
package com.dorravo.merchant.view.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.LoginInfo;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessBindMobileActivity;
import com.dorravo.merchant.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

public class BusinessBindMobilePresenter extends BasePresenter {

    private final BusinessBindMobileActivity mView;
    private Timer mTimer;
    private final UserModel mUserModel;

    public BusinessBindMobilePresenter(BusinessBindMobileActivity activity) {
        mView = activity;
        mUserModel = new UserModel();
        // 60 * 1000 = 60000 ms total, with onTick roughly every 1000 ms.
        mTimer = new Timer(60 * 1000, 1000);
    }

    public void getVerifyCode() {
        // An empty field aborts before any request, and the field's hint text is reused as the
        // prompt.
        if (TextUtils.isEmpty(mView.binding.etMobile.getText())) {
            mView.showToast(mView.binding.etMobile.getHint().toString());
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("phone", mView.binding.etMobile.getText().toString());
        mUserModel.getVerifyCode(params, new ResponseCallback<BaseDataSimple>() {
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
                if (simple.isSuccess()) {
                    mView.onVerifyCodeSendSuccess();
                    // The countdown runs only after a successful reply, so a failed send leaves
                    // the resend control free.
                    startTimer();
                } else {
                    mView.showToast(simple.getMessage());
                }
            }
        });

    }

    /**
     * The mobile field is checked before the SMS code field, so only the first missing one is
     * reported.
     */
    public void register() {
        if (TextUtils.isEmpty(mView.binding.etMobile.getText())) {
            mView.showToast(mView.binding.etMobile.getHint().toString());
            return;
        }

        if (TextUtils.isEmpty(mView.binding.etSmsCode.getText())) {
            mView.showToast(mView.binding.etSmsCode.getHint().toString());
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("code", mView.binding.etSmsCode.getText().toString());
        params.put("phone", mView.binding.etMobile.getText().toString());
        params.put("type", "1");
        // The push registration ID is read from JPushInterface using the activity as context and
        // sent along with the registration.
        params.put("jpushId", JPushInterface.getRegistrationID(mView));

        mView.showDialog();
        mUserModel.register(params, new ResponseCallback<BaseData<LoginInfo>>() {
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
            public void onResponse(BaseData<LoginInfo> loginInfoBaseData) {
                if (loginInfoBaseData.isSuccess()) {
                    mView.onRegisterSuccess(loginInfoBaseData.getData());
                } else {
                    mView.showToast(loginInfoBaseData.getMessage());
                }
            }
        });
    }


    private void startTimer() {
        mTimer.start();
    }

    /**
     * Null-guarded and then cleared, so calling it more than once does nothing after the first
     * call.
     */
    public void timerCancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private class Timer extends CountDownTimer {

        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates to whole seconds, e.g. 59400 ms remaining is reported as
            // 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            mView.onTimerFinish();
        }
    }

}
