/*
 * Backs the partner search screen. It loads the merchant's service areas for choosing addresses,
 * searches partners by keyword, and adds a found user as a partner with the selected shop
 * addresses. Search and add wrap their requests in the view's dialog. A successful add posts
 * EVENT_NAME_REFRESH_PARTNER and shows a toast, and the screen stays open so more partners can be
 * added.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.bean.UserPartnerVo;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.PartnerSearchActivity;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.PartnerModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PartnerSearchPresenter extends BasePresenter {
    private final PartnerSearchActivity mView;
    private final PartnerModel partnerModel;
    private final MerchantModel merchantModel;

    public PartnerSearchPresenter(PartnerSearchActivity view) {
        this.mView = view;
        this.partnerModel = new PartnerModel();
        this.merchantModel = new MerchantModel();
    }

    /**
     * No start() or finish() override, so this load runs without a dialog. The area list reaches
     * the activity unchecked and may be null.
     */
    public void selectMerchantServiceArea() {
        merchantModel.selectMerchantServiceArea(new ResponseCallback<BaseData<List<ShopApiShopAddressData>>>() {

            @Override
            public void onResponse(BaseData<List<ShopApiShopAddressData>> data) {
                mView.onGetMerchantServiceAreaSuccess(data.getData());
            }
        });
    }

    /**
     * The keyword is passed as given, with no trimming or empty check here.
     */
    public void searchPartner(String keyword) {
        partnerModel.searchPartner(keyword, new ResponseCallback<BaseData<List<UserPartnerVo>>>() {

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
            public void onResponse(BaseData<List<UserPartnerVo>> data) {
                // Results go to the view unchecked. A failed search can deliver a null list.
                mView.onGetPartnerSuccess(data.getData());
            }
        });
    }

    /**
     * Builds the same query as the business-area add: userId, the current merchant id from
     * UserUtils as shopId, and comma-joined shopAddressIds such as "12,15".
     */
    public void addPartner(int userId, List<ShopApiShopAddressData.Address> addressList) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("userId", String.valueOf(userId));
        queryMap.put("shopId", String.valueOf(UserUtils.getInstance().getMerchantId()));

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < addressList.size(); i++) {
            ids.append(addressList.get(i).getId());
            if (i < addressList.size() - 1) {
                ids.append(",");
            }
        }
        queryMap.put("shopAddressIds", ids.toString());

        partnerModel.addPartner(queryMap, new ResponseCallback<BaseDataSimple>() {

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
            public void onResponse(BaseDataSimple data) {
                if (data.isSuccess()) {
                    // Unlike the business-area add, success does not call finish(), so the user
                    // stays on the search results.
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_PARTNER);
                    mView.showToast("添加成功");
                } else {
                    // Uses fixed fallback text only when the server message is null.
                    mView.showToast(data.getMessage() == null ? "添加失败" : data.getMessage());
                }
            }
        });
    }
}
