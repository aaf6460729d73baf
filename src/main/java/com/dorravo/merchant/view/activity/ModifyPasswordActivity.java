/*
 * Lets the merchant change the login password: the confirm button runs local checks in
 * updatePassword, then passes the old and new password with the shop id to the presenter. On
 * success, onLogoutSuccess clears the session, opens the login screen and finishes every activity
 * held by AppManager.
 */
package com.dorravo.merchant.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.databinding.ModifyPasswordActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IModifyPasswordView;
import com.dorravo.merchant.view.presenter.ModifyPasswordPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordActivityBinding, ModifyPasswordPresenter> implements IModifyPasswordView {

    @Override
    public void initView() {
        binding.tvConfirm.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                updatePassword();
            }
        });
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public ModifyPasswordPresenter getPresenter() {
        return new ModifyPasswordPresenter(this);
    }

    @Override
    public void onLogoutSuccess() {
        showToast("密码修改成功，请重新登录");
        // The session is cleared before the login screen starts, so it opens without a logged-in
        // user.
        UserUtils.getInstance().logout();
        startActivity(UserLoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }

    private void updatePassword() {
        String oldPassword = binding.etPasswordOld.getText().toString();
        String newPassword = binding.etPassword.getText().toString();
        String confirmPassword = binding.etPasswordConfirm.getText().toString();
        // Fields are checked in order, and the first empty one shows its own hint as the toast, so
        // the message text comes from the layout.
        if (TextUtils.isEmpty(oldPassword)) {
            showToast(binding.etPasswordOld.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            showToast(binding.etPassword.getHint().toString());
            return;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            showToast(binding.etPasswordConfirm.getHint().toString());
            return;
        }
        // Compared exactly, without trimming; the old password is never compared with the new one.
        if (!confirmPassword.equals(newPassword)) {
            showToast("两次密码输入不一致");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        // Only the new password is sent; the confirmation value stays on the device.
        map.put("password", newPassword);
        map.put("oldPassword", oldPassword);
        mPresenter.editLoginPassword(map);
    }
}
