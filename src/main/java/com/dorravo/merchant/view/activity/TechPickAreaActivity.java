/*
 * A screen for picking a technician's service addresses, grouped by city. The caller passes the
 * addresses already assigned; their ids are kept until the presenter returns the city list, and
 * then the matching addresses are pre-checked. One row of city tags switches which city's
 * addresses the list shows, and the title menu checks or unchecks every address of that city. Save
 * returns the checked addresses of all cities to the caller as the activity result.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flyco.roundview.RoundTextView;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.TechPickAreaActivityBinding;
import com.dorravo.merchant.view.activity.iview.ITechPickAreaView;
import com.dorravo.merchant.view.adapter.TechAreaAdapter;
import com.dorravo.merchant.view.presenter.TechPickAreaPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechPickAreaActivity extends BaseActivity<TechPickAreaActivityBinding, TechPickAreaPresenter> implements ITechPickAreaView {

    /**
     * The same key carries the incoming Tech.Address list and the outgoing
     * ShopApiWorkUserUpdateData.ShopAddress list.
     */
    public static final String EXTRA_ADDRESS_LIST = "extra_address_list";
    private TechAreaAdapter mAdapter;
    private List<ShopApiShopAddressData> cityList;
    /**
     * These are the ids of the addresses to pre-check. The field stays null when none are passed
     * and is set back to null once they have been applied.
     */
    private List<Integer> ids;

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void goIntent(Activity activity, List<Tech.Address> addressList, int requestCode) {
        Intent intent = new Intent(activity, TechPickAreaActivity.class);
        intent.putExtra(EXTRA_ADDRESS_LIST, (Serializable) addressList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean getIntentData() {
        List<Tech.Address> addresses = (List<Tech.Address>) getIntent().getSerializableExtra(EXTRA_ADDRESS_LIST);
        // A missing or empty list leaves ids null, so nothing is pre-checked.
        if (addresses != null && addresses.size() > 0) {
            ids = new ArrayList<>();
            for (int i = 0; i < addresses.size(); i++) {
                ids.add(addresses.get(i).getShopAddressId());
            }
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // This is true only when the shown city has at least one address and all of them are
        // checked. getCheckedArea looks only at the adapter's rows, so other cities are ignored.
        // An empty list shows "全选".
        boolean isChecked = mAdapter != null && mAdapter.getData().size() > 0 && getCheckedArea().size() == mAdapter.getData().size();
        // The navigation bar is rebuilt on each call. Toggles and city switches call initTitle
        // again so the menu text follows the checks.
        new NavigationBar.Builder(this).setTitle(getTitle())
                .setMenuText(isChecked ? "取消全选" : "全选")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The check is worked out again at click time, because rows may have been
                        // toggled since this bar was built.
                        boolean isChecked = mAdapter != null && mAdapter.getData().size() > 0 && getCheckedArea().size() == mAdapter.getData().size();
                        // Only the shown city's rows are set; addresses of other cities keep their
                        // flags.
                        for (int i = 0; i < mAdapter.getData().size(); i++) {
                            mAdapter.getData().get(i).setChecked(!isChecked);
                        }
                        mAdapter.notifyDataSetChanged();
                        initTitle();
                    }
                }).builder();
    }

    @Override
    public void initView() {
        // The response handler clears this list, so it must exist before a response arrives.
        cityList = new ArrayList<>();
        binding.rvServiceArea.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TechAreaAdapter();
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.getData().get(position).setChecked(!mAdapter.getData().get(position).isChecked());
            mAdapter.notifyItemChanged(position);
            initTitle();
        });
        binding.rvServiceArea.setAdapter(mAdapter);
        binding.tvSave.setOnClickListener(v -> {
            // Checked addresses of every city are returned, not only those of the city shown.
            List<ShopApiWorkUserUpdateData.ShopAddress> updateRequestList = new ArrayList<>();
            for (ShopApiShopAddressData city : cityList) {
                for (ShopApiShopAddressData.Address address : city.getAddressList()) {
                    if (address.isChecked()) {
                        updateRequestList.add(new ShopApiWorkUserUpdateData.ShopAddress(address.getId(), address.getCity()));
                    }
                }
            }
            // Saving with nothing checked in any city shows a toast and keeps the screen open.
            if (updateRequestList.size() == 0) {
                showToast("请至少选择一个服务区域");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ADDRESS_LIST, (Serializable) updateRequestList);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public TechPickAreaPresenter getPresenter() {
        return new TechPickAreaPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The areas arrive in onGetMerchantServiceAreaSuccess.
        mPresenter.selectMerchantServiceArea();
    }

    @Override
    public void onGetMerchantServiceAreaSuccess(List<ShopApiShopAddressData> data) {
        // A null response is treated like an empty one, which leads to the empty view.
        cityList.clear();
        if (data != null) {
            cityList.addAll(data);
        }
        initialAddress();
    }

    private void initialAddress() {
        if (cityList == null || cityList.isEmpty()) {
            binding.llContent.setVisibility(View.GONE);
            binding.llEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.llContent.setVisibility(View.VISIBLE);
            binding.llEmpty.setVisibility(View.GONE);
            // The first city is selected by default.
            setCityUI(0);
        }
    }

    /**
     * All tags are rebuilt on each call; only the tag at position is highlighted and has its
     * addresses loaded. For example, with three cities, tapping the second calls setCityUI(1),
     * which recreates three tags, colours index 1 and calls initialAddressData(1).
     */
    private void setCityUI(int position) {
        binding.cityFl.removeAllViews();
        for (int i = 0; i < cityList.size(); i++) {
            // The loop index is copied into a local so the click lambda can capture it.
            int cityIndex = i;
            View view = LayoutInflater.from(this).inflate(R.layout.user_skill_tag_item_view, binding.cityFl, false);
            RoundTextView tvTag = view.findViewById(R.id.tv_tag);
            tvTag.setText(cityList.get(i).getCity());
            view.findViewById(R.id.iv_delete).setVisibility(View.GONE);
            if (i == position) {
                tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvTag.getDelegate().setStrokeColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvTag.setTextColor(ContextCompat.getColor(this, R.color.white));
                initialAddressData(position);
            } else {
                tvTag.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvTag.getDelegate().setStrokeColor(Color.parseColor("#D7D7D7"));
                tvTag.setTextColor(Color.parseColor("#333333"));
            }
            tvTag.setOnClickListener(v -> setCityUI(cityIndex));
            binding.cityFl.addView(view);
        }
    }

    private void initialAddressData(int position) {
        // The adapter's own list is emptied before the chosen city's addresses are added.
        mAdapter.getData().clear();
        // Addresses whose id was passed in are checked once, in every city, the first time this
        // runs; later city switches keep the user's own checks.
        if (ids != null && ids.size() > 0) {
            for (ShopApiShopAddressData city : cityList) {
                for (ShopApiShopAddressData.Address address : city.getAddressList()) {
                    // The id test runs across every city, so a preselected address in a city that
                    // is not shown is still checked and will be returned on save.
                    if (ids.contains(address.getId())) {
                        address.setChecked(true);
                    }
                }
            }
            ids = null;
        }
        mAdapter.addData(cityList.get(position).getAddressList());
        mAdapter.notifyDataSetChanged();
        // The menu text is refreshed for the newly shown city.
        initTitle();
    }

    // 获取选中的地区
    private List<ShopApiWorkUserUpdateData.ShopAddress> getCheckedArea() {
        // Only the rows of the shown city are collected here; the select-all test uses the result
        // only for its size.
        List<ShopApiWorkUserUpdateData.ShopAddress> addressList = new ArrayList<>();
        if (mAdapter == null) {
            return addressList;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getItem(i).isChecked()) {
                ShopApiWorkUserUpdateData.ShopAddress shopAddress = new ShopApiWorkUserUpdateData.ShopAddress(mAdapter.getItem(i).getId(), mAdapter.getItem(i).getCity());
                addressList.add(shopAddress);
            }
        }
        return addressList;
    }

}
