/*
 * Loads one page of shop notices through SystemModel and passes the list to
 * BusinessAnnounceListActivity.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiNoticePageData;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.BusinessAnnounceListActivity;
import com.dorravo.merchant.view.model.SystemModel;

import java.util.List;

public class BusinessAnnounceListPresenter extends BasePresenter {

    private BusinessAnnounceListActivity mView;
    private final SystemModel systemModel;

    public BusinessAnnounceListPresenter(BusinessAnnounceListActivity view) {
        this.mView = view;
        this.systemModel = new SystemModel();
    }


    /**
     * There is no start() override, so this method never opens a dialog itself. finish() still
     * dismisses whatever dialog the activity has open.
     */
    public void selectNotice(int pageIndex, int pageSize) {

        systemModel.shopApiNoticePage(pageIndex, pageSize, new ResponseCallback<BaseData<List<ShopApiNoticePageData>>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<ShopApiNoticePageData>> baseDataList) {

                // The data is handed over without checking isSuccess(), so the activity receives
                // whatever getData() returns, even for a failed reply.
                mView.onGetNoticeSuccess(baseDataList.getData());

            }
        });

    }
}
