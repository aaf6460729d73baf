/*
 * Fills the technician income screen with two chained requests. selectTechIncomeData fetches the
 * totals (order amount, income amount, order count) and writes them into the activity's binding,
 * then asks for one page of completed orders for incomeOrderRecordAdapter. Both requests build the
 * same filter: shop id, technician id, and monthStr only while the month radio button is checked.
 * With any other button checked, the time argument is ignored and no time filter is sent.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.StringUtils;
import com.lzy.okgo.model.Response;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.CompleteService;
import com.dorravo.merchant.bean.TechOrderStatistics;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.TechTransactionRecordActivity;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TechTransactionRecordPresenter extends BasePresenter {
    private final StaffModel staffModel;
    private final TechTransactionRecordActivity mView;
    /**
     * Used both as the requested page size and as the end-of-data threshold, so changing it
     * affects both.
     */
    private final int pageSize = 20;

    public TechTransactionRecordPresenter(TechTransactionRecordActivity mView) {
        this.mView = mView;
        staffModel = new StaffModel();
    }

    public void selectTechIncomeData(String time, int techId, int pageNum) {
        // The dialog is opened here rather than in start(), and the record request's finish()
        // dismisses it, so the two requests share one loading span. A summary request that fails
        // dismisses it itself.
        mView.showDialog();
        Map<String, Object> params = new HashMap<>();
        if (mView.binding.time.getCheckedRadioButtonId() == R.id.month) {
            params.put("monthStr", time);
        }
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("workUserId", techId);
        staffModel.selectTechIncomeData(params, new ResponseCallback<BaseData<TechOrderStatistics>>() {
            @Override
            public void onError(Response<BaseData<TechOrderStatistics>> response) {
                super.onError(response);
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<TechOrderStatistics> data) {
                // A null summary leaves the previous totals on screen, but the record page is
                // still requested.
                if (data.getData() != null) {
                    mView.binding.orderAmount.setText(StringUtils.moneyFormat(data.getData().getOrderMoney(), true));
                    mView.binding.incomeAmount.setText(StringUtils.moneyFormat(data.getData().getOrderRateMoney(),
                            true));
                    mView.binding.orderNumber.setText(String.valueOf(data.getData().getCount()));
                }
                // Runs only from onResponse, so the record list loads after the summary arrives.
                // If the summary request errors, onError closes the dialog and no records are
                // fetched.
                selectIncomeOrderRecord(techId, pageNum, time);
            }
        });
    }

    /**
     * Can be called on its own, for example for later pages. It opens no dialog itself, yet its
     * finish() still calls dismiss. pageNum and pageSize go into the Object map as ints.
     */
    public void selectIncomeOrderRecord(int techId, int pageNum, String time) {
        Map<String, Object> params = new HashMap<>();
        if (mView.binding.time.getCheckedRadioButtonId() == R.id.month) {
            params.put("monthStr", time);
        }
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("workUserId", techId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        staffModel.selectIncomeOrderRecord(params, new ResponseCallback<BaseData<List<CompleteService>>>() {
            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<List<CompleteService>> data) {
                // For example, with pageSize 20, a page of 20 rows keeps load-more open, while 19
                // rows or a null list end it. Page 1 first drops the old rows, and later pages
                // append.
                if (pageNum == 1) {
                    mView.incomeOrderRecordAdapter.getData().clear();
                }
                int serviceRecordSize = 0;
                if (data.getData() != null) {
                    serviceRecordSize = data.getData().size();
                    mView.incomeOrderRecordAdapter.addData(data.getData());
                }
                mView.incomeOrderRecordAdapter.getLoadMoreModule().loadMoreComplete();
                if (serviceRecordSize < pageSize) {
                    mView.incomeOrderRecordAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                mView.showEmptyView(mView.incomeOrderRecordAdapter, R.mipmap.ic_empty, "暂无数据！",
                        null, null, null);
                mView.incomeOrderRecordAdapter.notifyDataSetChanged();
            }
        });
    }
}
