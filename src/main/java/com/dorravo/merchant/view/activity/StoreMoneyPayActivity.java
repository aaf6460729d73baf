/*
 * Shows the amount due for one fee, lets the user pick Alipay or WeChat, asks the presenter for a
 * pay order and hands the returned order data to the chosen SDK. goIntent supplies the title,
 * amount and fee type, which getIntentData reads before initTitle and initView use them. When the
 * presenter reports success, Alipay runs on a worker thread that posts its result map to MyHandler
 * on the main looper. WeChat sends a PayReq, and its outcome arrives later as a broadcast caught
 * by receiver. Both success paths show a toast and finish the activity.
 */
package com.dorravo.merchant.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alipay.sdk.app.PayTask;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopAccountCreterPayOrderData;
import com.dorravo.merchant.constant.Constant;
import com.dorravo.merchant.databinding.StoreMoenyPayDescDialogBinding;
import com.dorravo.merchant.databinding.StoreMoneyPayActivityBinding;
import com.dorravo.merchant.view.presenter.StoreMoneyPayPresenter;

import java.util.Map;

public class StoreMoneyPayActivity extends BaseActivity<StoreMoneyPayActivityBinding, StoreMoneyPayPresenter> {
    /**
     * Extra keys shared by goIntent, which writes them, and getIntentData, which reads them back.
     */
    private static final String MONEY = "money";
    private static final String TYPE = "type";
    private static final String ARGUMENT_STRING_TITLE = "title";

    /**
     * Amount to show, formatted by StringUtils.moneyFormat in initView.
     */
    private double money;
    /**
     * Fee type sent with the order and used by buildPayDescDialog to pick its text (3 or 4).
     */
    private int type;
    private String title;

    /**
     * Currently selected channel: 1 is set by the Alipay row and 2 by the WeChat row, starting at
     * 1.
     */
    private int payType = 1;

    /**
     * The channel sent with the last submitted order; the success callback pays through this one.
     */
    private int submittedPayType = 1;

    public static void goIntent(Context context, String title, double money, int type) {
        context.startActivity(new Intent(context, StoreMoneyPayActivity.class)
                .putExtra(ARGUMENT_STRING_TITLE, title)
                .putExtra(MONEY, money)
                .putExtra(TYPE, type));
    }

    @Override
    public StoreMoneyPayPresenter getPresenter() {
        return new StoreMoneyPayPresenter(this);
    }

    @Override
    public boolean getIntentData() {
        // Missing extras fall back to 0.00 and 0; a type of 0 matches neither branch in
        // buildPayDescDialog, so that dialog keeps its layout's own text.
        money = getIntent().getDoubleExtra(MONEY, 0.00);
        type = getIntent().getIntExtra(TYPE, 0);
        title = getIntent().getStringExtra(ARGUMENT_STRING_TITLE);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(title)
                .builder();
    }

