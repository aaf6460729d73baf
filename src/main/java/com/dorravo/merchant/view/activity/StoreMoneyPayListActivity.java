/*
 * Lists the fees the shop can pay, loading them through the presenter on start and on
 * pull-to-refresh, and opens StoreMoneyPayActivity for a chosen entry. The caller passes whether
 * the shop is verified, and only then are the returned entries shown; otherwise the list stays
 * empty with a notice. The presenter's completion reaches this class through
 * onGetShopAccountEnsureSuccess and dismiss. The title menu opens StorePayHistoryActivity.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.databinding.SwipeRefreshRecyclerViewPageBinding;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountEnsureData;
import com.dorravo.merchant.view.activity.iview.IStoreMoneyPayListView;
import com.dorravo.merchant.view.adapter.StoreMoneyPayAdapter;
import com.dorravo.merchant.view.presenter.StoreMoneyPayListPresenter;

import java.util.List;

public class StoreMoneyPayListActivity extends BaseActivity<SwipeRefreshRecyclerViewPageBinding, StoreMoneyPayListPresenter> implements IStoreMoneyPayListView {
    private static final String EXTRA_IS_VERIFY = "extra_is_verify";

    private StoreMoneyPayAdapter payAdapter;
    /**
     * Read once in getIntentData and false when the extra is missing, which hides every entry.
     */
    private boolean isVerified;

    public static void show(Context context, boolean isVerify) {
        Intent intent = new Intent(context, StoreMoneyPayListActivity.class);
        intent.putExtra(EXTRA_IS_VERIFY, isVerify);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        isVerified = getIntent().getBooleanExtra(EXTRA_IS_VERIFY, false);
        return super.getIntentData();
    }

    @Override
    public void initView() {
        binding.recyclerView.setBackgroundResource(R.color.color_f6f6f6);

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A pull reloads through the same presenter call as loadData; the spinner is stopped in
        // dismiss.
        binding.refreshLayout.setOnRefreshListener(() -> mPresenter.selectShopAccountEnsure());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        payAdapter = new StoreMoneyPayAdapter();
        payAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopApiShopAccountEnsureData shopApiShopAccountEnsureData = payAdapter.getItem(position);
            // An entry with status 1 does nothing on tap; any other status opens the pay screen,
            // with its remark as the page title plus its amount and type.
            if (shopApiShopAccountEnsureData.getStatus() != 1) {
                StoreMoneyPayActivity.goIntent(
                        mActivity,
                        shopApiShopAccountEnsureData.getRemark(),
                        shopApiShopAccountEnsureData.getMoney(),
                        shopApiShopAccountEnsureData.getType()
                );
            }

        });
        binding.recyclerView.setAdapter(payAdapter);
        binding.recyclerView.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10))
                .create());
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .setMenuText("缴费记录")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        startActivity(StorePayHistoryActivity.class);
                    }
                })
                .builder();
    }

    @Override
    public StoreMoneyPayListPresenter getPresenter() {
        return new StoreMoneyPayListPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectShopAccountEnsure();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the swipe spinner when loading ends, whether the load came from loadData or from a
        // pull.
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetShopAccountEnsureSuccess(List<ShopApiShopAccountEnsureData> shopApiShopAccountEnsureDataList) {
        // Cleared before refilling, so a refresh replaces the list rather than appending to it;
        // null entries are skipped.
        payAdapter.getData().clear();
        if (shopApiShopAccountEnsureDataList != null) {
            if (isVerified) {
                for (int i = 0; i < shopApiShopAccountEnsureDataList.size(); i++) {
                    if (shopApiShopAccountEnsureDataList.get(i) != null) {
                        payAdapter.addData(shopApiShopAccountEnsureDataList.get(i));
                    }
                }
            }
        }
        // The empty-view text tells an unverified shop why nothing is listed, while a verified
        // shop with no entries sees the plain no-data text.
        showEmptyView(payAdapter, 0, isVerified ? "暂无数据！" : "您的店铺尚未认证不能缴费", null, null, null);
        payAdapter.notifyDataSetChanged();
    }
}
