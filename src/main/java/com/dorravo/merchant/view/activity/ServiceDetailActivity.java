/*
 * Shows the details of one service, chosen by an integer id. goIntent passes the id, and
 * getIntentData closes the screen when it is missing. initView sets up an image banner, a list of
 * detail images and a divided price list; the two list adapters are public fields and are created
 * empty here. loadData then asks ServiceDetailPresenter to fetch the detail for the id.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.widget.recyclerview.RecyclerViewDecoration;
import com.gyf.immersionbar.ImmersionBar;
import com.dorravo.merchant.App;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.ServiceDetaiLactivityBinding;
import com.dorravo.merchant.view.adapter.DetailImageAdapter;
import com.dorravo.merchant.view.adapter.ServicePriceListAdapter;
import com.dorravo.merchant.view.presenter.ServiceDetailPresenter;

/**
 * 服务详情
 */
public class ServiceDetailActivity extends BaseActivity<ServiceDetaiLactivityBinding, ServiceDetailPresenter> {

    /**
     * Key shared by goIntent and getIntentData.
     */
    private static final String EXTRA_SERVICE_ID = "extra_service_id";
    private int serviceId;
    public DetailImageAdapter imageAdapter;
    public ServicePriceListAdapter priceListAdapter;

    /**
     * 启动
     *
     * @param serviceId 服务id
     */
    public static void goIntent(Context context, int serviceId) {
        Intent intent = new Intent(context, ServiceDetailActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // 0 is the default when the extra is absent, so an id of 0 is treated as missing.
        serviceId = getIntent().getIntExtra(EXTRA_SERVICE_ID, 0);
        if (serviceId == 0) {
            showToast("未传递参数");
            finish();
            // Returning false after finish() rejects the intent data instead of falling through to
            // the base handling.
            return false;
        }
        return super.getIntentData();
    }

    @Override
    public void initView() {
        // Banner models are strings loaded by Glide into each ImageView, using the application
        // context rather than the activity.
        binding.serviceBanner.setAdapter((BGABanner.Adapter<ImageView, String>) (banner, itemView, model, position)
                -> Glide.with(App.getApp())
                .load(model)
                .into(itemView));
        binding.detailImageRv.setLayoutManager(new LinearLayoutManager(this));
        // 服务详情图
        imageAdapter = new DetailImageAdapter();
        binding.detailImageRv.setAdapter(imageAdapter);
        // 服务价格列表
        binding.priceListRv.setLayoutManager(new LinearLayoutManager(this));
        priceListAdapter = new ServicePriceListAdapter();
        binding.priceListRv.setAdapter(priceListAdapter);
        // 添加分割线
        binding.priceListRv.addItemDecoration(new RecyclerViewDecoration.Builder(this)
                .thickness((int) DisplayUtils.dp2px(0.7f))
                .color(ContextCompat.getColor(this, R.color.color_dddddd))
                .create());

        binding.back.setOnClickListener(new ViewSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initTitle() {
        // Uses binding.statusBar as the status-bar spacer for the immersive layout.
        ImmersionBar.with(this)
                .statusBarView(binding.statusBar)
                .init();
    }

    @Override
    public ServiceDetailPresenter getPresenter() {
        return new ServiceDetailPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The fetch needs serviceId, which getIntentData has already validated.
        mPresenter.selectServiceDetail(serviceId);
    }

}
