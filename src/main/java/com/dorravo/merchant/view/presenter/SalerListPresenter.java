/*
 * Loads staff records (Tech) page by page into the fragment's adapter, deletes a staff member, and
 * sets a staff member's rate, all through StaffModel. Results go directly into the fragment's
 * public fields (salerAdapter, pageSize) rather than back through a view interface. After a
 * successful delete or rate change, the presenter leaves the list as it is and posts
 * EventRefreshTech on the default EventBus, so whatever subscribes reloads the data.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.fragment.SalerListFragment;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SalerListPresenter {
    private final SalerListFragment mView;
    private final StaffModel staffModel;

    public SalerListPresenter(SalerListFragment view) {
        mView = view;
        staffModel = new StaffModel();
    }

    public void selectSalerList(Map<String, String> params) {
        staffModel.selectMerchantStaff(params, new ResponseCallback<BaseData<List<Tech>>>() {
            @Override
            public void onResponse(BaseData<List<Tech>> data) {
                // The caller must put a numeric "pageNum" into params; requireNonNull throws if it
                // is missing, and parseInt throws if it is not a number. Page 1 replaces the list,
                // and any other page appends to it.
                if (Integer.parseInt(Objects.requireNonNull(params.get("pageNum"))) == 1) {
                    mView.salerAdapter.getData().clear();
                }
                int size = 0;
                if (data.getData() != null) {
                    size = data.getData().size();
                    mView.salerAdapter.addData(data.getData());
                }
                mView.salerAdapter.getLoadMoreModule().loadMoreComplete();
                // A page shorter than pageSize is taken as the last one: with pageSize 10 and 7
                // returned items, loadMoreEnd stops further loading. A null list counts as size 0,
                // so it also ends paging.
                if (size < mView.pageSize) {
                    mView.salerAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                // This runs after every response, including appended pages, not only on the first
                // load.
                mView.showEmptyView(mView.salerAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
                mView.salerAdapter.notifyDataSetChanged();
            }
        });
    }

    public void shopApiWorkUserDelete(int id, String remark) {
        staffModel.shopApiWorkUserDelete(id, remark, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.showToast("操作成功");
                    // Nothing is removed from salerAdapter here; the row disappears only when a
                    // subscriber reacts to EventRefreshTech and reloads.
                    EventBus.getDefault().post(new EventRefreshTech());
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    public void setSalerRate(Tech saler, float rate) {
        // The request carries the staff id, the current merchant id from UserUtils and the raw
        // float rate; a blocking dialog covers the call from start to finish.
        Map<String, Object> params = new HashMap<>();
        params.put("id", saler.getId());
        params.put("shopId", UserUtils.getInstance().getMerchantId());
        params.put("rate", rate);
        staffModel.setSalerRate(params, new ResponseCallback<BaseDataSimple>() {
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
                    mView.showToast("设置成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
