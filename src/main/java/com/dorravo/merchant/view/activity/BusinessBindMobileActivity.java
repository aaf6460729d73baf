/*
 * Registration step where the user enters a mobile number and an SMS code. Both buttons only call
 * the presenter, which reports back through the view methods. onVerifyCodeSendSuccess disables the
 * code button, onTimerTick shows the countdown, and onTimerFinish restores the button.
 * onRegisterSuccess stores the returned account fields in the UserUtils singleton, then moves to
 * the password screen and closes this one.
 */
package com.dorravo.merchant.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.LoginInfo;
import com.dorravo.merchant.databinding.BusinessBindingMobileActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IBusinessBindMobileView;
import com.dorravo.merchant.view.presenter.BusinessBindMobilePresenter;

public class BusinessBindMobileActivity extends BaseActivity<BusinessBindingMobileActivityBinding, BusinessBindMobilePresenter> implements IBusinessBindMobileView {
    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("商家注册")
                .builder();
    }

    @Override
    public void initView() {
        // Each listener type uses one shared handler that switches on the view id.
        binding.etMobile.setOnFocusChangeListener(this::onFocusChange);
        binding.etSmsCode.setOnFocusChangeListener(this::onFocusChange);
        binding.tvGetCode.setOnClickListener(this::onClick);
        binding.tvNext.setOnClickListener(this::onClick);
    }


    @Override
    protected void onDestroy() {
        // Stops the presenter's countdown when the screen is destroyed, before the base teardown
        // runs.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_code:
                mPresenter.getVerifyCode();
                break;
            case R.id.tv_next:
                mPresenter.register();
                break;
        }
    }

    /**
     * hasFocus is not checked, so a case runs on both gaining and losing focus. Each case sets
     * both borders, so the field named in the case is always the one highlighted.
     */
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_mobile:
                binding.llMobile.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                binding.llCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                break;
            case R.id.et_sms_code:
                binding.llMobile.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.color_cccccc));
                binding.llCode.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                break;
        }
    }

    @Override
    public BusinessBindMobilePresenter getPresenter() {
        return new BusinessBindMobilePresenter(this);
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        showToast("短信验证码发送成功");
        // The button stays disabled until onTimerFinish turns it back on.
        binding.tvGetCode.setEnabled(false);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }

    @Override
    public void onTimerTick(long millisUntilFinished) {
        // The number is printed unchanged before the seconds label. It reads correctly only if the
        // presenter passes a count of seconds.
        binding.tvGetCode.setText("剩余"+millisUntilFinished+"秒");
    }

    @Override
    public void onTimerFinish() {
        binding.tvGetCode.setEnabled(true);
        binding.tvGetCode.setText(R.string.app_get_sms_code);
        binding.tvGetCode.setTextColor(ContextCompat.getColor(this, R.color.app_color_black));
    }

    @Override
    public void onRegisterSuccess(LoginInfo data) {
        // Saves all login fields before leaving, so the next screen can read them from UserUtils.
        UserUtils.getInstance().setToken(data.getToken());
        UserUtils.getInstance().setInviteCode(data.getInviteCode());
        UserUtils.getInstance().setMerchantId(data.getId());
        UserUtils.getInstance().setStatus(data.getStatus());
        UserUtils.getInstance().setAvatar(data.getShopAvatar());
        UserUtils.getInstance().setPhone(data.getPhone());
        UserUtils.getInstance().setMerchantName(data.getShopName());
        startActivity(BusinessSetPwdActivity.class);
        // Closing this screen means going back from the password screen does not return to
        // registration.
        finish();
    }
}
