/*
 * Serves the service list screen: it loads a page of the shop's services, reorders them and takes
 * one on or off the shelf, each through ServiceModel or MerchantModel. Results go back to
 * MainServiceFragment. Only selectService ties dismissal of the loading dialog to its request, in
 * its finish override.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.ServiceSortParams;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.fragment.MainServiceFragment;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.ServiceModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainServicePresenter extends BasePresenter {

    private final MainServiceFragment mView;
    private final ServiceModel serviceModel;
    private final MerchantModel merchantModel;

    public MainServicePresenter(MainServiceFragment fragment) {
        this.mView = fragment;
        serviceModel = new ServiceModel();
        merchantModel = new MerchantModel();
    }

    /**
     * The server's message is shown whether or not the sort succeeded. No reload of the list
     * follows here.
     */
    public void sortService(ServiceSortParams params) {
        serviceModel.sortService(params, new ResponseCallback<BaseDataSimple>() {
            @Override
            public void onResponse(BaseDataSimple result) {
                mView.showToast(result.getMessage());
            }
        });
    }

    //服务项目-上下架
    public void servicesUpOrDownAlliance(Integer serviceId, int isOnShelf, int position) {
        // The callback captures position and returns it to the fragment on success to identify the
        // changed row. On failure the row is left alone and only the message is shown.
        serviceModel.shopApiServicesUpOrDownAlliance(serviceId, isOnShelf, new ResponseCallback<BaseData<Boolean>>() {

            @Override
            public void onResponse(BaseData<Boolean> result) {
                if (result.isSuccess()) {
                    mView.onShopApiServicesUpOrDownAllianceEvent(position);
                } else {
                    mView.showToast(result.getMessage());
                }
            }
        });
    }

    /**
     * pageNum and pageSize go through String.valueOf, so a null Integer is sent as the text
     * "null".
     */
    public void selectService(Integer pageNum, Integer pageSize) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));

        merchantModel.selectMerchantService(map, new ResponseCallback<BaseData<List<MerchantService>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<MerchantService>> result) {
                // The data is passed on without a success check.
                mView.onGetServiceSuccess(result.getData());
            }
        });
    }
}
