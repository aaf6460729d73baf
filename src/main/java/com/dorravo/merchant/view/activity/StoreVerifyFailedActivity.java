/*
 * Shows why a shop verification was rejected and lets the merchant try again. loadData reads the
 * shop data from the intent and prints its refuse reason; the commit button reopens
 * StoreVerifyActivity with that same data and closes this screen.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.databinding.StoreVerifyFailedBinding;

public class StoreVerifyFailedActivity extends BaseActivity<StoreVerifyFailedBinding, BasePresenter> {

    public static void show(Context context, ShopApiShopInfoData data) {
        Intent intent = new Intent(context, StoreVerifyFailedActivity.class);
        intent.putExtra(DATA, data);
        context.startActivity(intent);
    }

    private static final String DATA = "data";


    private ShopApiShopInfoData data;


    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("店铺认证")
                .builder();
    }

    @Override
    public void initView() {

        // Finishing after the launch keeps this rejection screen from sitting behind the form.
        binding.tvCommit.setOnClickListener(v -> {
            StoreVerifyActivity.goIntent(mActivity, data);
            finish();
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        data = (ShopApiShopInfoData) getIntent().getSerializableExtra(DATA);
        // Without data, the reason label keeps whatever text the layout gives it.
        if (data != null) {
            binding.tvRefuse.setText("拒绝理由："+data.getRefuseReason());
        }
    }
}
