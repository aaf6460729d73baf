/*
 * Presenter for the partner business-area screen. It builds comma-joined id strings from the items
 * the user picked. It sends them through PartnerModel, either to disband partner entries or to add
 * a partner with chosen shop addresses, and it loads the merchant's service areas through
 * MerchantModel. The two partner requests show the view's dialog in start() and close it in
 * finish(). When either one succeeds, it posts EVENT_NAME_REFRESH_PARTNER on the default EventBus
 * for subscribers and then reports back to the activity.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.bean.ShopApiShopAddressData;
import com.dorravo.merchant.bean.UserPartnerAddressVo;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.PartnerBusinessAreaActivity;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.PartnerModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PartnerBusinessAreaPresenter extends BasePresenter {
    private final PartnerBusinessAreaActivity mView;
    private final PartnerModel partnerModel;
    private final MerchantModel merchantModel;

    public PartnerBusinessAreaPresenter(PartnerBusinessAreaActivity view) {
        this.mView = view;
        this.partnerModel = new PartnerModel();
        this.merchantModel = new MerchantModel();
    }

    /**
     * Joins the selected ids into the "ids" value, for example ids 3, 7 and 9 give "3,7,9". An
     * empty list sends an empty string and still makes the request.
     */
    public void deletePartnerBusinessArea(List<UserPartnerAddressVo> selectedList) {
        Map<String, String> queryMap = new HashMap<>();
        StringBuilder ids = new StringBuilder();
        // Keeps the raw ids alongside the joined string, because the callback hands this list to
        // the view on success so it can drop exactly those entries.
        List partnerIds = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            partnerIds.add(selectedList.get(i).getId());
            ids.append(selectedList.get(i).getId());
            // A comma is written only between items, so the string never ends with a separator.
            if (i < selectedList.size() - 1) {
                ids.append(",");
            }
        }

        queryMap.put("ids", ids.toString());

        partnerModel.disbandPartner(queryMap, new ResponseCallback<BaseDataSimple>() {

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
                    // The refresh event is posted before the view is told, so subscribers update
                    // whether or not the view acts on the result.
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_PARTNER);
                    mView.onDeleteBusinessAreaSuccess(partnerIds);
                } else {
                    // Falls back to a fixed failure text when the server message is null or empty.
                    mView.showToast(TextUtils.isEmpty(data.getMessage()) ? "删除失败" : data.getMessage());
                }
            }
        });
    }

    /**
     * This request has no start() or finish() override, so no dialog appears. data.getData() is
     * passed on without a null check.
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
     * The query carries the chosen userId, the current merchant id from UserUtils as shopId, and
     * the address ids joined as in delete, so addresses 12 and 15 give shopAddressIds "12,15".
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
                    mView.showToast("添加成功");
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_PARTNER);
                    // On success the activity closes itself after the toast and refresh event.
                    mView.finish();
                } else {
                    // Here the fallback text is used only when the message is null, not when it is
                    // empty.
                    mView.showToast(data.getMessage() == null ? "添加失败" : data.getMessage());
                }
            }
        });
    }
}
