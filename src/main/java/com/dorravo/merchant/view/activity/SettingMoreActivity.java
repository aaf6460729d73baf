/*
 * Settings screen for a merchant account. It opens agreement pages in a web view, links to other
 * store screens, and shows three confirmation dialogs for logout, account deletion and WeChat push
 * binding. Two WeChat ids arrive as launch extras and pick the subtitle of the push row. Binding
 * runs in stages: the dialog sends a WeChat auth request, a sticky EventWechatRespResult reaches
 * event(), the presenter binds with its code, and onBindWechatSuccess updates the row and posts a
 * shop-info refresh. Logout calls UserUtils logout, opens the login screen and asks AppManager to
 * finish all activities.
 */
package com.dorravo.merchant.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.utils.DisplayUtils;
import com.evdavio.baselibrary.utils.WechatUtils;
import com.evdavio.baselibrary.widget.dialog.ApplicationDialog;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.ShoppingBindWechatPushDialogViewBinding;
import com.dorravo.merchant.databinding.StoreSettingMoreActivityBinding;
import com.dorravo.merchant.event.EventWechatRespResult;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.ISettingMoreView;
import com.dorravo.merchant.view.presenter.SettingMorePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingMoreActivity extends BaseActivity<StoreSettingMoreActivityBinding, SettingMorePresenter> implements ISettingMoreView {

    /**
     * Shared by goIntent and getIntentData. Both sides must use the same key, or the ids are read
     * back as null.
     */
    private static final String EXTRA_OPEN_ID = "extra_open_id";
    private static final String EXTRA_PUBLIC_OPEN_ID = "extra_public_open_id";

    /**
     * Each field is reassigned every time its builder runs. The button lambdas read the field only
     * when clicked, and by then it holds the dialog they were built with.
     */
    private ApplicationDialog mLogoutDialog, mDestroyAccountDialog;
    private ApplicationDialog mBindWechatDialog;

    /**
     * Both stay null until getIntentData runs. Either can also stay null if the caller passed
     * null.
     */
    private String openId = null;
    private String publicOpenId = null;

    /**
     * Either id may be null. A null or empty openId makes the push row offer a fresh binding.
     */
    public static void goIntent(Context context,
                                String openId,
                                String publicOpenId) {
        Intent intent = new Intent(context, SettingMoreActivity.class);
        intent.putExtra(EXTRA_OPEN_ID, openId);
        intent.putExtra(EXTRA_PUBLIC_OPEN_ID, publicOpenId);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // These two values decide which subtitle initView puts on the push row.
        openId = getIntent().getStringExtra(EXTRA_OPEN_ID);
        publicOpenId = getIntent().getStringExtra(EXTRA_PUBLIC_OPEN_ID);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .builder();
    }

    @Override
    public void initView() {
        // There are three cases. Both ids present gives the rebind text. Only openId present, for
        // example openId "a" with publicOpenId null, gives the prompt to follow the public
        // account. An empty openId gives the bind text, whatever publicOpenId holds.
        if (!TextUtils.isEmpty(openId) && !TextUtils.isEmpty(publicOpenId)) {
            binding.pushSetting.setSubTitle("更换绑定");
        } else if (!TextUtils.isEmpty(openId) && TextUtils.isEmpty(publicOpenId)) {
            binding.pushSetting.setSubTitle("请前去关注“便民服务”公众号");
        } else {
            binding.pushSetting.setSubTitle("绑定");
        }
        binding.llStoreQrcode.setOnClickListener(view -> startActivity(StoreQRCodeActivity.class));
        binding.userAgreement.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "用户使用协议", "https://api.merchant.example/content.html?type=21"));
        binding.privateAgreement.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "隐私政策", "https://api.merchant.example/content.html?type=10"));

        binding.llStoreProtocol.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "商户合作协议", "https://api.merchant.example/content.html?type=4"));

        binding.llStoreRule.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "商户发布规范协议", "https://api.merchant.example/content.html?type=3"));

        binding.infoList.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "个人信息收集清单", "https://api.merchant.example/content.html?type=15"));

        binding.permissionDesc.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "应用权限说明", "https://api.merchant.example/content.html?type=16"));

        binding.sdkList.setOnClickListener(view ->
                WebViewActivity.show(mActivity, "第三方SDK列表", "https://api.merchant.example/content.html?type=17"));

        binding.llModifyPwd.setOnClickListener(view -> startActivity(ModifyPasswordActivity.class));

        binding.llAboutUs.setOnClickListener(view -> startActivity(SettingAboutUsActivity.class));

        // Each click builds and shows a new dialog rather than reusing the one from the previous
        // click.
        binding.logout.setOnClickListener(view -> buildLogoutDialog());
        binding.destroyAccount.setOnClickListener(view -> buildDestroyAccountDialog());
        binding.pushSetting.setOnClickListener(view -> buildBindWechatDialog());
    }

    @Override
    public SettingMorePresenter getPresenter() {
        return new SettingMorePresenter(this);
    }

    @Override
    public void loadData() {
        // Registering here also delivers any sticky EventWechatRespResult that was posted before
        // this screen existed.
        EventBus.getDefault().register(this);
    }

    /**
     * The subscription is sticky, so the most recent auth result is delivered right after
     * registration as well as when it is posted later. The code it carries goes to the presenter
     * for binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void event(EventWechatRespResult result) {
        if (result != null) {
            mPresenter.bindWechat(result.getCode());
        } else {
            showToast("调起微信失败");
        }
    }

    /**
     * 绑定微信成功
     */
    @Override
    public void onBindWechatSuccess() {
        // Uses the same subtitle initView shows when only openId is present.
        binding.pushSetting.setSubTitle("请前去关注“便民服务”公众号");
        // Lets subscribers reload shop info now that the binding has changed.
        EventBus.getDefault().post(new GetShopInfoEvent());
    }

    @Override
    public void onLogoutSuccess() {
        UserUtils.getInstance().logout();
        startActivity(UserLoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }

    private void buildBindWechatDialog() {
        ShoppingBindWechatPushDialogViewBinding binding = ShoppingBindWechatPushDialogViewBinding.inflate(getLayoutInflater());
        binding.cancel.setOnClickListener(view -> {
            mBindWechatDialog.dismiss();
        });
        binding.confirm.setOnClickListener(view -> {
            // The app id from resources is used both for the install check and to get the API
            // object that sends the request.
            if (!WechatUtils.isWeiXinAppInstall(this, getString(R.string.wx_app_id))) {
                showToast("请安装微信客户端");
            } else {
                mBindWechatDialog.dismiss();
                // The dialog is dismissed before WeChat opens. The event() handler above expects
                // the reply as an EventWechatRespResult.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "1";
                WechatUtils.getWechatApi(this, getString(R.string.wx_app_id)).sendReq(req);
            }
        });
        mBindWechatDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(binding.getRoot())
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    private void buildLogoutDialog() {
        // Reuses a generic two-button dialog layout, swapping in the logout text and recoloring
        // the confirm button.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.shopping_car_delete_dialog_view, null);
        TextView content = view.findViewById(R.id.content);
        content.setText("确定退出登录吗？");
        TextView confirm = view.findViewById(R.id.confirm);
        confirm.setTextColor(ContextCompat.getColor(mActivity, R.color.colorPrimary));

        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            mLogoutDialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // No presenter request is made for logout. onLogoutSuccess then opens the login screen
            // and finishes the activities.
            mLogoutDialog.dismiss();
            UserUtils.getInstance().logout();
            onLogoutSuccess();
        });
        mLogoutDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .show();
    }

    private void buildDestroyAccountDialog() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.destroy_account_dialog_view, null);
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            mDestroyAccountDialog.dismiss();
        });
        view.findViewById(R.id.confirm).setOnClickListener(v -> {
            mDestroyAccountDialog.dismiss();
            // Unlike logout, deletion is handed to the presenter. The outcome is not handled in
            // this dialog.
            mPresenter.destroyAccount();
        });
        // Unlike the logout and binding dialogs, this one is built with setCancelAble(false).
        mDestroyAccountDialog = new ApplicationDialog.Builder(mActivity, R.style.dialog_scale_anim)
                .setContentView(view)
                .setWidthAndHeight((int) DisplayUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelAble(false)
                .show();
    }
}
