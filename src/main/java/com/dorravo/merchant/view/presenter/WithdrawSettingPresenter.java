/*
 * Drives the withdrawal-account settings screen: it requests an SMS code for the phone number
 * stored in UserUtils, then submits the account, name and code typed into the activity's binding.
 * Both network calls show the activity's dialog in start(), dismiss it in finish(), and show the
 * server message as a toast on failure. A successful code request locks the get-code text and
 * starts a 60-second countdown that rewrites that text each second and unlocks it at the end. A
 * successful submit stores the account and name in UserUtils and closes the activity.
 */
package com.dorravo.merchant.view.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.R;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.WithdrawSettingActivity;
import com.dorravo.merchant.view.model.UserModel;
import com.dorravo.merchant.view.model.WithdrawModel;

import java.util.HashMap;
import java.util.Map;

public class WithdrawSettingPresenter {
    private final UserModel userModel;
    private final WithdrawModel withdrawModel;
    private final WithdrawSettingActivity mView;
    /**
     * Built once in the constructor and reused for every successful code request; cancelTimer()
     * sets it to null.
     */
    private Timer mTimer;

    public WithdrawSettingPresenter(WithdrawSettingActivity view) {
        this.mView = view;
        this.userModel = new UserModel();
        this.withdrawModel = new WithdrawModel();
        // 60 * 1000 ms in total with 1000 ms ticks, so the label counts down once per second for
        // one minute.
        mTimer = new Timer(60 * 1000, 1000);
    }

    /**
     * The button is only locked after the server reports success, so a failed request leaves it
     * clickable for another try.
     */
    public void getVerifyCode() {
        Map<String, String> params = new HashMap<>();
        params.put("phone", UserUtils.getInstance().getPhone());
        userModel.getVerifyCode(params, new ResponseCallback<BaseData>() {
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
            public void onResponse(BaseData response) {
                if (response.isSuccess()) {
                    mView.showToast("验证码已发送");
                    // Disable and dim the button before starting the countdown, so it cannot be
                    // tapped again until Timer.onFinish() re-enables it.
                    mView.binding.tvGetCode.setEnabled(false);
                    mView.binding.tvGetCode.setTextColor(ContextCompat.getColor(mView, R.color.color_666666));
                    mTimer.start();//开始计时
                } else {
                    mView.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * The null check makes repeated calls harmless; afterwards mTimer stays null.
     */
    public void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Stops with a toast if any of the three fields is empty, so no request is sent with a blank
     * value; the values read here are the ones saved locally on success.
     */
    public void shopApiShopAccountSetAliAccount() {
        String aliAccount = mView.binding.etAccount.getText().toString();
        String aliName = mView.binding.etName.getText().toString();
        String verifyCode = mView.binding.etVerifyCode.getText().toString();
        if (TextUtils.isEmpty(aliAccount) || TextUtils.isEmpty(aliName) || TextUtils.isEmpty(verifyCode)) {
            mView.showToast("请输入必填项");
            return;
        }
        withdrawModel.shopApiShopAccountSetAliAccount(aliAccount, aliName, verifyCode, new ResponseCallback<BaseDataSimple>() {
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
                    mView.showToast("设置成功");
                    // The account is cached locally only after the server accepts it, and then the
                    // screen closes.
                    UserUtils.getInstance().setAliAccount(aliAccount);
                    UserUtils.getInstance().setAliName(aliName);
                    mView.finish();
                } else {
                    mView.showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Inner class so its callbacks can reach mView and its binding.
     */
    private final class Timer extends CountDownTimer {
        public Timer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 59999 ms shows as 59.
            mView.binding.tvGetCode.setText("剩余" + millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mView.binding.tvGetCode.setEnabled(true);
            mView.binding.tvGetCode.setText(R.string.app_get_sms_code);
            mView.binding.tvGetCode.setTextColor(ContextCompat.getColor(mView, R.color.color_333333));
        }
    }
}
