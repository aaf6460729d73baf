/*
 * Shows a balance string passed by the caller, loads the withdraw setting to tell the user which
 * day of the month withdrawals are allowed, and submits a withdraw request through the presenter.
 * The title menu opens WithdrawSettingActivity for the payout account.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.bean.SystemDict;
import com.dorravo.merchant.databinding.StoreMoneyWithdrawActivityBinding;
import com.dorravo.merchant.view.activity.iview.IStoreMoneyWithdrawView;
import com.dorravo.merchant.view.presenter.StoreMoneyWithdrawPresenter;

public class StoreMoneyWithdrawActivity extends BaseActivity<StoreMoneyWithdrawActivityBinding, StoreMoneyWithdrawPresenter> implements IStoreMoneyWithdrawView {
    private static final String DATA = "data";

    /**
     * The balance is passed as a ready-made string and shown unchanged.
     */
    public static void show(Context context, String data) {
        Intent intent = new Intent(context, StoreMoneyWithdrawActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("提现")
                .setMenuText("提现账户")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        startActivity(WithdrawSettingActivity.class);
                    }
                })
                .builder();
    }

    @Override
    public void initView() {
        binding.tvBalance.setText(getIntent().getStringExtra(DATA));
        binding.tvSubmit.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // The request needs no input from this screen; the presenter is called with no
                // arguments.
                mPresenter.applyWithdraw();
            }
        });
    }

    @Override
    public StoreMoneyWithdrawPresenter getPresenter() {
        return new StoreMoneyWithdrawPresenter(this);
    }

    @Override
    public void loadData() {
        // The result comes back through onGetWithdrawConfigSuccess.
        mPresenter.selectWithdrawConfig();
    }

    @Override
    public void onGetWithdrawConfigSuccess(SystemDict systemDict) {
        if (systemDict != null) {
            // The dict's remark is put into the sentence as the day of the month; a null dict
            // leaves the text as it was.
            binding.withdrawConfig.setText("（每月" + systemDict.getRemark() + "号可提现结算收益）");
        }
    }
}