    @Override
    public void initView() {
        // With Constant.isVerify set, the WeChat row and its divider are hidden, so payType cannot
        // be switched to 2 from this screen.
        if (Constant.isVerify) {
            binding.wechatLine.setVisibility(View.GONE);
            binding.llPayWx.setVisibility(View.GONE);
        } else {
            binding.wechatLine.setVisibility(View.VISIBLE);
            binding.llPayWx.setVisibility(View.VISIBLE);
        }
        binding.amountDesc.setText(title + "说明");
        binding.tvAmount.setText(StringUtils.moneyFormat(money));
        // Created before any submit can happen, because AlipayThread posts its result through this
        // field.
        handler = new MyHandler(getMainLooper());
        binding.llPayAli.setOnClickListener((v -> {
            payType = 1;
            binding.ivAliCheck.setImageResource(R.mipmap.ic_login_checkbox_checked);
            binding.ivWxCheck.setImageResource(R.mipmap.ic_login_checkbox_normal);
        }));
        binding.llPayWx.setOnClickListener(v -> {
            payType = 2;
            binding.ivAliCheck.setImageResource(R.mipmap.ic_login_checkbox_normal);
            binding.ivWxCheck.setImageResource(R.mipmap.ic_login_checkbox_checked);
        });
        // The success callback uses the value recorded here rather than payType, so switching
        // channel while the request is pending does not change which SDK is used.
        binding.tvSubmit.setOnClickListener(v -> {
            submittedPayType = payType;
            // The fee type from the intent travels with the channel, so the order is created for
            // the fee the list screen passed in.
            mPresenter.createShopAccountCreterPayOrder(submittedPayType, type);
        });
        // The three copy buttons put the displayed account name, bank and account number on the
        // clipboard and confirm with a toast.
        binding.accountNameCopy.setOnClickListener(v -> {
            StringUtils.copy(this, binding.accountName.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.depositBankCopy.setOnClickListener(v -> {
            StringUtils.copy(this, binding.depositBank.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.accountCopy.setOnClickListener(v -> {
            StringUtils.copy(this, binding.account.getText().toString());
            showToast(R.string.copy_success);
        });
        binding.descView.setOnClickListener(view -> buildPayDescDialog());
        // 注册广播接收者
        registerReceiver(receiver, new IntentFilter("com.dorravo.merchant.action.WX_PAY_CALLBACK"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call at the end of initView, so broadcasts stop reaching
        // this activity once it is destroyed.
        unregisterReceiver(receiver);
    }

    public void onShopAccountCreatePayOrderSuccess(ShopApiShopAccountCreterPayOrderData data) {
        // 2 takes the WeChat path with the sign map; any other value, 1 included, takes the Alipay
        // path with the body string.
        switch (submittedPayType) {
            case 2:
                weChatPay(data.getPaySignMap());
                break;
            default:
                //支付宝支付
                AlipayThread mThread = new AlipayThread(data.getBody(), handler);
                mThread.start();
                break;
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a true "status" extra closes the page; false or a missing extra leaves it open
            // so the user can submit again.
            if (intent.getBooleanExtra("status", false)) {
                showToast("支付成功");
                finish();
            }
        }
    };


    //1.支付宝
    private static final int ALI_PAY_SUCCESS = 1; //支付宝支付结果

    private Handler handler;

    /**
     * Bound to the main looper, so the toast and finish in handleMessage run on the UI thread even
     * though AlipayThread posts from a background thread.
     */
    private final class MyHandler extends Handler {
        public MyHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ALI_PAY_SUCCESS:
                    // msg.obj is the map returned by payV2; a null map gives a PayResult whose
                    // status is null, which fails the check below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        showToast("支付成功");
                        finish();
                        return;
                    }
                    // Any status other than success leaves the activity open with no message.
                    break;
            }
        }
    }


    //支付宝
    private final class AlipayThread extends Thread {

        private final String payStr;
        private final Handler handler;

        public AlipayThread(String payStr, Handler handler) {
            this.payStr = payStr;
            this.handler = handler;
        }

        @Override
        public void run() {
            PayTask alipay = new PayTask(mActivity);
            // payV2 blocks until the Alipay flow returns, which is why it runs on this thread
            // instead of the main one.
            Map<String, String> result = alipay.payV2(payStr, true);
            // Posted with the same what value whatever the outcome; MyHandler decides success from
            // resultStatus.
            Message msg = handler.obtainMessage(ALI_PAY_SUCCESS, result);
            handler.sendMessage(msg);
        }
    }

    /**
     * 微信
     */
    private void weChatPay(ShopApiShopAccountCreterPayOrderData.PaySignMap payResp) {
        // A null sign map means no request is sent, and the user only sees the failure toast.
        if (payResp == null) {
            showToast("获取微信支付参数失败");
            return;
        }
        PayReq request = new PayReq();
        request.appId = payResp.getAppid();
        request.partnerId = payResp.getPartnerid();
        request.prepayId = payResp.getPrepayid();
        request.nonceStr = payResp.getNoncestr();
        request.timeStamp = payResp.getTimestamp();
        request.packageValue = payResp.getPackage();
        request.sign = payResp.getSign();
        // Nothing is returned here; the result comes back through the broadcast handled by
        // receiver.
        WechatUtils.getWechatApi(this, getString(R.string.wx_app_id)).sendReq(request);
    }

    // 说明弹框
    private ApplicationDialog mPayDescDialog;

    private void buildPayDescDialog() {
        StoreMoenyPayDescDialogBinding binding = StoreMoenyPayDescDialogBinding.inflate(getLayoutInflater());
        // Type 3 gets the management-fee text and type 4 the deposit text.
        if (type == 3) {
            binding.title.setText("平台管理费说明");
            binding.content.setText("店铺需要按3000-5000元/年缴纳管理费，缴费后可正式上线平台将为平台提供开店指导，内容审核及运营支持服务。");
        } else if (type == 4) {
            binding.title.setText("服务保证金说明");
            binding.content.setText("店铺需要按3000-50000元缴纳服务保证金，该费用专门用于订单交易的结算和履约保证。");
        }
        binding.confirm.setOnClickListener(v -> {
            // The dialog is built non-cancelable, so this button is its only way to close.
            mPayDescDialog.dismiss();
        });
        // Each tap builds and shows a new dialog and stores it in the field, so the confirm
        // listener closes the latest one.
        mPayDescDialog = new ApplicationDialog.Builder(this)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(270), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }

    private static final class PayResult {

        private String resultStatus;
        private String result;
        private String memo;

        /**
         * Copies only the three known keys and ignores any others; a null map leaves all three
         * fields null.
         */
        public PayResult(Map<String, String> rawResult) {

            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        @NonNull
        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={"
                    + memo + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getResult() {
            return result;
        }
    }
}
