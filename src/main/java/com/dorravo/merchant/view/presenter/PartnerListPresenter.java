/*
 * Disbands partners from the partner list fragment by forwarding a query map the caller builds to
 * PartnerModel.disbandPartner. The fragment's dialog is shown for the length of the request. On
 * success it only posts EVENT_NAME_REFRESH_PARTNER, so updating the list is left to that event's
 * subscribers. On failure it shows the server message, or fixed text when that is null.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.event.EventName;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.PartnerListFragment;
import com.dorravo.merchant.view.model.PartnerModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PartnerListPresenter extends BasePresenter {
    private final PartnerListFragment mView;
    private final PartnerModel partnerModel;

    public PartnerListPresenter(PartnerListFragment view) {
        this.mView = view;
        this.partnerModel = new PartnerModel();
    }

    /**
     * The map goes through unchanged, so the caller must supply the keys the request needs; the
     * business-area presenter sends this same call an "ids" entry.
     */
    public void disbandPartner(Map<String, String> queryMap){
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
                    EventBus.getDefault().post(EventName.EVENT_NAME_REFRESH_PARTNER);
                } else {
                    mView.showToast(data.getMessage() == null ? "操作失败" : data.getMessage());
                }
            }
            
        });
    }
}
