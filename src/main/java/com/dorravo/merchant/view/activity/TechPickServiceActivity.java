/*
 * A screen for picking which merchant services a technician offers. The caller's current services
 * are turned into a list of ids. When the presenter returns the merchant's services, those with
 * matching ids are pre-checked. Tapping a row toggles it, and the title menu checks or unchecks
 * all rows. Save sends the checked services back as the activity result.
 */
package com.dorravo.merchant.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.TechPickServiceActivityBinding;
import com.dorravo.merchant.view.activity.iview.ITechPickServiceView;
import com.dorravo.merchant.view.adapter.TechServiceAdapter;
import com.dorravo.merchant.view.presenter.TechPickServicePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechPickServiceActivity extends BaseActivity<TechPickServiceActivityBinding, TechPickServicePresenter> implements ITechPickServiceView {

    /**
     * The same key carries the incoming Tech.Services list and the outgoing
     * ShopApiWorkUserUpdateData.Service list.
     */
    public static final String EXTRA_SERVICES_LIST = "extra_services_list";
    private TechServiceAdapter serviceAdapter;
    /**
     * These ids come from Tech.Services.getServiceId and are compared with MerchantService.getId.
     * The field stays null when nothing is passed.
     */
    private List<Integer> serviceIds;

    /**
     * The result comes back to the caller's onActivityResult under requestCode.
     */
    public static void goIntent(Activity activity, List<Tech.Services> services, int requestCode) {
        Intent intent = new Intent(activity, TechPickServiceActivity.class);
        intent.putExtra(EXTRA_SERVICES_LIST, (Serializable) services);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean getIntentData() {
        List<Tech.Services> services = (List<Tech.Services>) getIntent().getSerializableExtra(EXTRA_SERVICES_LIST);
        if (services != null && services.size() > 0) {
            serviceIds = new ArrayList<>();
            for (int i = 0; i < services.size(); i++) {
                serviceIds.add(services.get(i).getServiceId());
            }
        }
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        // This is true only when the list is non-empty and every row is checked; an empty list
        // shows "全选".
        boolean isChecked = serviceAdapter != null && serviceAdapter.getData().size() > 0 && getCheckedService().size() == serviceAdapter.getData().size();
        new NavigationBar.Builder(this).setTitle(getTitle())
                .setMenuText(isChecked ? "取消全选" : "全选")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The check is worked out again at click time, because rows may have been
                        // toggled since the bar was built.
                        boolean isChecked = serviceAdapter != null && serviceAdapter.getData().size() > 0 && getCheckedService().size() == serviceAdapter.getData().size();
                        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
                            serviceAdapter.getData().get(i).setChecked(!isChecked);
                        }
                        serviceAdapter.notifyDataSetChanged();
                        initTitle();
                    }
                }).builder();
    }

    @Override
    public void initView() {
        binding.serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceAdapter = new TechServiceAdapter();
        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {
            serviceAdapter.getItem(position).setChecked(!serviceAdapter.getItem(position).isChecked());
            serviceAdapter.notifyItemChanged(position);
            initTitle();
        });
        binding.serviceRv.setAdapter(serviceAdapter);
        // A transparent 10dp gap is drawn before the first row, between rows and after the last
        // row.
        RecyclerViewDecoration decoration = new RecyclerViewDecoration.Builder(this)
                .mode(RecyclerViewDecoration.MODE_VERTICAL)
                .color(ContextCompat.getColor(this, R.color.transparent))
                .thickness((int) DisplayUtils.dp2px(10f))
                .firstLineVisible(true)
                .lastLineVisible(true)
                .create();
        binding.serviceRv.addItemDecoration(decoration);
        binding.tvSave.setOnClickListener(v -> {
            // The same helper that drives the select-all text builds the saved result, pairing
            // each checked service's id with its service type.
            List<ShopApiWorkUserUpdateData.Service> updateRequestList = getCheckedService();
            // Saving with nothing checked shows a toast and keeps the screen open.
            if (updateRequestList.size() == 0) {
                showToast("请至少选择一个服务");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra(EXTRA_SERVICES_LIST, (Serializable) updateRequestList);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    public TechPickServicePresenter getPresenter() {
        return new TechPickServicePresenter(this);
    }

    @Override
    public void loadData() {
        selectService();
    }

    @Override
    public void onGetTechServicesSuccess(List<MerchantService> data) {
        // The adapter's list is emptied first, so a repeated response replaces the rows instead of
        // adding to them.
        serviceAdapter.getData().clear();
        if (data != null) {
            // serviceIds is never cleared, so the caller's services are pre-checked again on each
            // response.
            if (serviceIds != null) {
                for (int j = 0; j < data.size(); j++) {
                    if (serviceIds.contains(data.get(j).getId())) {
                        data.get(j).setChecked(true);
                    }
                }
            }
            serviceAdapter.addData(data);
        }
        // The empty view is set after the rows are added.
        showEmptyView(serviceAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
        serviceAdapter.notifyDataSetChanged();
        // The menu text is refreshed to match the pre-checked rows.
        initTitle();
    }

    private void selectService() {
        // 查询商家服务列表
        mPresenter.selectTechService(1, 10000);
    }

    // 获取选中的服务
    private List<ShopApiWorkUserUpdateData.Service> getCheckedService() {
        // This returns an empty list before initView has created the adapter.
        List<ShopApiWorkUserUpdateData.Service> serviceList = new ArrayList<>();
        if (serviceAdapter == null) {
            return serviceList;
        }
        for (int i = 0; i < serviceAdapter.getData().size(); i++) {
            if (serviceAdapter.getItem(i).isChecked()) {
                ShopApiWorkUserUpdateData.Service service = new ShopApiWorkUserUpdateData.Service(serviceAdapter.getItem(i).getId(), serviceAdapter.getItem(i).getServiceType());
                serviceList.add(service);
            }
        }
        return serviceList;
    }

}
