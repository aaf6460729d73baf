/*
 * About page. It shows the app version and has two phone rows, a link to
 * WechatOfficialAccountActivity and an update check. initView routes the four rows to onClick.
 * Phone rows open a confirm dialog that dials through IntentUtils.goCall. Check-update calls the
 * presenter, which reports back through onGetNewVersionSuccess from ISettingAboutUsView; its
 * dialog starts a DownloadManager download. loadData asks the presenter for the customer phone.
 */
package com.dorravo.merchant.view.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.azhon.appupdate.manager.DownloadManager;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.utils.AppManager;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.AppVersion;
import com.dorravo.merchant.databinding.SettingAboutUsActivityBinding;
import com.dorravo.merchant.utils.IntentUtils;
import com.dorravo.merchant.view.activity.iview.ISettingAboutUsView;
import com.dorravo.merchant.view.presenter.SettingAboutUsPresenter;

public class SettingAboutUsActivity
        extends BaseActivity<SettingAboutUsActivityBinding, SettingAboutUsPresenter>
        implements ISettingAboutUsView {

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle("关于我们")
                .builder();
    }

    @Override
    public void initView() {
        // Shows the installed version name prefixed with "V".
        binding.version.setText("V" + AppManager.getVersionName(this));
        binding.businessPhoneView.setOnClickListener(this::onClick);
        binding.servicePhoneView.setOnClickListener(this::onClick);
        binding.officialAccount.setOnClickListener(this::onClick);
        binding.checkUpdate.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.businessPhoneView:
                // The number is read from the text view at tap time, so the dialog shows whatever
                // tvBusiness holds then.
                buildCallPhoneDialog("商务电话", binding.tvBusiness.getText().toString());
                break;

            case R.id.checkUpdate:
                mPresenter.checkUpdate();
                break;

            case R.id.officialAccount:
                startActivity(WechatOfficialAccountActivity.class);
                break;

            case R.id.servicePhoneView:
                buildCallPhoneDialog("客服电话", binding.tvService.getText().toString());
                break;

            default:
                break;
        }
    }

    @Override
    public SettingAboutUsPresenter getPresenter() {
        return new SettingAboutUsPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        mPresenter.selectCustomerPhone();
    }

    @Override
    public void onGetNewVersionSuccess(AppVersion data) {
        // The dialog has only an update button. It can be dismissed unless isForce equals 1; any
        // other value, e.g. 0, leaves it cancelable.
        new AlertDialog.Builder(this)
                .setTitle(R.string.get_new_version)
                .setMessage(data.getVersionDesc())
                .setCancelable(data.getIsForce() != 1)
                .setPositiveButton(R.string.update, (dialog, which) -> startUpdate(data))
                .create()
                .show();
    }

    private void startUpdate(AppVersion data) {
        // A null or empty download URL silently ends the update.
        if (TextUtils.isEmpty(data.getDownloadUrl())) return;
        DownloadManager manager = DownloadManager.getInstance(this);
        // The file name is the app name, "_", the version code and ".apk"; e.g. version code 12
        // gives "<app_name>_12.apk".
        manager.setApkName(getResources().getString(R.string.app_name) + "_" + data.getVersionCode() + ".apk")
                .setApkUrl(data.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_launcher)
                .download();
    }

    private void buildCallPhoneDialog(String title, String phone) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(title);
        // Message reads "是否拨打" + title + "：" + phone + "？", e.g. asking whether to dial the
        // customer-service number.
        dialog.setMessage("是否拨打" + title + "：" + phone + "？");
        dialog.setNegativeButton("取消", (dialogInterface, which) -> dialogInterface.dismiss());
        dialog.setPositiveButton("拨号", (dialogInterface, which) -> {
            dialogInterface.dismiss();
            // The dialog is dismissed before the dial intent is launched.
            IntentUtils.goCall(this, phone);
        });
        dialog.create().show();
    }
}
