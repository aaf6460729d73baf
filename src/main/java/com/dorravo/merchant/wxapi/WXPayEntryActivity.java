/*
 * Receives the WeChat SDK's pay response and turns it into a broadcast with action
 * ACTION_WX_PAY_CALLBACK and a boolean STATUS extra, true only for errCode 0. Codes -1 and -2 also
 * show a toast before broadcasting. The activity finishes right after sending, so a receiver for
 * this action has to be registered beforehand to get the result.
 */
package com.dorravo.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdavio.baselibrary.utils.ToastUtils;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dorravo.merchant.R;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String ACTION_WX_PAY_CALLBACK = "com.dorravo.merchant.action.WX_PAY_CALLBACK";
    public static final String STATUS = "status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WechatUtils.getWechatApi(this, getString(R.string.wx_app_id));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        IWXAPI api = WechatUtils.getWechatApi(this, getString(R.string.wx_app_id));
        // getIntent is read after setIntent, so this is the same new intent.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        Intent intent = new Intent(ACTION_WX_PAY_CALLBACK);
        // 0 is BaseResp.ErrCode.ERR_OK and -2 is ERR_USER_CANCEL in the same SDK; every other code
        // is reported as false.
        if (baseResp.errCode == 0) {
            intent.putExtra(STATUS, true);
        } else if (baseResp.errCode == -1) {
            ToastUtils.showToast(this, "APPID信息有误");
            intent.putExtra(STATUS, false);
        } else if (baseResp.errCode == -2) {
            ToastUtils.showToast(this, "支付已取消");
            intent.putExtra(STATUS, false);
        } else {
            intent.putExtra(STATUS, false);
        }
        sendBroadcast(intent);
        finish();
    }
}
