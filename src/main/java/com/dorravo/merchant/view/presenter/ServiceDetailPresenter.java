package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.databinding.ServiceDetaiLactivityBinding;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.ServiceDetailActivity;
import com.dorravo.merchant.view.model.ServiceModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceDetailPresenter extends BasePresenter {
    private final ServiceDetailActivity mView;
    private final ServiceModel serviceModel;

    public ServiceDetailPresenter(ServiceDetailActivity view) {
        mView = view;
        serviceModel = new ServiceModel();
    }

    public void selectServiceDetail(int id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(id));
        serviceModel.selectServiceDetail(params, new ResponseCallback<BaseData<MerchantService>>() {
            @Override
            public void start() {
                super.start();
                mView.showDialog();
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<MerchantService> data) {
                MerchantService service = data.getData();
                if (service == null) {
                    mView.showToast("获取服务详情失败");
                    mView.finish();
                    return;
                }
                ((ServiceDetaiLactivityBinding) mView.binding).serviceName.setText(service.getServiceName());
                if (ListUtils.isListNotEmpty(service.getScrollImg())) {
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceBanner.setData(service.getScrollImg(), null);
                } else {
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceBanner.setData(Collections.singletonList(service.getImage()), null);
                }
                ((ServiceDetaiLactivityBinding) mView.binding).price.setText(StringUtils.decimalFormat(service.getSalePrice(), false));
                ((ServiceDetaiLactivityBinding) mView.binding).unit.setText(service.getUnitTypeStr());
                if (service.getVipPrice() > 0) {
                    ((ServiceDetaiLactivityBinding) mView.binding).vipPrice.setVisibility(View.VISIBLE);
                    ((ServiceDetaiLactivityBinding) mView.binding).vipPrice.setText("会员价¥" + StringUtils.moneyFormat(service.getVipPrice(), false));
                } else {
                    ((ServiceDetaiLactivityBinding) mView.binding).vipPrice.setVisibility(View.GONE);
                }

                if (!StringUtils.isNoChars(service.getServiceDescription())) {
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceDescTitle.setVisibility(View.VISIBLE);
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceDesc.setVisibility(View.VISIBLE);
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceDesc.setText(service.getServiceDescription());
                } else {
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceDescTitle.setVisibility(View.GONE);
                    ((ServiceDetaiLactivityBinding) mView.binding).serviceDesc.setVisibility(View.GONE);
                }

                mView.imageAdapter.getData().clear();
                if (!TextUtils.isEmpty(service.getImageRemark())) {
                    mView.imageAdapter.getData().addAll(Arrays.asList(service.getImageRemark().split(",")));
                }
                mView.imageAdapter.notifyDataSetChanged();

                mView.priceListAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(service.getServiceChargeList())) {
                    mView.priceListAdapter.addData(service.getServiceChargeList());
                }
                mView.priceListAdapter.setUnit(service.getUnitTypeStr());
                if (ListUtils.isListNotEmpty(mView.priceListAdapter.getData())) {
                    ((ServiceDetaiLactivityBinding) mView.binding).priceView.setVisibility(View.VISIBLE);
                } else {
                    ((ServiceDetaiLactivityBinding) mView.binding).priceView.setVisibility(View.GONE);
                }
            }
        });
    }
}
