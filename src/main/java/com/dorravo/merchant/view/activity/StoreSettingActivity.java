/*
 * Edits a shop's settings record. loadData registers for EventBus, and fillPage copies the record
 * from the launching intent into the views and into local fields. Each row's click opens a picker
 * that updates both a local field and its label. The Save menu runs saveMerchantInfo, which writes
 * the non-empty local and typed values back onto the same record and hands it to the presenter.
 * Image rows go through buildChooseImageDialog, which requests permissions before the presenter
 * opens the camera or album, and uploaded URLs arrive in onImageUploadSuccess under the same type
 * code. A successful save posts GetShopInfoEvent and closes the screen, and a
 * ShopApiShopInfoSettingsEvent carrying data refills the page.
 */
package com.dorravo.merchant.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.evdavio.baselibrary.base.BaseActivity;
import com.evdavio.baselibrary.dialog.PickTimeRange1Dialog;
import com.evdavio.baselibrary.interces.ViewSingleClickListener;
import com.evdavio.baselibrary.widget.navigation.NavigationBar;
import com.dorravo.merchant.R;
import com.dorravo.merchant.bean.ShopApiShopInfoData;
import com.dorravo.merchant.databinding.StoreSettingActivityBinding;
import com.dorravo.merchant.event.GetShopInfoEvent;
import com.dorravo.merchant.event.ShopApiShopInfoSettingsEvent;
import com.dorravo.merchant.utils.UserUtils;
import com.dorravo.merchant.view.activity.iview.IStoreSettingView;
import com.dorravo.merchant.view.dialog.PickPhotoDialog;
import com.dorravo.merchant.view.dialog.PickPreOrderDialog;
import com.dorravo.merchant.view.presenter.StoreSettingPresenter;
import com.dorravo.merchant.view.widget.pick.PickDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSettingActivity extends BaseActivity<StoreSettingActivityBinding, StoreSettingPresenter> implements IStoreSettingView {
    private static final String EXTRA_MERCHANT_INFO = "extra_merchant_info";
    private PickPhotoDialog mPickPhotoDialog;
    /**
     * The record being edited. It comes from the intent, can be replaced by
     * ShopApiShopInfoSettingsEvent, and saveMerchantInfo writes changes into it in place before
     * sending it.
     */
    private ShopApiShopInfoData shopInfoData;
    /**
     * Business hours as picked or as loaded; fillPage sets them to "00:00" and "23:00" when the
     * record's values are empty.
     */
    private String startTime;
    private String endTime;
    private String shopImage;
    private String shopAvatar;
    private String shopName;
    private String shopDescription;
    private String serviceAvatar;
    private String serviceName;
    private String servicePhone;
    /**
     * Order acceptance code as decoded by getOrderModeInfo: 1 user-specified, 2 merchant-assigned,
     * 3 technician grab. It is null until loaded or picked.
     */
    private Integer orderMode;
    /**
     * Lead-time unit code, 1 for days and 2 for hours, paired with timeNum as the count of that
     * unit.
     */
    private Integer timeUnit;
    private Integer timeNum;

    public static void goIntent(Context context, ShopApiShopInfoData merchantInfo) {
        Intent intent = new Intent(context, StoreSettingActivity.class);
        intent.putExtra(EXTRA_MERCHANT_INFO, merchantInfo);
        context.startActivity(intent);
    }

    @Override
    public boolean getIntentData() {
        // The record is only read here; fillPage uses it directly, so this screen is opened
        // through goIntent with a record.
        shopInfoData = (ShopApiShopInfoData) getIntent().getSerializableExtra(EXTRA_MERCHANT_INFO);
        return super.getIntentData();
    }

    @Override
    public void initTitle() {
        super.initTitle();
        new NavigationBar.Builder(this)
                .setTitle(getTitle())
                .setMenuText("保存")
                .setMenuClickListener(new ViewSingleClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        saveMerchantInfo();
                    }
                })
                .builder();
    }

    @Override
    public void initView() {
        // All rows share onClick, which dispatches on the clicked view's id.
        binding.llStorePic.setOnClickListener(this::onClick);
        binding.llStoreCoverPic.setOnClickListener(this::onClick);
        binding.llBusinessTime.setOnClickListener(this::onClick);
        binding.llPreOrder.setOnClickListener(this::onClick);
        binding.llAreaRange.setOnClickListener(this::onClick);
        binding.llServerPic.setOnClickListener(this::onClick);
        binding.llServiceType.setOnClickListener(this::onClick);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_store_pic) {
            // The argument is the image type code: 1 shop avatar, 2 shop image, 3 service avatar.
            // These are the same codes onImageUploadSuccess switches on.
            buildChooseImageDialog(1);
        } else if (id == R.id.ll_store_cover_pic) {
            buildChooseImageDialog(2);
        } else if (id == R.id.ll_server_pic) {
            buildChooseImageDialog(3);
        } else if (id == R.id.ll_business_time) {//营业时间
            PickTimeRange1Dialog dialog = new PickTimeRange1Dialog(mActivity);
            // The picker opens on the current hours, which fillPage sets to non-empty values.
            dialog.setDefaultChecked(startTime, endTime);
            dialog.setCallback((startTime, endTime) -> {
                this.startTime = startTime;
                this.endTime = endTime;
                binding.businessTime.setText(getString(R.string.work_time2, startTime, endTime));
            });
            dialog.show();
        } else if (id == R.id.ll_pre_order) {//提前预约
            List<String> units = new ArrayList<>();
            units.add("按小时");
            units.add("按天");

            List<String> timeNums = new ArrayList<>();
            // Counts 1 to 10 are offered as strings, and the callback parses the chosen one back
            // into timeNum.
            for (int i = 1; i <= 10; i++) {
                timeNums.add(String.valueOf(i));
            }

            PickPreOrderDialog dialog = new PickPreOrderDialog(mActivity, "提前预约");
            dialog.setData(units, timeNums);

            // A default is only passed once both unit and count are known, for example after
            // loading a record that has both.
            if (timeUnit != null && timeNum != null) {
                dialog.setDefaultChecked(timeUnit, timeNum);
            }

            dialog.setCallback((checkedPosition, time) -> {

                // 1 = 天, 2 = 小时
                if (checkedPosition == 0) {
                    timeUnit = 2;
                } else {
                    timeUnit = 1;
                }

                timeNum = Integer.parseInt(time);

                binding.preTime.setText(timeNum + (timeUnit == 1 ? "天" : "小时"));
            });
            dialog.show();
        } else if (id == R.id.ll_area_range) {//服务区域
            // Service areas are edited on their own screen; saveMerchantInfo does not write the
            // cities shown here.
            startActivity(BusinessAreaActivity.class);
        } else if (id == R.id.ll_service_type) {//接单类型
            List<String> serviceList = new ArrayList<>();
            serviceList.add("商家指派技师");
            serviceList.add("技师抢单");

            PickDialog dialog = new PickDialog(mActivity, "接单模式", serviceList);
            dialog.setPickListener((checkedPosition, msg) -> {
                // List positions map onto the order mode codes that getOrderModeInfo decodes:
                // position 0, merchant assigns, gives 2, and position 1, technician grabs, gives
                // 3. The label then shows the picked text.
                if (checkedPosition == 0) {
                    orderMode = 2;
                } else if (checkedPosition == 1) {
                    orderMode = 3;
                } else if (checkedPosition == 2) {
                    orderMode = 1;
                }
                dialog.dismiss();
                binding.serviceType.setText(msg);
            });
            dialog.show();
        }
    }

    @Override
    public StoreSettingPresenter getPresenter() {
        return new StoreSettingPresenter(this);
    }

    @Override
    public void loadData() {
        // Registering subscribes onShopApiShopInfoSettingsEvent, which lets a later record replace
        // the one from the intent.
        EventBus.getDefault().register(this);
        fillPage();
    }

    /********************************************************************
     * 照片上传组件
     *******************************************************************/
    @Override
    public void onImageUploadSuccess(String url, int type) {
        // 照片上传成功回调
        switch (type) {
            // Each case stores the URL so saveMerchantInfo sends it, and shows the image at once
            // with Glide.
            case 1:
                shopAvatar = url;
                Glide.with(this).load(shopAvatar).into(binding.ivShopAvatar);
                break;
            case 2:
                shopImage = url;
                Glide.with(this).load(shopImage).into(binding.ivShopImage);
                break;
            case 3:
                serviceAvatar = url;
                Glide.with(this).load(serviceAvatar).into(binding.ivServiceAvatar);
                break;
        }
    }

    @Override
    public void onMerchantInfoSaveSuccess() {
        showToast("保存成功");
        // Posting before finish lets any GetShopInfoEvent subscriber react to the save while this
        // screen closes.
        EventBus.getDefault().post(new GetShopInfoEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopApiShopInfoSettingsEvent(ShopApiShopInfoSettingsEvent event) {
        ShopApiShopInfoData data = event.getData();
        // A null payload is ignored. Otherwise fillPage resets the times, lead time, order mode
        // and text boxes from the new record, dropping picks not yet saved. Uploaded image URLs
        // held in the local fields are kept and still sent on save.
        if (data != null) {
            shopInfoData = data;
            fillPage();
        }
    }

    private void saveMerchantInfo() {
        // Each value only overwrites the record when it is set, so an empty box or an unpicked
        // option keeps the record's existing value. For example, clearing the name box keeps the
        // old shop name rather than blanking it.
        if (!TextUtils.isEmpty(startTime)) {
            shopInfoData.setStartTime(startTime);
        }
        if (!TextUtils.isEmpty(endTime)) {
            shopInfoData.setEndTime(endTime);
        }
        if (!TextUtils.isEmpty(shopAvatar)) {
            shopInfoData.setShopAvatar(shopAvatar);
        }
        if (!TextUtils.isEmpty(shopImage)) {
            shopInfoData.setShopImage(shopImage);
        }
        if (!TextUtils.isEmpty(serviceAvatar)) {
            shopInfoData.setServiceAvatar(serviceAvatar);
        }
        if (timeNum != null) {
            shopInfoData.setTimeNum(timeNum);
        }

        if (timeUnit != null) {
            shopInfoData.setTimeUnit(timeUnit);
        }

        if (orderMode != null) {
            shopInfoData.setOrderMode(orderMode);
        }

        // Text boxes are read once, at save time, rather than tracked as they change.
        serviceName = binding.etServiceName.getText().toString();
        if (!TextUtils.isEmpty(serviceName)) {
            shopInfoData.setServiceName(serviceName);
        }

        servicePhone = binding.etServicePhone.getText().toString();
        if (!TextUtils.isEmpty(servicePhone)) {
            shopInfoData.setServicePhone(servicePhone);
        }

        shopDescription = binding.etDescription.getText().toString();
        if (!TextUtils.isEmpty(shopDescription)) {
            shopInfoData.setShopDescription(shopDescription);
        }

        shopName = binding.etName.getText().toString();
        if (!TextUtils.isEmpty(shopName)) {
            shopInfoData.setShopName(shopName);
        }

        mPresenter.saveMerchantInfo(shopInfoData);
    }

    private void fillPage() {
        // The phone number comes from UserUtils rather than from the record.
        binding.telephone.setText(UserUtils.getInstance().getPhone());

        Glide.with(mActivity).load(shopInfoData.getShopAvatar()).into(binding.ivShopAvatar);
        Glide.with(mActivity).load(shopInfoData.getShopImage()).into(binding.ivShopImage);

        binding.etName.setText(shopInfoData.getShopName());

        startTime = TextUtils.isEmpty(shopInfoData.getStartTime()) ? "00:00" : shopInfoData.getStartTime();
        endTime = TextUtils.isEmpty(shopInfoData.getEndTime()) ? "23:00" : shopInfoData.getEndTime();
        binding.businessTime.setText(getString(R.string.work_time2, startTime, endTime));

        //timeUnit-值1为天2为小时
        timeUnit = shopInfoData.getTimeUnit();
        timeNum = shopInfoData.getTimeNum();
        // Only codes 1 and 2 produce a lead-time label; a null or other unit leaves the label as
        // it was.
        if (timeUnit != null && timeUnit == 1) {
            binding.preTime.setText(timeNum + "天");
        } else if (timeUnit != null && timeUnit == 2) {
            binding.preTime.setText(timeNum + "小时");
        }

        binding.cityName.setText(shopInfoData.getCoverCities());
        binding.etServiceName.setText(shopInfoData.getServiceName());
        binding.etServicePhone.setText(shopInfoData.getServicePhone());
        Glide.with(mActivity).load(shopInfoData.getServiceAvatar()).into(binding.ivServiceAvatar);

        //orderModel-接单类型-值1为用户指定2为商家指派3为技师抢单
        orderMode = shopInfoData.getOrderMode();
        // getOrderModeInfo yields null for a null or unknown code.
        binding.serviceType.setText(getOrderModeInfo());
        binding.etDescription.setText(shopInfoData.getShopDescription());
    }

    public String getOrderModeInfo() {
        // Maps codes 1, 2 and 3 to their labels and returns null for anything else.
        if (orderMode == null) {
            return null;
        } else if (orderMode == 1) {
            return "用户指定";
        } else if (orderMode == 2) {
            return "商家指派";
        } else if (orderMode == 3) {
            return "技师抢单";
        }
        return null;
    }

    private void buildChooseImageDialog(final int imageOptType) {
        // The dialog is created once and reused. Its callback is replaced on every call, so the
        // captured imageOptType is that of the row last tapped.
        if (mPickPhotoDialog == null) {
            mPickPhotoDialog = new PickPhotoDialog(mActivity);
        }
        mPickPhotoDialog.setCallBack(new PickPhotoDialog.CallBack() {
            @Override
            public void onCamera() {
                mPickPhotoDialog.dismiss();
                String[] strNeedPermissions;
                // READ_MEDIA_IMAGES replaces READ_EXTERNAL_STORAGE only when both the app's target
                // SDK and the device are at TIRAMISU or above; otherwise the older storage
                // permission is requested.
                if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strNeedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    strNeedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                // The camera opens only when getPermission reports granted; a denial does nothing
                // further, and the dialog is already dismissed.
                getPermission(StoreSettingActivity.this, strNeedPermissions,
                        getString(R.string.app_name) + "需要申请相机和储存权限",
                        getString(R.string.app_name) + "需要申请相机和储存权限，以便您能拍摄和选择手机相册中的图片，拒绝或取消授权不影响使用其他服务。",
                        granted -> {
                            if (granted) {
                                mPresenter.openCamera(imageOptType);
                            }
                        }
                );
            }

            @Override
            public void onAlbum() {
                mPickPhotoDialog.dismiss();
                String[] strNeedPermissions;
                // The album path asks for the same storage permissions as the camera path, without
                // CAMERA.
                if (getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    strNeedPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_MEDIA_IMAGES};
                } else {
                    strNeedPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE};
                }
                getPermission(StoreSettingActivity.this, strNeedPermissions,
                        getString(R.string.app_name) + "需要申请储存权限",
                        getString(R.string.app_name) + "需要申请储存权限，以便您能拍摄和选择手机相册中的图片，拒绝或取消授权不影响使用其他服务。",
                        granted -> {
                            if (granted) {
                                mPresenter.openAlbum(imageOptType);
                            }
                        }
                );
            }
        });
        mPickPhotoDialog.show();
    }

}
