/*
 * Asks SystemModel for a verification status at startup. It parses the response's remark as JSON
 * into VerifyStatus and stores in the global Constant.isVerify whether its android value equals 1.
 * The callback then gets true on every response that reaches onResponse, with or without a remark.
 * When the remark is missing or blank, Constant.isVerify keeps its previous value.
 */
package com.dorravo.merchant.view.presenter;

import android.text.TextUtils;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.evdavio.baselibrary.interces.TypeCallback;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorravo.merchant.bean.VerifyStatus;
import com.dorravo.merchant.bean.VerifyStatusData;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.network.ResponseCallback;
import com.dorravo.merchant.view.activity.WelcomeActivity;
import com.dorravo.merchant.view.model.SystemModel;

public class WelcomePresenter extends BasePresenter {
    private final WelcomeActivity mView;
    private final SystemModel systemModel;

    public WelcomePresenter(WelcomeActivity view) {
        this.mView = view;
        systemModel = new SystemModel();
    }

    public void selectVerifyStatus(TypeCallback callback) {
        systemModel.selectVerifyStatus(new ResponseCallback<BaseData<VerifyStatusData>>() {
            @Override
            public void onResponse(BaseData<VerifyStatusData> data) {
                if (data.getData() != null && !TextUtils.isEmpty(data.getData().getRemark())) {
                    // the remark holds the JSON body without its enclosing braces
                    VerifyStatus verifyStatus = new Gson().fromJson("{" + data.getData().getRemark() + "}",
                            new TypeToken<VerifyStatus>() {
                            }.getType());
                    // Any android value other than 1 sets the flag to false; for example, 0 and 2
                    // both give false.
                    Constant.isVerify = verifyStatus.getAndroid() == 1;
                }
                // callback may be null; the request still runs and the flag is still updated.
                if (callback != null) {
                    callback.callback(true);
                }
            }
        });
    }
}
