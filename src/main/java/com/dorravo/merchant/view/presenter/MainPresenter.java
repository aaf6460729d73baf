/*
 * Refreshes the shop profile cached in UserUtils on behalf of MainActivity. selectMerchantInfo
 * receives the raw response string and parses it with Gson. Only when the call succeeded and
 * carried data does it store the shop avatar, the shop name and the getPrinterSn value. Nothing is
 * passed back to the activity.
 */
package com.dorravo.merchant.view.presenter;

import com.evdavio.baselibrary.base.presenter.BasePresenter;
import com.evdavio.baselibrary.bean.BaseData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.MainActivity;
import com.dorravo.merchant.view.model.MerchantModel;
import com.dorravo.merchant.view.model.SystemModel;

public class MainPresenter extends BasePresenter {

    private final MainActivity mView;
    private final SystemModel systemModel;
    private final MerchantModel merchantModel;

    public MainPresenter(MainActivity mainActivity) {
        this.mView = mainActivity;
        systemModel = new SystemModel();
        merchantModel = new MerchantModel();
    }

    //商户详情
    public void selectMerchantInfo() {
        // StringCallback delivers the body as text, so the generic BaseData type is rebuilt
        // through a TypeToken. A plain class literal would lose the ShopApiShopInfoData parameter.
        merchantModel.selectMerchantInfo(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before parsing, so it closes even when the response is
                // not a success.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<ShopApiShopInfoData> bean = gson.fromJson(response.body(), new TypeToken<BaseData<ShopApiShopInfoData>>() {
                }.getType());

                if (bean.isSuccess() && bean.getData() != null) {
                    UserUtils.getInstance().setAvatar(bean.getData().getShopAvatar());
                    UserUtils.getInstance().setMerchantName(bean.getData().getShopName());
                    UserUtils.getInstance().setPrintDevice(bean.getData().getPrinterSn());
                }
            }
        });
    }
}
