/*
 * Backs the screen for joining existing services directly. It loads the service type categories,
 * pages through services that can be joined under two type ids, and joins a selected service to a
 * shop. A successful join updates that row in place and also broadcasts a refresh name on EventBus
 * so other service lists reload.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.ShopApiShopServiceTypesData;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.ServiceDirectJoinActivity;
import com.dorravo.merchant.view.model.ServiceModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ServiceDirectJoinPresenter extends BasePresenter {
    private final ServiceDirectJoinActivity mView;
    private final ServiceModel serviceModel;

    public ServiceDirectJoinPresenter(ServiceDirectJoinActivity view) {
        mView = view;
        serviceModel = new ServiceModel();
    }

    public void shopApiShopServiceTypes() {
        serviceModel.shopApiShopServiceTypes(new ResponseCallback<BaseData<List<ShopApiShopServiceTypesData>>>() {
            @Override
            public void onResponse(BaseData<List<ShopApiShopServiceTypesData>> data) {
                // The list goes to the activity as received, including null.
                mView.onGetShopServiceTypeSuccess(data.getData());
            }
        });
    }

    public void selectServiceCanAlliance(int pageNum, int pageSize, int serviceType1, int serviceType2) {
        serviceModel.selectServiceCanAlliance(pageNum, pageSize, serviceType1, serviceType2, new ResponseCallback<BaseData<List<MerchantService>>>() {
            @Override
            public void onResponse(BaseData<List<MerchantService>> data) {
                // Page 1 clears the adapter so a new filter or a refresh does not append to old
                // rows.
                if (pageNum == 1) {
                    mView.mAdapter.getData().clear();
                }
                int size = 0;
                if (data.getData() != null) {
                    size = data.getData().size();
                    mView.mAdapter.addData(data.getData());
                }
                mView.mAdapter.getLoadMoreModule().loadMoreComplete();
                // Fewer items than pageSize marks the end; e.g. pageSize 20 with 20 items keeps
                // loading, 19 stops. A null list counts as 0.
                if (size < pageSize) {
                    mView.mAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                mView.mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void joinService(String ids, int shopId, int position) {
        serviceModel.shopApiServicesJoin(ids, shopId, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    // A successful response can still carry false, which is reported as a failed
                    // join rather than a server message.
                    if (data.getData()) {
                        EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_SERVICE_LIST);
                        mView.showToast("加入成功");
                        // position must still point to the same row as when the join was
                        // requested; only that item is marked joined and redrawn.
                        mView.mAdapter.getItem(position).setJoin(true);
                        mView.mAdapter.notifyItemChanged(position);
                    } else {
                        mView.showToast("加入失败");
                    }
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
