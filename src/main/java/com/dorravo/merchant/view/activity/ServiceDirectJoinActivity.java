/*
 * Lists services the merchant can join, filtered by a two-level category picker: a vertical list
 * of service types on the left and a horizontal row of child tags. loadData fetches the types.
 * onGetShopServiceTypeSuccess fills the left list, selects its first entry, loads that entry's
 * children as tags, selects the first tag and calls onRefresh for page 1. Tapping a type or a tag
 * re-runs onRefresh, and load-more fetches the next page for the same pair. Tapping a service
 * opens ServiceDetailActivity, and its join button asks the presenter to join it.
 */
package com.dorravo.merchant.view.activity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopServiceTypesData;
import com.dorravo.merchant.databinding.ServiceDirectJoinActivityBinding;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.adapter.ServiceDirectAdapter;
import com.dorravo.merchant.view.adapter.ServiceDirectLeftAdapter;
import com.dorravo.merchant.view.adapter.ServiceTagAdapter;
import com.dorravo.merchant.view.presenter.ServiceDirectJoinPresenter;

import java.util.List;

/**
 * 可加入的直选服务列表
 */
public class ServiceDirectJoinActivity extends BaseActivity<ServiceDirectJoinActivityBinding, ServiceDirectJoinPresenter> {

    private ServiceDirectLeftAdapter mLeftAdapter;
    private ServiceTagAdapter mTagAdapter;
    /**
     * Public, unlike the other two adapters.
     */
    public ServiceDirectAdapter mAdapter;

    /**
     * Page size sent with every selectServiceCanAlliance request.
     */
    private static final Integer pageSize = 15;
    /**
     * 1-based page number; onRefresh resets it and load-more increments it.
     */
    private Integer pageNum = 1;


    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("加入直选")
                .builder();

    }

    @Override
    public void initView() {
        mLeftAdapter = new ServiceDirectLeftAdapter();
        binding.rvLeft.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvLeft.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(((adapter, view, position) -> {
            mLeftAdapter.setSelectedIndex(position);
            // Replaces the tags with the newly selected type's children. A type with a null child
            // list leaves the tag row empty, and no tag is selected.
            mTagAdapter.clearData();
            if (mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList() != null)
                mTagAdapter.addData(mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList());
            mTagAdapter.notifyDataSetChanged();
            if (mTagAdapter.getItemCount() > 0)
                mTagAdapter.setSelectedIndex(0);

            onRefresh();

        }));

        // Assigned after the left click listener is registered, which is fine because that
        // listener only runs on a later tap.
        mTagAdapter = new ServiceTagAdapter();
        binding.rvTag.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        binding.rvTag.addItemDecoration(new RecyclerViewDecoration.Builder(mActivity)
                .mode(RecyclerViewDecoration.MODE_HORIZONTAL)
                .color(ContextCompat.getColor(mActivity, R.color.transparent))
                .thickness(((int) DisplayUtils.dp2px(12)))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create());
        binding.rvTag.setAdapter(mTagAdapter);
        mTagAdapter.setOnItemClickListener(((adapter, view, position) -> {
            mTagAdapter.setSelectedIndex(position);
            onRefresh();
        }));

        mAdapter = new ServiceDirectAdapter();
        binding.rvContent.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvContent.setAdapter(mAdapter);
        mAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            pageNum++;
            // Queries with whichever type and tag are selected at the moment load-more fires.
            mPresenter.selectServiceCanAlliance(pageNum, pageSize, mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getId(), mTagAdapter.getItem(mTagAdapter.getSelectedIndex()).getId());
        });
        mAdapter.setOnItemClickListener(((adapter, view, i) -> {
            ServiceDetailActivity.goIntent(mActivity, mAdapter.getItem(i).getId());
        }));
        mAdapter.setOnItemChildClickListener(((adapter, view, i) -> {
            if (view.getId() == R.id.tv_join) {
                // Sends the service id as a string, the current merchant id and the row position
                // i.
                mPresenter.joinService(String.valueOf(mAdapter.getItem(i).getId()), UserUtils.getInstance().getMerchantId(), i);
            }
        }));
    }

    @Override
    public ServiceDirectJoinPresenter getPresenter() {
        return new ServiceDirectJoinPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.shopApiShopServiceTypes();
    }

    /**
     * Null or empty data only shows a toast, so the lists stay empty and no services are
     * requested.
     */
    public void onGetShopServiceTypeSuccess(List<ShopApiShopServiceTypesData> data) {
        if (ListUtils.isListNotEmpty(data)) {
            mLeftAdapter.addData(data);
            mLeftAdapter.notifyDataSetChanged();
            if (mLeftAdapter.getItemCount() > 0)
                mLeftAdapter.setSelectedIndex(0);
            // Tags come from the first type, which was just selected.
            if (mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList() != null)
                mTagAdapter.addData(mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getChildList());
            mTagAdapter.notifyDataSetChanged();
            if (mTagAdapter.getItemCount() > 0)
                mTagAdapter.setSelectedIndex(0);
            onRefresh();
        } else {
            showToast("获取店铺分类异常");
        }
    }

    public void onRefresh() {
        // pageNum is reset before the guards, so even a skipped refresh starts the next load from
        // page 1.
        pageNum = 1;
        // -1 means no selection. With no type or no tag selected there is no id pair to query, so
        // nothing is requested.
        if (mLeftAdapter.getSelectedIndex() == -1) return;
        if (mTagAdapter.getSelectedIndex() == -1) return;
        mPresenter.selectServiceCanAlliance(pageNum, pageSize, mLeftAdapter.getItem(mLeftAdapter.getSelectedIndex()).getId(), mTagAdapter.getItem(mTagAdapter.getSelectedIndex()).getId());
    }
}
