/*
 * Loads one staff member's order statistics page by page, filtered by the date range in the
 * activity's startDate and endDate fields. On page 1 it clears orderAdapter, shows a dialog, and
 * fills the money, income and order-count header from the response. Each page appends its rows,
 * and fewer rows than pageSize ends load-more. Like the customer presenter, it works directly on
 * the activity's binding and adapter fields.
 */
package com.dorravo.merchant.view.presenter;

import android.text.Html;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.utils.StringUtils;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.OrderDataVo;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.SalerIncomeActivity;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.Map;

public class SalerIncomePresenter {

    private final SalerIncomeActivity mView;
    private final StaffModel staffModel;
    private final int pageSize = 20;

    public SalerIncomePresenter(SalerIncomeActivity view) {
        this.mView = view;
        this.staffModel = new StaffModel();
    }

    public void selectSalerOrderStatistics(int pageNo, int techId) {
        Map<String, String> queryMap = new HashMap<>();
        // The range is sent only when both date fields have text according to
        // StringUtils.isNoChars. If either is blank, neither bound is sent.
        if (!StringUtils.isNoChars(mView.binding.startDate.getText().toString())
                && !StringUtils.isNoChars(mView.binding.endDate.getText().toString())) {
            // A start text D becomes "D 00:00:00" and the end text becomes "D 23:59:59", so the
            // whole end day is included.
            queryMap.put("start", mView.binding.startDate.getText().toString() + " 00:00:00");
            queryMap.put("end", mView.binding.endDate.getText().toString() + " 23:59:59");
        }
        queryMap.put("pageNo", String.valueOf(pageNo));
        queryMap.put("pageSize", String.valueOf(pageSize));
        // techId is sent under "workId", as in the customer presenter.
        queryMap.put("workId", String.valueOf(techId));

        staffModel.selectSalerOrderStatistics(queryMap, new ResponseCallback<BaseData<OrderDataVo>>() {

            @Override
            public void start() {
                super.start();
                // Only the first page shows the dialog, while finish() dismisses for every page.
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
            public void onResponse(BaseData<OrderDataVo> data) {
                OrderDataVo orderDataVo = data.getData();
                // The header totals are set only with page 1, and later pages only add rows. If
                // the data is null, the header keeps its previous text.
                if (pageNo == 1) {
                    mView.orderAdapter.getData().clear();

                    if (orderDataVo != null) {
                        // Both amounts are rendered as a small ¥ sign followed by the bold value
                        // from StringUtils.moneyFormat(..., true).
                        mView.binding.money.setText(Html.fromHtml("<small>¥</small><b>" +
                                StringUtils.moneyFormat(orderDataVo.getOrderMoney(), true)
                                + "</b>", Html.FROM_HTML_MODE_LEGACY));
                        mView.binding.income.setText(Html.fromHtml("<small>¥</small><b>" +
                                StringUtils.moneyFormat(orderDataVo.getMoney(), true) + "</b>",
                                Html.FROM_HTML_MODE_LEGACY));
                        mView.binding.orderNumber.setText(String.valueOf(orderDataVo.getOrderCount()));
                    }
                }

                int loadCount = 0;
                // A null record or a null row list counts as zero rows, which ends load-more
                // below.
                if (orderDataVo != null && orderDataVo.getList() != null) {
                    loadCount = orderDataVo.getList().size();
                    mView.orderAdapter.addData(orderDataVo.getList());
                }

                mView.orderAdapter.getLoadMoreModule().loadMoreComplete();
                // For example, 8 rows gives 8 < 20 and ends loading, while a full 20 keeps it open
                // for the next page.
                if (loadCount < pageSize) {
                    mView.orderAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                mView.showEmptyView(mView.orderAdapter, R.mipmap.ic_empty, "暂无数据！",
                        null, null, null);
                // The adapter's list was cleared directly on page 1, so the full refresh keeps the
                // list view consistent.
                mView.orderAdapter.notifyDataSetChanged();
            }
        });
    }
}
