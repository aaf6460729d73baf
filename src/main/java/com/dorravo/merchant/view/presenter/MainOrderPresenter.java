/*
 * Fetches the current shop's technicians and services for MainOrderFragment, each with one request
 * keyed by the merchant id stored in UserUtils. Both methods pass the response data straight to
 * the fragment without checking success, and neither shows or dismisses a dialog.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.MerchantService;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.fragment.MainOrderFragment;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainOrderPresenter extends BasePresenter {

    private final MainOrderFragment mView;
    private final MerchantModel merchantModel;
    private final StaffModel staffModel;

    public MainOrderPresenter(MainOrderFragment fragment) {
        this.mView = fragment;
        merchantModel = new MerchantModel();
        staffModel = new StaffModel();
    }

    //技师列表
    public void selectTech() {
        Map<String, String> map = new HashMap<>();
        // Page 1 with size 1000 requests the whole list in a single call, and workType is always
        // sent as "1".
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        map.put("workType", "1");
        staffModel.selectMerchantStaff(map, new ResponseCallback<BaseData<List<Tech>>>() {
            @Override
            public void onResponse(BaseData<List<Tech>> result) {
                // result.getData() is handed on without checking isSuccess, so the fragment must
                // cope with whatever a failed response carries.
                mView.onGetMerchantTechSuccess(result.getData());
            }
        });
    }

    //服务列表
    public void selectService() {
        // Uses the same single large page as selectTech, without the workType filter.
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", "1");
        map.put("pageSize", "1000");
        map.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));
        merchantModel.selectMerchantService(map, new ResponseCallback<BaseData<List<MerchantService>>>() {
            @Override
            public void onResponse(BaseData<List<MerchantService>> result) {
                mView.onGetMerchantServiceSuccess(result.getData());
            }
        });
    }
}
