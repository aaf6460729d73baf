/*
 * Shows a paged, pull-to-refresh list of one saler's customers; the saler's id arrives as an
 * intent extra. A refresh resets to page 1, and reaching the end of the list asks for the next
 * page. Both paths call the presenter's selectSalerCustomer with the current salerId and pageNo.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.view.adapter.SalerCustomerAdapter;
import com.dorravo.merchant.view.presenter.SalerCustomerPresenter;

public class SalerCustomerActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, SalerCustomerPresenter> {

    private int pageNo = 1;
    private int salerId;

    private static final String EXTRA_SALER_ID = "extra_saler_id";

    public SalerCustomerAdapter customerAdapter;

    /**
     * The caller must pass a non-zero salerId, or the screen closes as soon as it opens.
     */
    public static void goIntent(Context from, int salerId) {
        Intent intent = new Intent(from, SalerCustomerActivity.class);
        intent.putExtra(EXTRA_SALER_ID, salerId);
        from.startActivity(intent);
    }

    @Override
    public SalerCustomerPresenter getPresenter() {
        return new SalerCustomerPresenter(this);
    }

    @Override
    public boolean getIntentData() {
        // 0 is the default when the extra is absent and is treated as missing: the screen shows a
        // toast, finishes and returns false.
        salerId = getIntent().getIntExtra(EXTRA_SALER_ID, 0);
        if (salerId == 0) {
            showToast("参数未传递");
            finish();
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f3f3f3);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        customerAdapter = new SalerCustomerAdapter();
        // pageNo is incremented before the request, so after page 1 has loaded, the next request
        // asks for page 2.
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNo++;
            mPresenter.selectSalerCustomer(salerId, pageNo);
        });
        binding.recyclerView.setAdapter(customerAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(10))
                .color(Color.TRANSPARENT)
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
    }

    @Override
    public void loadData() {
        super.loadData();
        // The first load reuses the refresh path, so paging always starts from page 1.
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the refresh spinner whenever the base dismiss runs.
        binding.refreshLayout.setRefreshing(false);
    }

    private void onRefresh() {
        pageNo = 1;
        mPresenter.selectSalerCustomer(salerId, pageNo);
    }
}
