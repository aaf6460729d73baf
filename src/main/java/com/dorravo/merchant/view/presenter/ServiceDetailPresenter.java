/*
 * Fetches one service by id and fills ServiceDetailActivity's binding views and its two adapters
 * from the result. A loading dialog covers the request. If the response has no service, the screen
 * shows a toast and closes. Otherwise each optional section is shown or hidden depending on
 * whether its data is present.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;
import android.view.View;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.ListUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.bean.MerchantService;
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
        // The id is sent as a string because the model takes a Map<String, String>.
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
                // Null data, whether from a failed call or a missing record, closes the activity,
                // so later steps always have a non-null service.
                if (service == null) {
                    mView.showToast("获取服务详情失败");
                    mView.finish();
                    return;
                }
                mView.binding.serviceName.setText(service.getServiceName());
                // The banner prefers the scroll-image list and falls back to a one-element list
                // holding the main image, so it always gets exactly one list.
                if (ListUtils.isListNotEmpty(service.getScrollImg())) {
                    mView.binding.serviceBanner.setData(service.getScrollImg(), null);
                } else {
                    mView.binding.serviceBanner.setData(Collections.singletonList(service.getImage()), null);
                }
                // The sale price uses decimalFormat while the member price below uses moneyFormat,
                // so the two amounts may be formatted differently.
                mView.binding.price.setText(StringUtils.decimalFormat(service.getSalePrice(), false));
                mView.binding.unit.setText(service.getUnitTypeStr());
                // A member price of zero or less hides the label entirely instead of showing a
                // zero price.
                if (service.getVipPrice() > 0) {
                    mView.binding.vipPrice.setVisibility(View.VISIBLE);
                    mView.binding.vipPrice.setText("会员价¥" + StringUtils.moneyFormat(service.getVipPrice(), false));
                } else {
                    mView.binding.vipPrice.setVisibility(View.GONE);
                }

                // The title and body of the description are toggled together, so a title never
                // shows without its text.
                if (!StringUtils.isNoChars(service.getServiceDescription())) {
                    mView.binding.serviceDescTitle.setVisibility(View.VISIBLE);
                    mView.binding.serviceDesc.setVisibility(View.VISIBLE);
                    mView.binding.serviceDesc.setText(service.getServiceDescription());
                } else {
                    mView.binding.serviceDescTitle.setVisibility(View.GONE);
                    mView.binding.serviceDesc.setVisibility(View.GONE);
                }

                // imageRemark is a comma-separated list, e.g. "a.jpg,b.jpg" becomes two entries.
                // Clearing first keeps a repeated call from duplicating images; an empty or null
                // value leaves the list empty.
                mView.imageAdapter.getData().clear();
                if (!TextUtils.isEmpty(service.getImageRemark())) {
                    mView.imageAdapter.getData().addAll(Arrays.asList(service.getImageRemark().split(",")));
                }
                mView.imageAdapter.notifyDataSetChanged();

                mView.priceListAdapter.getData().clear();
                if (ListUtils.isListNotEmpty(service.getServiceChargeList())) {
                    mView.priceListAdapter.addData(service.getServiceChargeList());
                }
                // The unit is set even when there are no price rows, so the adapter always carries
                // the current service's unit.
                mView.priceListAdapter.setUnit(service.getUnitTypeStr());
                // Visibility is decided from the adapter's contents after the add, not from the
                // response list directly.
                if (ListUtils.isListNotEmpty(mView.priceListAdapter.getData())) {
                    mView.binding.priceView.setVisibility(View.VISIBLE);
                } else {
                    mView.binding.priceView.setVisibility(View.GONE);
                }
            }
        });
    }
}
