/*
 * Entry activity that the WeChat SDK opens with its response; every incoming intent, first or
 * later, is passed to handleIntent, which calls back onResp. Denied and cancelled authorization
 * each show a toast. A successful auth response has its code posted on the default EventBus as an
 * EventWechatRespResult for subscribers. The activity finishes after handling any response.
 */
package com.dorravo.merchant.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evdavio.baselibrary.utils.ToastUtils;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dorravo.merchant.R;
import com.dorravo.merchant.event.EventWechatRespResult;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WechatUtils.getWechatApi(this, getString(R.string.wx_app_id));
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent for any later reads.
        setIntent(intent);
        IWXAPI api = WechatUtils.getWechatApi(this, getString(R.string.wx_app_id));
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Error codes other than these three get no toast and no event but still reach finish.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //用户拒绝授权
                ToastUtils.showToast(this, "用户拒绝授权");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户取消
                ToastUtils.showToast(this, "用户取消");
                break;
            case BaseResp.ErrCode.ERR_OK:
                try {
                    // The cast assumes an auth response; any other response type with ERR_OK is
                    // caught and only logged, so no event is posted.
                    SendAuth.Resp r = (SendAuth.Resp) resp;
                    EventWechatRespResult result = new EventWechatRespResult();
                    result.setCode(r.code);
                    EventBus.getDefault().post(result);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
                break;
        }
        finish();
    }
}
