/*
 * Paged customer list with pull-to-refresh and load-more. pageNum is shared by three paths. A
 * refresh resets it to 1, load-more increments it before asking for the next page, and the success
 * callback clears the list only when it is 1. When a page returns fewer than pageSize rows,
 * further loading is ended, and dismiss also stops the refresh spinner.
 */
package com.dorravo.merchant.view.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiCustomUserInfoData;
import com.dorravo.merchant.view.activity.iview.IBusinessCustomerListView;
import com.dorravo.merchant.view.adapter.BusinessCustomerAdapter;
import com.dorravo.merchant.view.presenter.BusinessCustomerListPresenter;

import java.util.List;

public class BusinessCustomerListActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, BusinessCustomerListPresenter>
        implements IBusinessCustomerListView {

    private BusinessCustomerAdapter customerAdapter;
    /**
     * Boxed Integer, but `pageNum == 1` compares it with an int literal, which unboxes it, so the
     * check compares values.
     */
    private Integer pageNum = 1;
    private final Integer pageSize = 15;

    @Override
    public void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        customerAdapter = new BusinessCustomerAdapter();
        //加载更多
        customerAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Increments first so the request asks for the next page; for example, after page 1
            // this requests page 2 with 15 rows.
            pageNum++;
            mPresenter.selectCustomer(pageNum, pageSize);
        });
        binding.recyclerView.setAdapter(customerAdapter);

        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .thickness(2)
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
    public BusinessCustomerListPresenter getPresenter() {
        return new BusinessCustomerListPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        onRefresh();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Extends the base dismiss so that any path calling dismiss also ends the swipe refresh
        // animation.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetCustomerSuccess(List<ShopApiCustomUserInfoData> data) {
        // Page 1 replaces the list and later pages append to it.
        if (pageNum == 1) {
            customerAdapter.getData().clear();
        }
        int size = 0;
        if (data != null) {
            size = data.size();
            customerAdapter.addData(data);
        }
        customerAdapter.getLoadMoreModule().loadMoreComplete();
        // With pageSize 15, a full page of 15 rows keeps load-more active. A page of 9 rows, or
        // null data (counted as 0), ends it.
        if (size < pageSize) {
            //不足一页说明没有更多数据
            customerAdapter.getLoadMoreModule().loadMoreEnd(false);
        }
        customerAdapter.notifyDataSetChanged();
    }

    /**
     * Both the initial load and a swipe go through here, so each starts again at page 1 and
     * replaces the list.
     */
    private void onRefresh() {
        pageNum = 1;
        mPresenter.selectCustomer(pageNum, pageSize);
    }
}
