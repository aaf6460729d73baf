/*
 * Backs the password reset form. getCode requests a verification code for the entered phone
 * number; when the server accepts, it starts a 60-second countdown that reports whole seconds left
 * to the activity. updatePassword checks the form and submits phone, code and new password. Checks
 * read the binding fields directly and stop at the first empty one, toasting that field's hint.
 * Both requests keep the loading dialog open from start to finish. The one Timer is built in the
 * constructor, and timerCancel stops and discards it.
 */
package com.dorravo.merchant.view.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.UpdatePasswordActivity;
import com.dorravo.merchant.view.model.UserModel;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter extends BasePresenter {
    private final UserModel userModel;
    private final UpdatePasswordActivity mView;
    /**
     * Built once per presenter with 60000 ms in total and 1000 ms between ticks. timerCancel sets
     * it to null.
     */
    private Timer mTimer;

    public UpdatePasswordPresenter(UpdatePasswordActivity mView) {
        this.mView = mView;
        userModel = new UserModel();
        mTimer = new Timer(60000, 1000);
    }

    public void getCode() {
        // An empty phone field stops here before any request. The toast text comes from the
        // field's hint, so the layout has to give each field a hint.
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.telephone.getText().toString());
        userModel.getVerifyCode(map, new ResponseCallback<BaseDataSimple>() {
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
                    // The countdown starts only after the server reports a successful send, not
                    // when the request begins.
                    startTimer();
                } else {
                    mView.showToast(simple.getMessage());
                }
            }
        });
    }

    public void updatePassword() {
        if (TextUtils.isEmpty(mView.binding.telephone.getText())) {
            mView.showToast(mView.binding.telephone.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.binding.verifyCode.getText())) {
            mView.showToast(mView.binding.verifyCode.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.binding.password.getText())) {
            mView.showToast(mView.binding.password.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(mView.binding.repeatPassword.getText())) {
            mView.showToast(mView.binding.repeatPassword.getHint().toString());
            return;
        }
        // TextUtils.equals compares the two field contents character by character, so two separate
        // inputs both holding "abc" pass. This runs only after both fields are known to be
        // non-empty.
        if (!TextUtils.equals(mView.binding.password.getText(), mView.binding.repeatPassword.getText())) {
            mView.showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phone", mView.binding.telephone.getText().toString());
        map.put("code", mView.binding.verifyCode.getText().toString());
        // The repeat field is used only for the comparison above; just phone, code and password
        // are sent.
        map.put("password", mView.binding.password.getText().toString());
        userModel.updatePassword(map, new ResponseCallback<BaseDataSimple>() {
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
                    mView.onUpdatePasswordSuccess();
                } else {
                    mView.showToast(simple.getMessage());
                }
            }
        });
    }

    private void startTimer() {
        mTimer.start();
    }

    /**
     * Because the field is set to null, calls after the first do nothing.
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
            // Integer division truncates the value: with 59500 ms left, the activity receives 59.
            mView.onTimerTick(millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            // Runs once the full 60 seconds have passed. A cancel() beforehand stops it from
            // firing.
            mView.onTimerFinish();
        }
    }
}
