/*
 * Lists the store's withdrawal records for a date range as a paged, pull-to-refresh list with thin
 * grey dividers. The first loadData starts at page 1, while pull-to-refresh and updateAccountPage
 * reset the shared page counter to 1 and load-more increments it. Every path requests through
 * selectMerchantWithdraw with the stored dates. Results arrive in onGetMerchantWithdrawSuccess,
 * which replaces or appends rows by page, and dismiss also stops the refresh spinner.
 */
package com.dorravo.merchant.view.fragment;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseFragment;
import com.evdavio.baselibrary.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.view.adapter.StoreMoneyWithdrawAdapter;
import com.dorravo.merchant.view.fragment.iview.IStoreMoneyWithdrawRecordView;
import com.dorravo.merchant.view.presenter.StoreMoneyWithdrawRecordPresenter;

import java.util.List;

public class StoreMoneyWithdrawRecordRecordFragment extends BaseFragment<SwipeRefreshRecyclerViewPageBinding, StoreMoneyWithdrawRecordPresenter> implements IStoreMoneyWithdrawRecordView {
    /**
     * Date bounds, null until updateAccountPage sets them, and sent to the presenter unchanged.
     */
    private String endDate;
    private String startDate;

    private StoreMoneyWithdrawAdapter mWithdrawAdapter;
    private int page = 1;
    private final int pageSize = 15;

    @Override
    public void initView() {
        super.initView();
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            selectMerchantWithdraw();
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mWithdrawAdapter = new StoreMoneyWithdrawAdapter();
        // Increments before requesting, so after page 1 the next call asks for page 2.
        mWithdrawAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMerchantWithdraw();
        });
        binding.recyclerView.setAdapter(mWithdrawAdapter);
        // Adds a 0.6dp divider in the grey color resource between rows.
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .color(ContextCompat.getColor(mActivity, R.color.color_dddddd))//设置颜色
                .thickness((int) DisplayUtils.dp2px(0.6f))//设置厚度
                .create());
    }

    @Override
    public StoreMoneyWithdrawRecordPresenter getPresenter() {
        return new StoreMoneyWithdrawRecordPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        selectMerchantWithdraw();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetMerchantWithdrawSuccess(List<ShopApiShopAccountEnsureData> data) {
        // Page 1 replaces the list; later pages append to it.
        if (page == 1)
            mWithdrawAdapter.getData().clear();

        int arrayLength = 0;
        if (data != null) {
            arrayLength = data.size();
            mWithdrawAdapter.addData(data);
        }
        mWithdrawAdapter.getLoadMoreModule().loadMoreComplete();
        // Fewer rows than pageSize ends paging: 15 rows keep load-more open, while 3 rows or a
        // null list (counted as 0) end it.
        if (arrayLength < pageSize)
            mWithdrawAdapter.getLoadMoreModule().loadMoreEnd(false);

        showEmptyView(mWithdrawAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
        mWithdrawAdapter.notifyDataSetChanged();
    }

    /**
     * Takes end before start; both are stored and the list reloads from page 1.
     */
    public void updateAccountPage(String endDate, String startDate) {
        this.endDate = endDate;
        this.startDate = startDate;
        page = 1;
        selectMerchantWithdraw();
    }

    private void selectMerchantWithdraw() {
        // Passes start before end, the reverse of updateAccountPage's parameter order.
        mPresenter.selectMerchantWithdraw(page, pageSize, startDate, endDate);
    }
}
