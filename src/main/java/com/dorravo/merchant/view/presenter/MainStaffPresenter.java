/*
 * Loads the staff count statistics for MainStaffFragment through StaffModel and hands the returned
 * data to onGetStaffCount. The callback's finish override dismisses the loading dialog, and the
 * data goes on without any success check.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.StaffCount;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.fragment.MainStaffFragment;
import com.dorravo.merchant.view.model.StaffModel;

public class MainStaffPresenter {

    private final MainStaffFragment mView;
    private final StaffModel staffModel;

    public MainStaffPresenter(MainStaffFragment mainStaffFragment) {
        this.mView = mainStaffFragment;
        staffModel = new StaffModel();
    }

    //人员数量统计
    public void selectStaffCount() {
        staffModel.selectStaffCount(new ResponseCallback<BaseData<StaffCount>>() {

            @Override
            public void finish() {
                super.finish();
                mView.dismiss();
            }

            @Override
            public void onResponse(BaseData<StaffCount> result) {
                mView.onGetStaffCount(result.getData());
            }
        });
    }
}
