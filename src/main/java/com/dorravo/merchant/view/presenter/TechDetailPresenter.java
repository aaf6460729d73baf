/*
 * Drives one technician's detail screen. Each public method sends a request through a StaffModel
 * created with the presenter and passes the callback result back to the TechDetailActivity it was
 * built with. Only the detail lookup wraps its request in the activity's loading dialog, opened on
 * start and closed on finish. The update, status and unbinding calls show no dialog: on success
 * they call a dedicated activity method, and on failure they toast the server's message.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.ShopApiWorkUserUpdateData;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.TechDetailActivity;
import com.dorravo.merchant.view.model.StaffModel;

public class TechDetailPresenter extends BasePresenter {
    private final StaffModel staffModel;
    private final TechDetailActivity mView;

    public TechDetailPresenter(TechDetailActivity mView) {
        this.mView = mView;
        staffModel = new StaffModel();
    }

    /**
     * Loads the technician with the given id and hands the Tech payload to the activity as-is.
     * There is no success or null check, so a response without data reaches onGetTechDetailSuccess
     * as null.
     */
    public void selectTechDetail(int techId) {
        staffModel.selectTechDetail(techId, new ResponseCallback<BaseData<Tech>>() {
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
            public void onResponse(BaseData<Tech> data) {
                mView.onGetTechDetailSuccess(data.getData());
            }
        });
    }

    /**
     * 商家修改师傅信息
     */
    public void techUpdate(ShopApiWorkUserUpdateData data) {
        // The callback parameter is also named data, which hides the method's argument. Inside
        // onResponse, data means the server reply, not the update payload.
        staffModel.updateTech(data, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.onUpdateTechInfoSuccess();
                } else {
                    mView.showToast(data.getMessage());
                }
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
        // A failed status change only shows the server message. Redrawing the screen after success
        // is left to onChangeTechStatusSuccess.
        staffModel.shopApiWorkUserStatus(workUserId, status, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.onChangeTechStatusSuccess();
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
        // The remark is passed through unchecked, so an empty or null reason goes to the model as
        // given.
        staffModel.shopApiWorkUserDelete(workUserId, remark, new ResponseCallback<BaseData<Boolean>>() {
            @Override
            public void onResponse(BaseData<Boolean> data) {
                if (data.isSuccess()) {
                    mView.onBreakTechSuccess();
                } else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
