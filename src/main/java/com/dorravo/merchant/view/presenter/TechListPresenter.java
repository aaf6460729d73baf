/*
 * Backs the paged technician list in TechListFragment and works directly on the fragment's
 * techAdapter and pageSize fields. selectTechList merges each page into the adapter. The status,
 * unbinding and rate calls never touch the list: on success they toast and post an
 * EventRefreshTech on the default EventBus, leaving any reload to that event's subscribers. Unlike
 * the other presenters here, this one does not extend BasePresenter.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.fragment.TechListFragment;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TechListPresenter {
    private final StaffModel staffModel;
    private final TechListFragment mView;

    public TechListPresenter(TechListFragment mView) {
        this.mView = mView;
        staffModel = new StaffModel();
    }

    /**
     * params must hold a "pageNum" entry that parses as an integer, because Integer.parseInt
     * throws on a missing or non-numeric value. Page 1 replaces the adapter's rows, and any other
     * page appends to them.
     */
    public void selectTechList(Map<String, String> params) {
        staffModel.selectMerchantStaff(params, new ResponseCallback<BaseData<List<Tech>>>() {
            @Override
            public void onResponse(BaseData<List<Tech>> data) {
                if (Integer.parseInt(params.get("pageNum")) == 1) {
                    mView.techAdapter.getData().clear();
                }
                // Stays 0 when the response carries no list, so a null payload counts as a short
                // page and ends load-more. For example, with pageSize 10, a reply of 7 items or of
                // null both call loadMoreEnd.
                int techListSize = 0;
                if (data.getData() != null) {
                    techListSize = data.getData().size();
                    mView.techAdapter.addData(data.getData());
                }
                mView.techAdapter.getLoadMoreModule().loadMoreComplete();
                // fewer items than a full page means there is nothing more to load
                if (techListSize < mView.pageSize) {
                    mView.techAdapter.getLoadMoreModule().loadMoreEnd(false);
                }
                mView.showEmptyView(mView.techAdapter, R.mipmap.ic_empty, "暂无数据！", null, null, null);
                // The rows were cleared through getData().clear(), which changes the backing list
                // without telling the adapter, so a full refresh is needed here.
                mView.techAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 修改师傅状态
     *
     * @param workUserId 师傅ID
     * @param status     师傅状态
     */
    public void shopApiWorkUserStatus(int workUserId, int status) {
        staffModel.shopApiWorkUserStatus(workUserId, status, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.showToast("操作成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * 取消师傅与商家绑定
     *
     * @param workUserId 师傅ID
     * @param line       取消理由
     */
    public void shopApiWorkUserDelete(int workUserId, String remark) {
        staffModel.shopApiWorkUserDelete(workUserId, remark, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.showToast("操作成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Sends a partial update of only the id, the logged-in merchant's id and the rate string
     * exactly as given. The rate is neither parsed nor checked here. It uses the map overload of
     * updateTech with a BaseDataSimple reply, and the loading dialog covers the whole request.
     */
    public void setTechRate(Tech item, String rate) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", item.getId());
        map.put("shopId", UserUtils.getInstance().getMerchantId());
        map.put("rate", rate);
        staffModel.updateTech(map, new ResponseCallback<BaseDataSimple>() {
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
            public void onResponse(BaseDataSimple simple) {
                if (simple.isSuccess()) {
                    mView.showToast("设置成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                } else {
                    mView.showToast(simple.getMessage());
                }
            }
        });
    }
}
