/*
 * Shows the shop's fee payment history: loadData asks the presenter for it, and
 * onGetAccountEnsureSuccess replaces the adapter contents with the returned entries, using the
 * same entry type as the fee list. An empty result shows an image and a no-data message.
 */
package com.dorravo.merchant.view.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.RecyclerViewPageBinding;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.view.activity.iview.IStorePayHistoryView;
import com.dorravo.merchant.view.adapter.StoreMoneyPayHistoryAdapter;
import com.dorravo.merchant.view.presenter.StorePayHistoryPresenter;

import java.util.List;

public class StorePayHistoryActivity extends BaseActivity<RecyclerViewPageBinding, StorePayHistoryPresenter> implements IStorePayHistoryView {
    private StoreMoneyPayHistoryAdapter historyAdapter;

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new StoreMoneyPayHistoryAdapter();
        binding.recyclerView.setAdapter(historyAdapter);
        // Thin grey separators between rows, also drawn after the last row.
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .lastLineVisible(true)
                .create());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public StorePayHistoryPresenter getPresenter() {
        return new StorePayHistoryPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectPayHistory();
    }

    @Override
    public void onGetAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> shopApiShopAccountEnsureDataList) {
        // Cleared before adding so a reload replaces the rows; a null list leaves the adapter
        // empty.
        historyAdapter.getData().clear();
        if (shopApiShopAccountEnsureDataList != null) {
            historyAdapter.addData(shopApiShopAccountEnsureDataList);
        }
        // Called on every result, so the empty view also covers a null list.
        showEmptyView(historyAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
        historyAdapter.notifyDataSetChanged();
    }
}
