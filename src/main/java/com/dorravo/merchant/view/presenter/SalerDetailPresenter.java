/*
 * Drives the staff detail screen. It loads one staff record through StaffModel.selectTechDetail
 * and writes it into the activity's saler field and view binding. It also deletes the staff member
 * with a reason and sets their rate, and both of these post EventRefreshTech on success. Detail
 * loading and rate setting show the activity's dialog, while delete shows none.
 */
package com.dorravo.merchant.view.presenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.bean.BaseDataSimple;
import com.dorravo.merchant.App;
import com.dorravo.merchant.bean.Tech;
import com.dorravo.merchant.databinding.SalerDetailActivityBinding;
import com.dorravo.merchant.event.EventRefreshTech;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.SalerDetailActivity;
import com.dorravo.merchant.view.model.StaffModel;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SalerDetailPresenter {
    private final SalerDetailActivity mView;
    private final StaffModel staffModel;

    public SalerDetailPresenter(SalerDetailActivity view) {
        this.mView = view;
        this.staffModel = new StaffModel();
    }

    public void selectSalerDetail(int techId) {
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
                // The record is stored on the activity before the null check, so a failed load
                // leaves saler set to null.
                mView.saler = data.getData();
                // A missing record shows a toast and closes the screen, so the view is never
                // filled with null fields.
                if (mView.saler == null) {
                    mView.showToast("获取技师详情失败");
                    mView.finish();
                } else {
                    // Glide is bound to the application context, so the load is not tied to this
                    // activity's lifecycle.
                    Glide.with(App.getApp()).load(mView.saler.getAvatar())
                            .into(mView.binding.ivAvatar);
                    // The name row's content is visible only when getAuditStatus() is 1. Any other
                    // value makes it INVISIBLE, which keeps its layout space.
                    mView.binding.asvName.getContent()
                            .setVisibility(mView.saler.getAuditStatus() == 1 ?
                                    View.VISIBLE : View.INVISIBLE);
                    mView.binding.asvName.setSubTitle(mView.saler.getUserName());
                    mView.binding.asvIdNumber.setSubTitle(mView.saler.getIdNumber());
                    mView.binding.asvPhone.setSubTitle(mView.saler.getPhone());
                }
            }
        });
    }

    /**
     * On success it only toasts and posts EventRefreshTech; the screen is not closed here.
     */
    public void shopApiWorkUserDelete(int techId, String reason) {
        staffModel.shopApiWorkUserDelete(techId, reason, new ResponseCallback<BaseData<Boolean>>() {

            @Override
            public void onResponse(BaseData<Boolean> data) {
                if(data.isSuccess()){
                    mView.showToast("操作成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                }else{
                    // The server message is shown as is, with no fallback text.
                    mView.showToast(data.getMessage());
                }
            }
        });
    }

    /**
     * Unlike the other presenters, this query map holds Object values. The id comes from the given
     * tech, shopId from UserUtils, and the float rate is added unformatted.
     */
    public void setSalerRate(Tech tech, float rate) {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("id", tech.getId());
        queryMap.put("shopId", UserUtils.getInstance().getMerchantId());
        queryMap.put("rate", rate);

        staffModel.setSalerRate(queryMap, new ResponseCallback<BaseDataSimple>() {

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
                if(data.isSuccess()){
                    mView.showToast("设置成功");
                    EventBus.getDefault().post(new EventRefreshTech());
                }else{
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
