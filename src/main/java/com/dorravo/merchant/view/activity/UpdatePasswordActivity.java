/*
 * Drives the change-password screen. Taps on the code and confirm buttons go to
 * UpdatePasswordPresenter, which calls back through the IUpdatePasswordView methods. Those
 * callbacks lock the code button, show the countdown, restore the button when it ends, and close
 * the screen after a successful update. The presenter's timer is cancelled in onDestroy before the
 * base class tears down.
 */
package com.dorravo.merchant.view.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.UpdatePasswordActivityBinding;
import com.dorravo.merchant.view.activity.iview.IUpdatePasswordView;
import com.dorravo.merchant.view.presenter.UpdatePasswordPresenter;

/**
 * @description 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity<UpdatePasswordActivityBinding, UpdatePasswordPresenter> implements IUpdatePasswordView {

    @Override
    public void initView() {
        binding.getCode.setOnClickListener(this::onClick);
        binding.confirm.setOnClickListener(this::onClick);
    }

    /**
     * One handler serves both buttons and dispatches by view id, so each button maps to exactly
     * one presenter call.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.getCode:
                mPresenter.getCode();
                break;
            case R.id.confirm:
                mPresenter.updatePassword();
                break;
            default:
                break;
        }
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public UpdatePasswordPresenter getPresenter() {
        return new UpdatePasswordPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so the countdown stops calling back into this view once
        // it is being destroyed.
        mPresenter.timerCancel();
        super.onDestroy();
    }

    @Override
    public void onVerifyCodeSendSuccess() {
        // Disabled and greyed so a second code cannot be requested until onTimerFinish re-enables
        // it.
        binding.getCode.setEnabled(false);
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.color_666666));
    }
    @Override
    public void onTimerTick(long millisUntilFinished) {
        // Shows the value exactly as the presenter passes it; no unit conversion happens here.
        binding.getCode.setText("剩余" + millisUntilFinished + "秒");
    }

    @Override
    public void onTimerFinish() {
        binding.getCode.setEnabled(true);
        binding.getCode.setText("发送验证码");
        binding.getCode.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }

    @Override
    public void onUpdatePasswordSuccess() {
        showToast("密码设置成功");
        finish();
    }

}
