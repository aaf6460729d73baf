/*
 * Screen for marking a store's busy hours one date at a time. A horizontal date list picks the
 * day, and a 4-column grid shows that day's hours, where status 1 means busy and 0 means free.
 * Changes made in the grid are written into the selected date's own time list, and that date's
 * busy flag is recomputed. initialTimeList then refills the grid and updates the select-all label.
 * Saving sends only the selected date, with the time strings of its busy hours, to the presenter.
 */
package com.dorravo.merchant.view.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.widget.recyclerview.GridSpaceItemDecoration;
import com.dorravo.merchant.bean.ShopApiShopShopSettingListData;
import com.dorravo.merchant.databinding.StoreBusyTimeSettingActivityBinding;
import com.dorravo.merchant.view.adapter.BusyTimeDateAdapter;
import com.dorravo.merchant.view.adapter.BusyTimeHourAdapter;
import com.dorravo.merchant.view.presenter.StoreBusyTimePresenter;

import java.util.ArrayList;
import java.util.List;

public class StoreBusyTimeActivity extends BaseActivity<StoreBusyTimeSettingActivityBinding, StoreBusyTimePresenter> {
    private BusyTimeHourAdapter timeAdapter;
    /**
     * Holds the loaded dates and the selected index. Every handler below reads the current day
     * through it.
     */
    public BusyTimeDateAdapter dateAdapter;

    @Override
    public StoreBusyTimePresenter getPresenter() {
        return new StoreBusyTimePresenter(this);
    }

    @Override
    public void initView() {
        binding.ivActivityLeftBack.setOnClickListener(v -> finish());
        binding.tvRightTitle.setOnClickListener(v -> {
            // Toggles the whole day. A day that is not busy becomes busy and all its hours get
            // status 1; clicking again sets them all back to 0.
            ShopApiShopShopSettingListData data = dateAdapter.getData().get(dateAdapter.getSelectedIndex());
            boolean busy = !data.isBusy();
            data.setBusy(busy);
            dateAdapter.notifyItemChanged(dateAdapter.getSelectedIndex());
            if (ListUtils.isListNotEmpty(data.getTimeList())) {
                for (ShopApiShopShopSettingListData.Time time : data.getTimeList()) {
                    time.setStatus(busy ? 1 : 0);
                }
            }
            initialTimeList();
        });
        binding.rvDate.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        dateAdapter = new BusyTimeDateAdapter();
        dateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Switching dates only moves the selection; the grid is then refilled from the new
            // date's list.
            dateAdapter.setSelectedIndex(position);
            initialTimeList();
        });
        binding.rvDate.setAdapter(dateAdapter);

        binding.hourRv.setLayoutManager(new GridLayoutManager(this, 4));
        timeAdapter = new BusyTimeHourAdapter();
        timeAdapter.setOnItemClickListener((adapter, view, position) -> {
            ShopApiShopShopSettingListData.Time time = timeAdapter.getData().get(position);
            // Flips the clicked hour: 0 becomes 1 and 1 becomes 0.
            int status = time.getStatus() == 0 ? 1 : 0;
            // Writes through the selected date's list at the same position. This lines up because
            // the grid was filled from that list in the same order.
            dateAdapter.getData().get(dateAdapter.getSelectedIndex()).getTimeList().get(position).setStatus(status);

            // the date counts as busy only when every hour of it is selected
            int timeSize = 0;
            for (ShopApiShopShopSettingListData.Time t : dateAdapter.getData().get(dateAdapter.getSelectedIndex()).getTimeList()) {
                if (t.getStatus() == 1) {
                    timeSize++;
                }
            }
            // For example, with 4 hours of which 3 are busy, 3 is not equal to 4, so the day is
            // not busy and the title offers select-all. Marking the fourth hour makes it 4 equal
            // to 4.
            dateAdapter.getData().get(dateAdapter.getSelectedIndex()).setBusy(timeSize == dateAdapter.getData().get(dateAdapter.getSelectedIndex()).getTimeList().size());
            dateAdapter.notifyItemChanged(dateAdapter.getSelectedIndex());
            initialTimeList();
        });
        binding.hourRv.setAdapter(timeAdapter);
        binding.hourRv.addItemDecoration(new GridSpaceItemDecoration((int) DisplayUtils.dp2px(12), false));
        binding.tvSave.setOnClickListener(v -> {
            // Only the currently selected date is saved; edits to other dates are sent only when
            // that date is selected and saved.
            ShopApiShopShopSettingListData data = dateAdapter.getData().get(dateAdapter.getSelectedIndex());
            List<String> times = new ArrayList<>();
            if (data.getTimeList() != null) {
                for (ShopApiShopShopSettingListData.Time time : data.getTimeList()) {
                    if (time.getStatus() == 1) {
                        times.add(time.getTime());
                    }
                }
            }
            mPresenter.shopApiShopSettings(
                    data.getDate(),
                    times
            );
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The dates come back through onShopApiShopShopSettingListEvent.
        mPresenter.shopApiShopShopSettingList();
    }

    /**
     * A non-empty result replaces the dates and selects the first one. Otherwise the empty view is
     * shown and the select-all title is hidden.
     */
    public void onShopApiShopShopSettingListEvent(List<ShopApiShopShopSettingListData> result) {
        if (ListUtils.isListNotEmpty(result)) {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            dateAdapter.clearData();
            dateAdapter.addData(result);
            dateAdapter.setSelectedIndex(0);
            initialTimeList();
        } else {
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
            binding.tvRightTitle.setVisibility(View.GONE);
        }
    }

    private void initialTimeList() {
        timeAdapter.getData().clear();
        // A date with no time list leaves the grid empty, which makes setTitle hide the title.
        if (dateAdapter.getData().get(dateAdapter.getSelectedIndex()).getTimeList() != null) {
            timeAdapter.addData(dateAdapter.getData().get(dateAdapter.getSelectedIndex()).getTimeList());
        }
        timeAdapter.notifyDataSetChanged();
        setTitle();
    }

    private void setTitle() {
        if (ListUtils.isListNotEmpty(timeAdapter.getData())) {
            binding.tvRightTitle.setVisibility(View.VISIBLE);
            // The label follows the day's busy flag: "cancel select all" when busy, "select all"
            // otherwise.
            if (dateAdapter.getData().get(dateAdapter.getSelectedIndex()).isBusy()) {
                binding.tvRightTitle.setText("取消全选");
            } else {
                binding.tvRightTitle.setText("全选");
            }
        } else {
            binding.tvRightTitle.setVisibility(View.GONE);
        }
    }
}
