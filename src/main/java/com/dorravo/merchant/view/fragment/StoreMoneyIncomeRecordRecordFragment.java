/*
 * Lists the store's income records for a date range as a paged, pull-to-refresh list. The first
 * loadData starts at page 1, while pull-to-refresh and updateAccountPage reset the shared page
 * counter to 1 and load-more increments it. All of them request through selectMerchantIncome with
 * the stored dates. Results arrive in onGetMerchantIncomeSuccess, which replaces or appends rows
 * by page, and dismiss also stops the refresh spinner.
 */
package com.dorravo.merchant.view.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseFragment;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.databinding.StoreMoneyIncomeFragmentBinding;
import com.dorravo.merchant.view.adapter.StoreMoneyIncomeAdapter;
import com.dorravo.merchant.view.fragment.iview.IStoreMoneyIncomeRecordView;
import com.dorravo.merchant.view.presenter.StoreMoneyIncomeRecordPresenter;

import java.util.List;

public class StoreMoneyIncomeRecordRecordFragment extends BaseFragment<StoreMoneyIncomeFragmentBinding, StoreMoneyIncomeRecordPresenter> implements IStoreMoneyIncomeRecordView {
    /**
     * Date bounds, null until updateAccountPage sets them, and passed on to the presenter
     * unchanged.
     */
    private String endDate;
    private String startDate;

    private StoreMoneyIncomeAdapter mIncomeAdapter;
    private int page = 1;
    private final int pageSize = 15;

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            selectMerchantIncome();
        });

        binding.dataRv.setLayoutManager(new LinearLayoutManager(mActivity));
        mIncomeAdapter = new StoreMoneyIncomeAdapter();
        mIncomeAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMerchantIncome();
        });
        binding.dataRv.setAdapter(mIncomeAdapter);
    }

    @Override
    public StoreMoneyIncomeRecordPresenter getPresenter() {
        return new StoreMoneyIncomeRecordPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        selectMerchantIncome();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetMerchantIncomeSuccess(List<ShopApiShopAccountEnsureData> data) {
        // Page 1 replaces the list; later pages append to it.
        if (page == 1)
            mIncomeAdapter.getData().clear();

        int arrayLength = 0;
        if (data != null) {
            arrayLength = data.size();
            mIncomeAdapter.addData(data);
        }
        mIncomeAdapter.getLoadMoreModule().loadMoreComplete();
        // A short page ends paging: 15 rows keep load-more open, while 7 rows or a null list
        // (counted as 0) end it.
        if (arrayLength < pageSize)
            mIncomeAdapter.getLoadMoreModule().loadMoreEnd(false);

        showEmptyView(mIncomeAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
        mIncomeAdapter.notifyDataSetChanged();
    }

    /**
     * Takes end before start; both are stored and the list reloads from page 1.
     */
    public void updateAccountPage(String endDate, String startDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        page = 1;
        selectMerchantIncome();
    }

    private void selectMerchantIncome() {
        // Passes start before end, the reverse of updateAccountPage's parameter order.
        mPresenter.selectMerchantIncome(page, pageSize, startDate, endDate);
    }
}
