/*
 * Loads one page of the logged-in merchant's service items for TechPickServiceActivity through
 * MerchantModel. The activity's loading dialog stays open from request start to finish, and the
 * returned list is handed back unchanged.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.TechPickServiceActivity;
import com.dorravo.merchant.view.model.MerchantModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechPickServicePresenter extends BasePresenter {
    private final MerchantModel merchantModel;
    private final TechPickServiceActivity mView;

    public TechPickServicePresenter(TechPickServiceActivity mView) {
        this.mView = mView;
        merchantModel = new MerchantModel();
    }

    /**
     * 获取商家服务项目
     */
    public void selectTechService(int pageNum, int pageSize) {
        // All three parameters are sent as strings. pageNum and pageSize are not range-checked.
        // Clearing or appending pages is left to the activity, which receives only the raw list
        // through onGetTechServicesSuccess.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectMerchantService(params, new ResponseCallback<BaseData<List<MerchantService>>>() {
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
            public void onResponse(BaseData<List<MerchantService>> data) {
                mView.onGetTechServicesSuccess(data.getData());
            }
        });
    }
}
