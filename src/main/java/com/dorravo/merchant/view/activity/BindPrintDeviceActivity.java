/*
 * Lets the user bind a print device by typing or scanning its SN code and passing it to the
 * presenter. The sweep button asks for camera permission and, if it is granted, opens
 * CaptureActivity with REQUEST_CODE_SCAN. onActivityResult then writes the scanned text into the
 * snCode field. The confirm button rejects an SN that StringUtils.isNoChars flags; otherwise it
 * sends the SN, trimmed, under the key "sn" to the presenter's addPrintDevice.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.utils.StringUtils;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.databinding.BindPrintDeviceActivityBinding;
import com.dorravo.merchant.view.activity.iview.IBindPrintDeviceView;
import com.dorravo.merchant.view.presenter.BindPrintDevicePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定打印设备
 */
public class BindPrintDeviceActivity extends BaseActivity<BindPrintDeviceActivityBinding, BindPrintDevicePresenter>
        implements IBindPrintDeviceView {

    @Override
    public BindPrintDevicePresenter getPresenter() {
        return new BindPrintDevicePresenter(this);
    }


    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this).setTitle("添加打印机").builder();
    }

    @Override
    public void initView() {
        binding.sweep.setOnClickListener(onClick);
        binding.confirm.setOnClickListener(onClick);
    }

    /**
     * 单击事件
     */
    private final ViewSingleClickListener onClick = new ViewSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            switch (v.getId()) {
                case R.id.sweep:
                    goCapture();
                    break;
                case R.id.confirm:
                    addPrintDevice();
                    break;
            }
        }
    };

    private void addPrintDevice() {
        // The check runs on the untrimmed text, while the value put into the map is trimmed.
        if (StringUtils.isNoChars(binding.snCode.getText().toString())) {
            showToast("请输入设备SN");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("sn", binding.snCode.getText().toString().trim());
        mPresenter.addPrintDevice(params);
    }

    /**
     * 申请相机权限后打开扫码页
     */
    private void goCapture() {
        getPermission(this, new String[]{Manifest.permission.CAMERA}, getString(R.string.app_name) + "需要申请相机权限",
                getString(R.string.app_name) + "需要申请相机权限，以便您能使用扫一扫功能，拒绝或取消授权不影响使用其他服务。",
                (isAllow) -> {
                    // When permission is refused nothing happens, and the SN can still be typed by
                    // hand.
                    if (isAllow) {
                        startActivity(CaptureActivity.class, REQUEST_CODE_SCAN);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for the scan request that comes back with RESULT_OK and non-null data
        // fills the field, so a cancelled scan keeps whatever was already typed.
        if (requestCode == REQUEST_CODE_SCAN) {// 扫码
            if (resultCode == Activity.RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra(CaptureActivity.EXTRA_RESULT);
                    // Overwrites any typed SN without checking it. The scanned value is only
                    // validated when confirm runs addPrintDevice.
                    binding.snCode.setText(result);
                }
            }
        }
    }

    private static final int REQUEST_CODE_SCAN = 2;// 扫码

}
