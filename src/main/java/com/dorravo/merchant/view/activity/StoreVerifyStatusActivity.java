/*
 * Static screen for a verification still under review; the title comes from the activity label,
 * and the back-to-store button only closes it.
 */
package com.dorravo.merchant.view.activity;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.databinding.StoreVerifyIngViewBinding;

public class StoreVerifyStatusActivity extends BaseActivity<StoreVerifyIngViewBinding, BasePresenter> {

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {
        binding.tvBackToStore.setOnClickListener(v -> finish());
    }
}
