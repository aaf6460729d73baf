/*
 * Shows the withdrawal account form, with the phone pre-filled from the stored user and the
 * verification-code and save actions handed to the presenter. If a stored account and name both
 * exist, the form becomes read-only.
 */
package com.dorravo.merchant.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.databinding.WithdrawSettingActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.presenter.WithdrawSettingPresenter;

public class WithdrawSettingActivity extends BaseActivity<WithdrawSettingActivityBinding, WithdrawSettingPresenter> {

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public WithdrawSettingPresenter getPresenter() {
        return new WithdrawSettingPresenter(this);
    }

    @Override
    public void initView() {
        binding.etPhone.setText(UserUtils.getInstance().getPhone());
        binding.tvGetCode.setOnClickListener(view -> mPresenter.getVerifyCode());
        binding.tvSave.setOnClickListener(view -> mPresenter.shopApiShopAccountSetAliAccount());
    }

    @Override
    public void loadData() {
        super.loadData();
        String aliAccount = UserUtils.getInstance().getAliAccount();
        String aliName = UserUtils.getInstance().getAliName();
        // If either stored value is empty, the form stays editable with the phone row and save
        // button visible. Only when both are present are the fields filled, disabled, and the
        // phone and save controls hidden.
        if (TextUtils.isEmpty(aliAccount) || TextUtils.isEmpty(aliName)) {
            return;
        }
        binding.etAccount.setText(aliAccount);
        binding.etName.setText(aliName);
        binding.etAccount.setEnabled(false);
        binding.etName.setEnabled(false);
        binding.llPhone.setVisibility(View.GONE);
        binding.tvSave.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the presenter's timer so it does not keep running after this screen is gone.
        mPresenter.cancelTimer();
    }
}
