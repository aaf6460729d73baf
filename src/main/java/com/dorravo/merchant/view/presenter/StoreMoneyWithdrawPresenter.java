/*
 * Drives the withdraw screen in two steps: it loads the withdraw settings from the system
 * dictionary, then submits a withdraw request for the amount typed in etAmount. Both requests show
 * the activity's dialog in start and close it in finish. A successful withdraw opens
 * StoreWithdrawSuccessActivity and closes the current screen; failures show the server message as
 * a toast.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.dorravo.merchant.bean.SystemDict;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.StoreMoneyWithdrawActivity;
import com.dorravo.merchant.view.activity.StoreWithdrawSuccessActivity;
import com.dorravo.merchant.view.model.SystemModel;
import com.dorravo.merchant.view.model.WithdrawModel;

import java.util.List;

public class StoreMoneyWithdrawPresenter extends BasePresenter {

    private final StoreMoneyWithdrawActivity mView;
    private final SystemModel systemModel;
    private final WithdrawModel withdrawModel;

    public StoreMoneyWithdrawPresenter(StoreMoneyWithdrawActivity view) {
        this.mView = view;
        this.systemModel = new SystemModel();
        this.withdrawModel = new WithdrawModel();
    }

    public void selectWithdrawConfig(){
        // The dictionary is queried with the key "cash_config", and of the returned entries only
        // one with type 3 is used.
        systemModel.selectSystemDict("cash_config", new ResponseCallback<BaseData<List<SystemDict>>>() {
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
            public void onResponse(BaseData<List<SystemDict>> data) {
                if(data.getData()!=null){
                    for(int i=0;i<data.getData().size();i++){
                        // The first entry with type 3 wins and the loop stops. If the list is
                        // non-null but has no type-3 entry, the view is never called; for example,
                        // types [1, 2] leave the screen untouched.
                        if(data.getData().get(i).getType()==3){
                            mView.onGetWithdrawConfigSuccess(data.getData().get(i));
                            break;
                        }
                    }
                }else {
                    // A null list is reported as a null config, unlike the no-match case above.
                    mView.onGetWithdrawConfigSuccess(null);
                }
            }
        });
    }

    public void applyWithdraw(){
        String amount = mView.binding.etAmount.getText().toString();
        // Only emptiness is checked here; the raw text, e.g. "12.50", is sent as a string.
        if(TextUtils.isEmpty(amount)){
            mView.showToast("请输入金额");
            return;
        }

        withdrawModel.applyWithdraw(amount, new ResponseCallback<BaseData<Boolean>>() {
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
            public void onResponse(BaseData<Boolean> data) {
                // Both the response flag and the Boolean payload must be true. The success screen
                // is started before this activity finishes.
                if(data.isSuccess() && data.getData()){
                    StoreWithdrawSuccessActivity.show(mView);
                    mView.finish();
                }else {
                    mView.showToast(data.getMessage());
                }
            }
        });
    }
}
