/*
 * Loads a staff member's customers page by page into the activity's customerAdapter. Page 1 clears
 * the list and shows a dialog, and later pages append. A page shorter than pageSize tells the
 * load-more footer there is nothing further. This class does not extend BasePresenter and reaches
 * into the activity's public adapter field directly.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.ListUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.OrderUserVo;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.SalerCustomerActivity;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SalerCustomerPresenter {

    private final SalerCustomerActivity mView;
    private final StaffModel staffModel;
    /**
     * Sets both the requested page size and the length a full page must reach for load-more to
     * stay active.
     */
    private final int pageSize = 20;

    public SalerCustomerPresenter(SalerCustomerActivity view) {
        this.mView = view;
        this.staffModel = new StaffModel();
    }

    /**
     * techId is sent under the "workId" key. pageNo is expected to start at 1, since only 1
     * triggers the reset.
     */
    public void selectSalerCustomer(int techId, int pageNo) {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("pageNo", String.valueOf(pageNo));
        queryMap.put("pageSize", String.valueOf(pageSize));
        queryMap.put("workId", String.valueOf(techId));

        staffModel.selectSalerCustomer(queryMap, new ResponseCallback<BaseData<List<OrderUserVo>>>() {

            @Override
            public void start() {
                super.start();
                // Only the first page shows the dialog; later pages rely on the load-more footer.
                // finish() dismisses on every page.
                if (pageNo == 1) {
                    mView.showDialog();
                }
            }

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<OrderUserVo>> data) {
                if (pageNo == 1) {
                    // Clearing only for page 1 lets later pages add onto the rows already shown.
                    mView.customerAdapter.getData().clear();
                }

                int loadCount = 0;
                if (ListUtils.isListNotEmpty(data.getData())) {
                    loadCount = data.getData().size();
                    mView.customerAdapter.addData(data.getData());
                }

                mView.customerAdapter.getLoadMoreModule().loadMoreComplete();
                // For example, 13 rows gives 13 < 20 and ends loading. Exactly 20 rows keeps it
                // open, and if the next page then returns 0 rows, that ends it.
                if (loadCount < pageSize) {
                    mView.customerAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // The empty view with icon and text is set on every response, so it is in place
                // whenever the list ends up empty.
                mView.showEmptyView(mView.customerAdapter, R.mipmap.ic_empty, "暂无数据！",
                        null, null, null);
                // getData().clear() changes the backing list without notifying the adapter, and
                // this full refresh brings the list view in line afterwards.
                mView.customerAdapter.notifyDataSetChanged();
            }
        });
    }
}
