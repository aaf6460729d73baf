/*
 * Shows merchant notices as a paged list with pull-to-refresh and load-more, and opens
 * BusinessAnnounceDetailActivity when a row is tapped. pageNum and pageSize are shared by refresh,
 * load-more and loadData, and all three call selectNotice to ask the presenter for that page.
 * onGetNoticeSuccess appends each returned page to the adapter. Refresh goes back to page 1 and
 * clears the data first, load-more moves to the next page, and dismiss stops the refresh spinner.
 */
package com.dorravo.merchant.view.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiNoticePageData;
import com.dorravo.merchant.view.activity.iview.IBusinessAnnounceListView;
import com.dorravo.merchant.view.adapter.BusinessAnnounceAdapter;
import com.dorravo.merchant.view.presenter.BusinessAnnounceListPresenter;

import java.util.List;

/**
 * 公告列表
 **/
public class BusinessAnnounceListActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, BusinessAnnounceListPresenter> implements IBusinessAnnounceListView {

    @Override
    public void initView() {
        binding.refreshLayout.setBackgroundResource(R.color.color_f6f6f6);
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(() -> {
            // Clearing before the request means page 1 is not appended after the old rows.
            pageNum = 1;
            announceAdapter.getData().clear();
            announceAdapter.notifyDataSetChanged();
            selectNotice();
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        announceAdapter = new BusinessAnnounceAdapter();
        announceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getItem(position) gives the tapped notice, which is passed whole to the detail
                // screen.
                BusinessAnnounceDetailActivity.goIntent(BusinessAnnounceListActivity.this, announceAdapter.getItem(position));
            }
        });
        announceAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Moves to the next page before the request, so pageNum names the page last asked
                // for.
                pageNum++;
                selectNotice();
            }
        });
        binding.recyclerView.setAdapter(announceAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this).mode(RecyclerViewDecoration.MODE_VERTICAL).color(ContextCompat.getColor(this, R.color.color_dddddd)).thickness((int) DisplayUtils.dp2px(0.7f)).create());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle(getTitle()).builder();
    }

    @Override
    public BusinessAnnounceListPresenter getPresenter() {
        return new BusinessAnnounceListPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        selectNotice();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the pull-to-refresh spinner each time the loading state is dismissed.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetNoticeSuccess(List<ShopApiNoticePageData> data) {
        int size = 0;
        if (data != null) {
            size = data.size();
            announceAdapter.addData(data);
        }
        announceAdapter.notifyDataSetChanged();
        // A short page marks the end. With pageSize 15, a page of 9 items, or a null list counted
        // as 0, ends loading more; a full page of exactly 15 leaves it open for another call.
        if (size < pageSize) {
            announceAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            announceAdapter.getLoadMoreModule().loadMoreComplete();
        }
        // The previous empty footer is removed each time, so at most one is attached. A new one is
        // added only when the whole list is still empty after this page.
        if (emptyView != null) {
            announceAdapter.removeFooterView(emptyView);
        }
        if (announceAdapter.getData().size() == 0) {
            emptyView = LayoutInflater.from(mActivity).inflate(R.layout.empty_view, binding.recyclerView, false);
            announceAdapter.addFooterView(emptyView);
        }
    }

    /**
     * Page size sent with every request; it is also the threshold for deciding that the last page
     * has arrived.
     */
    private Integer pageSize = 15;
    private Integer pageNum = 1;
    private View emptyView;
    private BusinessAnnounceAdapter announceAdapter;

    private void selectNotice() {
        mPresenter.selectNotice(pageNum, pageSize);
    }
}
