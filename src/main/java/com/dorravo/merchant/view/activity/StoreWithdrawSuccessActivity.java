/*
 * Confirmation screen shown after a withdrawal succeeds; show starts it with no extras, the title
 * comes from the activity label, and the back button closes it.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.databinding.StoreMoneyWithdrawSuccessActivityBinding;

public class StoreWithdrawSuccessActivity extends BaseActivity<StoreMoneyWithdrawSuccessActivityBinding, BasePresenter> {

    /**
     * No extras are passed, so the screen shows only what its layout holds.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, StoreWithdrawSuccessActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {
        binding.tvBack.setOnClickListener(v -> finish());
    }
}
